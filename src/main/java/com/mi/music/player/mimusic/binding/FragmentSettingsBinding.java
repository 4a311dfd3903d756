package com.mi.music.player.mimusic.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes ten views of a settings screen: the toolbar and its title, the dark mode row and its
 * switch, four LinearLayout rows and the version text. Every field is final and non-null, so a
 * subclass must supply all ten.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RelativeLayout layoutDarkMode;

  @NonNull
  public final LinearLayout layoutFeedback;

  @NonNull
  public final LinearLayout layoutPrivacyPolicy;

  @NonNull
  public final LinearLayout layoutRateForUs;

  @NonNull
  public final LinearLayout layoutShareToYourFriends;

  @NonNull
  public final SwitchCompat switchDarkMode;

  @NonNull
  public final TextView textTitlePlaylist;

  @NonNull
  public final TextView textVersionApp;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * The four LinearLayouts are passed in order feedback, privacy policy, rate, share. A subclass
   * has to cast its slots in this same sequence.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, RelativeLayout layoutDarkMode, LinearLayout layoutFeedback,
      LinearLayout layoutPrivacyPolicy, LinearLayout layoutRateForUs, LinearLayout layoutShareToYourFriends,
      SwitchCompat switchDarkMode, TextView textTitlePlaylist, TextView textVersionApp,
      RelativeLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.layoutDarkMode = layoutDarkMode;
    this.layoutFeedback = layoutFeedback;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutRateForUs = layoutRateForUs;
    this.layoutShareToYourFriends = layoutShareToYourFriends;
    this.switchDarkMode = switchDarkMode;
    this.textTitlePlaylist = textTitlePlaylist;
    this.textVersionApp = textVersionApp;
    this.toolbar = toolbar;
  }
}
