package com.gauravk.audiovisualizer.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.gauravk.audiovisualizer.base.BaseVisualizer;

/** Stand-in (see BaseVisualizer): the waveform as a line across the middle. */
public class WaveVisualizer extends BaseVisualizer {

    /**
     * The attrs reach only View: this stub ignores the library's avColor and avDensity attributes.
     */
    public WaveVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawWave(Canvas canvas, byte[] bytes) {
        float step = getWidth() / (float) (bytes.length - 1);
        float middle = getHeight() / 2f;
        for (int i = 1; i < bytes.length; i++) {
            canvas.drawLine((i - 1) * step, middle + level(bytes[i - 1]) * middle,
                    i * step, middle + level(bytes[i]) * middle, paint);
        }
    }
}
