package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads, as the data binding compiler would write it: it merges the
 * app's mapper (and, through it, the libraries' ones).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.mi.music.player.mimusic.DataBinderMapperImpl());
  }
}
