/*
 * Holds the single ImageView of an image-setting layout for a binding subclass to fill in.
 */
package com.mi.music.player.mimusic.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageSettingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imageSetting;

    protected ImageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageSetting
    ) {
        // _localFieldCount is the subclass's number of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageSetting = imageSetting;
    }

}
