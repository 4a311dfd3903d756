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
 * Exposes ten views of a settings screen: a header and footer, four LinearLayout rows, a switch
 * and a label/value text pair. Every field is final and non-null, so a subclass must supply all
 * ten.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final LinearLayout layoutFourth;

  @NonNull
  public final SwitchCompat switchToggle;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textValue;

  @NonNull
  public final RelativeLayout layoutFooter;

  /**
   * The four LinearLayouts are passed in order first, second, third, fourth. A subclass has to
   * cast its slots in this same sequence.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, RelativeLayout layoutHeader, LinearLayout layoutFirst,
      LinearLayout layoutSecond, LinearLayout layoutThird, LinearLayout layoutFourth,
      SwitchCompat switchToggle, TextView textLabel, TextView textValue,
      RelativeLayout layoutFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.layoutHeader = layoutHeader;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.switchToggle = switchToggle;
    this.textLabel = textLabel;
    this.textValue = textValue;
    this.layoutFooter = layoutFooter;
  }
}
