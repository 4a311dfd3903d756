/*
 * Declares the view holder for the main player screen layout, with one public final field per view
 * that carries an id. The fields cover five visualizer widgets plus a plain visualizer view, the
 * playback and playlist control icons, the position and volume seek bars, the song text views, a
 * banner frame and the toolbar. The protected constructor fills every field once from views a
 * subclass has already located, so the references never change afterwards. Callers get an instance
 * from the static inflate methods, which inflate the fragment_main_player layout through the data
 * binding library and return the binding it builds for that layout.
 */
package com.mi.music.player.mimusic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gauravk.audiovisualizer.visualizer.BarVisualizer;
import com.gauravk.audiovisualizer.visualizer.BlastVisualizer;
import com.gauravk.audiovisualizer.visualizer.CircleLineVisualizer;
import com.gauravk.audiovisualizer.visualizer.HiFiVisualizer;
import com.gauravk.audiovisualizer.visualizer.WaveVisualizer;
import com.mi.music.player.mimusic.R;

/**
 * Abstract because it only holds references; the subclass that maps views to slots and runs the
 * binding pass supplies the rest. This layout declares no variables, so no getters or setters
 * appear here.
 */
public abstract class FragmentMainPlayerBinding extends ViewDataBinding {
    public final BarVisualizer barVisualizer;
    public final BlastVisualizer blastVisualizer;
    public final CircleLineVisualizer ciclieLineVisualizer;
    public final FrameLayout flBanner;
    public final HiFiVisualizer hifiVisualizer;
    public final ImageView image;
    public final ImageView imageAddToPlaylist;
    public final ImageView imageBack;
    public final ImageView imageEqualizer;
    public final ImageView imageFavorite;
    public final ImageView imageNext;
    public final ImageView imagePlayMode;
    public final ImageView imagePlayPause;
    public final ImageView imagePlaylist;
    public final ImageView imagePrevious;
    public final ImageView imageShuffle;
    public final ImageView imageVisualizer;
    public final ConstraintLayout layoutActionPlayer;
    /**
     * In the implementing class this field receives slot 0 of the mapped views, which is the
     * layout's root view itself.
     */
    public final ConstraintLayout root;
    public final AppCompatSeekBar seekbar;
    public final TextView textArtist;
    public final TextView textCurrentTime;
    public final TextView textDuration;
    public final TextView textTitleSong;
    public final Toolbar toolbar;
    public final View viewVisualizer;
    public final AppCompatSeekBar volumeSeekbar;
    public final WaveVisualizer waveVisualizer;
    /**
     * _localFieldCount goes to the superclass unchanged; the implementing class passes 0 because
     * nothing observable is tracked. Arguments must arrive in parameter order, which is not the
     * order of slots in the mapped array.
     */
    protected FragmentMainPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BarVisualizer barVisualizer
            , BlastVisualizer blastVisualizer
            , CircleLineVisualizer ciclieLineVisualizer
            , FrameLayout flBanner
            , HiFiVisualizer hifiVisualizer
            , ImageView image
            , ImageView imageAddToPlaylist
            , ImageView imageBack
            , ImageView imageEqualizer
            , ImageView imageFavorite
            , ImageView imageNext
            , ImageView imagePlayMode
            , ImageView imagePlayPause
            , ImageView imagePlaylist
            , ImageView imagePrevious
            , ImageView imageShuffle
            , ImageView imageVisualizer
            , ConstraintLayout layoutActionPlayer
            , ConstraintLayout root
            , AppCompatSeekBar seekbar
            , TextView textArtist
            , TextView textCurrentTime
            , TextView textDuration
            , TextView textTitleSong
            , Toolbar toolbar
            , View viewVisualizer
            , AppCompatSeekBar volumeSeekbar
            , WaveVisualizer waveVisualizer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barVisualizer = barVisualizer;
        this.blastVisualizer = blastVisualizer;
        this.ciclieLineVisualizer = ciclieLineVisualizer;
        this.flBanner = flBanner;
        this.hifiVisualizer = hifiVisualizer;
        this.image = image;
        this.imageAddToPlaylist = imageAddToPlaylist;
        this.imageBack = imageBack;
        this.imageEqualizer = imageEqualizer;
        this.imageFavorite = imageFavorite;
        this.imageNext = imageNext;
        this.imagePlayMode = imagePlayMode;
        this.imagePlayPause = imagePlayPause;
        this.imagePlaylist = imagePlaylist;
        this.imagePrevious = imagePrevious;
        this.imageShuffle = imageShuffle;
        this.imageVisualizer = imageVisualizer;
        this.layoutActionPlayer = layoutActionPlayer;
        this.root = root;
        this.seekbar = seekbar;
        this.textArtist = textArtist;
        this.textCurrentTime = textCurrentTime;
        this.textDuration = textDuration;
        this.textTitleSong = textTitleSong;
        this.toolbar = toolbar;
        this.viewVisualizer = viewVisualizer;
        this.volumeSeekbar = volumeSeekbar;
        this.waveVisualizer = waveVisualizer;
    }

    /**
     * Fills in the library's process-wide default component and defers to the four-argument
     * overload, so both paths inflate the same layout.
     */
    public static FragmentMainPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot follows LayoutInflater rules: when true the inflated view is added to root, and
     * root also supplies the layout parameters. The result is cast to this type, so the layout
     * must map to a subclass of it.
     */
    @Deprecated
    public static FragmentMainPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_player, root, attachToRoot, component);
    }

}
