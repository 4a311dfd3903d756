/*
 * Abstract binding for the main screen. It exposes a navigation host container, a mini player row
 * with previous, play/pause and next buttons, artist and song title texts, a circular image and a
 * divider. Every view arrives through the constructor and is stored in a public final field, so a
 * subclass fixes them all at construction.
 */
package com.mi.music.player.mimusic.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final ImageView imageNext;

  @NonNull
  public final ImageView imagePlayPause;

  @NonNull
  public final ImageView imagePrevious;

  /**
   * The root layout is a public field. The subclass fills it with slot 0, the root view itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout miniPlayer;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final TextView textArtist;

  @NonNull
  public final TextView textTitleSong;

  /**
   * The parameter order does not follow the subclass's view slot order, so each slot must be cast
   * to the type of the parameter it lands in.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, CircleImageView image, ImageView imageNext, ImageView imagePlayPause,
      ImageView imagePrevious, ConstraintLayout rootLayout, RelativeLayout miniPlayer,
      FragmentContainerView navHostFragment, TextView textArtist, TextView textTitleSong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.image = image;
    this.imageNext = imageNext;
    this.imagePlayPause = imagePlayPause;
    this.imagePrevious = imagePrevious;
    this.rootLayout = rootLayout;
    this.miniPlayer = miniPlayer;
    this.navHostFragment = navHostFragment;
    this.textArtist = textArtist;
    this.textTitleSong = textTitleSong;
  }
}
