/*
 * Maps this app's layout resources to the binding classes that wrap their inflated views, for the
 * AndroidX data binding runtime. A static table turns each known layout id into an index from 1 to
 * 27. getDataBinder uses that index to pick a case, checks that the root view's tag names the same
 * layout with the suffix _0, and constructs the matching Impl class. getLayoutId works the other
 * way, from such a tag back to the layout id, by joining LAYOUT_NAMES with the same table. The
 * table, LAYOUT_NAMES and the switch must all give each layout the same index.
 */
package com.mi.music.player.mimusic;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.music.player.mimusic.binding.ActivityEqualizerBindingImpl;
import com.mi.music.player.mimusic.binding.ActivityMainBindingImpl;
import com.mi.music.player.mimusic.binding.AddToPlaylistItemBindingImpl;
import com.mi.music.player.mimusic.binding.AddSongsToPlaylistBindingImpl;
import com.mi.music.player.mimusic.binding.ContentListBindingImpl;
import com.mi.music.player.mimusic.binding.FragmentAddToPlaylistBindingImpl;
import com.mi.music.player.mimusic.binding.FragmentMainPlayerBindingImpl;
import com.mi.music.player.mimusic.binding.FragmentMenuBindingImpl;
import com.mi.music.player.mimusic.binding.FragmentRecentSongsBindingImpl;
import com.mi.music.player.mimusic.binding.FragmentSearchBindingImpl;
import com.mi.music.player.mimusic.binding.ImageSettingBindingImpl;
import com.mi.music.player.mimusic.binding.ItemAddToPlaylistBindingImpl;
import com.mi.music.player.mimusic.binding.ItemAlbumBindingImpl;
import com.mi.music.player.mimusic.binding.ItemPlayerCoverBindingImpl;
import com.mi.music.player.mimusic.binding.ItemPlayingSongBindingImpl;
import com.mi.music.player.mimusic.binding.ItemPlaylistBindingImpl;
import com.mi.music.player.mimusic.binding.ItemTitleSearchBindingImpl;
import com.mi.music.player.mimusic.binding.ListScreenBindingImpl;
import com.mi.music.player.mimusic.binding.LoadingBindingImpl;
import com.mi.music.player.mimusic.binding.PlayerBarBindingImpl;
import com.mi.music.player.mimusic.binding.PlaylistDetailBindingImpl;
import com.mi.music.player.mimusic.binding.PlaylistEditBindingImpl;
import com.mi.music.player.mimusic.binding.PlaylistPickerBindingImpl;
import com.mi.music.player.mimusic.binding.PlaylistSectionBindingImpl;
import com.mi.music.player.mimusic.binding.SearchItemBindingImpl;
import com.mi.music.player.mimusic.binding.SongItemBindingImpl;
import com.mi.music.player.mimusic.binding.ActivitySettingsBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state. Every lookup goes through the static tables, so any instance behaves
 * the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // layout resource id -> internal index used by the switch below
  private static final SparseIntArray layoutIds = new SparseIntArray(27);

  /**
   * Layout names in index order: the name for index i sits at position i - 1, so activity_splash,
   * index 3, is LAYOUT_NAMES[2]. getLayoutId depends on this alignment. A new layout needs its
   * name here and its put in the static block at the matching position, with the later indexes and
   * switch cases renumbered to keep every position aligned.
   */
  private static final String[] LAYOUT_NAMES = {
    "activity_equalizer",
    "activity_main",
    "activity_splash",
    "custom_toolbar",
    "fragment_add_songs_to_playlist",
    "fragment_add_to_playlist",
    "fragment_detail",
    "fragment_home",
    "fragment_list",
    "fragment_main_player",
    "fragment_playing_list",
    "fragment_playlist",
    "fragment_playlist_detail",
    "fragment_recent_songs",
    "fragment_search",
    "fragment_settings",
    "fragment_songs",
    "item_add_to_playlist",
    "item_album",
    "item_artist",
    "item_playing_song",
    "item_playlist",
    "item_recent_song",
    "item_search",
    "item_song",
    "item_song_add_to_playlist",
    "item_title_search",
  };

  /**
   * BR ids are used directly as array positions by convertBrIdToString, so id 0 gives "_all" and
   * id 4 gives "song". Any id outside 0 to 4 has no entry.
   */
  private static final String[] BR_NAMES = {"_all", "album", "artist", "playlist", "song"};

  static {
    // Indexes start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
    // getDataBinder reads 0 as a layout this mapper does not know. The 27 entries fill the
    // capacity given above. Their values run from 1 to 27 without gaps, one for each LAYOUT_NAMES
    // entry.
    layoutIds.put(R.layout.activity_equalizer, 1);
    layoutIds.put(R.layout.activity_main, 2);
    layoutIds.put(R.layout.activity_splash, 3);
    layoutIds.put(R.layout.custom_toolbar, 4);
    layoutIds.put(R.layout.fragment_add_songs_to_playlist, 5);
    layoutIds.put(R.layout.fragment_add_to_playlist, 6);
    layoutIds.put(R.layout.fragment_detail, 7);
    layoutIds.put(R.layout.fragment_home, 8);
    layoutIds.put(R.layout.fragment_list, 9);
    layoutIds.put(R.layout.fragment_main_player, 10);
    layoutIds.put(R.layout.fragment_playing_list, 11);
    layoutIds.put(R.layout.fragment_playlist, 12);
    layoutIds.put(R.layout.fragment_playlist_detail, 13);
    layoutIds.put(R.layout.fragment_recent_songs, 14);
    layoutIds.put(R.layout.fragment_search, 15);
    layoutIds.put(R.layout.fragment_settings, 16);
    layoutIds.put(R.layout.fragment_songs, 17);
    layoutIds.put(R.layout.item_add_to_playlist, 18);
    layoutIds.put(R.layout.item_album, 19);
    layoutIds.put(R.layout.item_artist, 20);
    layoutIds.put(R.layout.item_playing_song, 21);
    layoutIds.put(R.layout.item_playlist, 22);
    layoutIds.put(R.layout.item_recent_song, 23);
    layoutIds.put(R.layout.item_search, 24);
    layoutIds.put(R.layout.item_song, 25);
    layoutIds.put(R.layout.item_song_add_to_playlist, 26);
    layoutIds.put(R.layout.item_title_search, 27);
  }

  /**
   * Returns a one-element list holding the data binding library's base-adapters mapper, so the
   * runtime can also consult that mapper for layout ids and BR ids this class does not resolve. A
   * new list is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout. An unknown layout id turns into index 0, and the
   * method returns null without touching the view. For a known id, the root's tag must be
   * layout/<name>_0 of that same layout. For example, R.layout.fragment_home maps to 8, case 8
   * checks for layout/fragment_home_0, and a match returns a new FragmentMenuBindingImpl. Any
   * other tag throws IllegalArgumentException naming the layout and the tag it received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, an untagged root is treated as an error rather than a miss, so it
      // throws RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag. Several cases build a class whose name does not match
      // the layout, e.g. activity_splash builds LoadingBindingImpl and fragment_settings builds
      // ActivitySettingsBindingImpl. This switch, not the naming, decides which class is used.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_equalizer_0".equals(tag)) {
            return new ActivityEqualizerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_equalizer is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_splash_0".equals(tag)) {
            return new LoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/custom_toolbar_0".equals(tag)) {
            return new ImageSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_toolbar is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/fragment_add_songs_to_playlist_0".equals(tag)) {
            return new AddSongsToPlaylistBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_songs_to_playlist is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/fragment_add_to_playlist_0".equals(tag)) {
            return new FragmentAddToPlaylistBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_to_playlist is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/fragment_detail_0".equals(tag)) {
            return new ListScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/fragment_list_0".equals(tag)) {
            return new PlaylistSectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/fragment_main_player_0".equals(tag)) {
            return new FragmentMainPlayerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_player is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/fragment_playing_list_0".equals(tag)) {
            return new PlaylistDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playing_list is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/fragment_playlist_0".equals(tag)) {
            return new PlaylistPickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/fragment_playlist_detail_0".equals(tag)) {
            return new PlaylistEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_detail is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/fragment_recent_songs_0".equals(tag)) {
            return new FragmentRecentSongsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recent_songs is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/fragment_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/fragment_songs_0".equals(tag)) {
            return new ContentListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_songs is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/item_add_to_playlist_0".equals(tag)) {
            return new ItemAddToPlaylistBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_to_playlist is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/item_album_0".equals(tag)) {
            return new ItemAlbumBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_album is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/item_artist_0".equals(tag)) {
            return new ItemPlayerCoverBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_artist is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/item_playing_song_0".equals(tag)) {
            return new ItemPlayingSongBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_playing_song is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/item_playlist_0".equals(tag)) {
            return new ItemPlaylistBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_playlist is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/item_recent_song_0".equals(tag)) {
            return new PlayerBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_recent_song is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/item_search_0".equals(tag)) {
            return new SearchItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/item_song_0".equals(tag)) {
            return new SongItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_song is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/item_song_add_to_playlist_0".equals(tag)) {
            return new AddToPlaylistItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_song_add_to_playlist is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/item_title_search_0".equals(tag)) {
            return new ItemTitleSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_title_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from layoutIds. The switch has a case for every
    // index from 1 to 27, and each case either returns a binding or throws.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array returns null. For a known layout it checks only the
   * first view's tag and throws RuntimeException when that tag is null. No path here builds a
   * binding, so a known layout with a tagged first view also ends in the final return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This check runs before views[0] is read, which would otherwise throw NullPointerException or
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The layout whose root carries the tag "layout/<name>_0", or 0 for a tag of no known layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // Scans all entries linearly, building each candidate tag as it goes. Iteration follows
    // SparseIntArray's key order, which is ascending layout id and not LAYOUT_NAMES order, but at
    // most one entry can match. A null tag never equals a built string, so it falls through to 0.
    for (int i = 0; i < layoutIds.size(); i++) {
      // valueAt(i) is the 1-based index, so subtracting 1 gives the LAYOUT_NAMES slot. Tracing the
      // tag layout/item_song_0: the entry with value 25 reads LAYOUT_NAMES[24], which is
      // item_song, the strings match, and keyAt(i) returns R.layout.item_song.
      if (("layout/" + LAYOUT_NAMES[layoutIds.valueAt(i) - 1] + "_0").equals(tag)) {
        return layoutIds.keyAt(i);
      }
    }
    // 0 is never a valid Android resource id, so callers can treat it as the not-found value.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The range check keeps negative or too-large ids from indexing the array: -1 and 5 both give
    // null, while 3 gives "playlist".
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }

}
