package com.gauravk.audiovisualizer.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.gauravk.audiovisualizer.base.BaseVisualizer;

/** Stand-in (see BaseVisualizer): bars rising from the bottom. */
public class BarVisualizer extends BaseVisualizer {

    /**
     * Unlike the library, layout attributes such as avColor are ignored; paint stays white.
     */
    public BarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawWave(Canvas canvas, byte[] bytes) {
        int bars = 32;
        float width = getWidth() / (float) bars;
        for (int i = 0; i < bars; i++) {
            float height = Math.abs(level(bytes[i * bytes.length / bars])) * getHeight();
            canvas.drawRect(i * width + 2, getHeight() - height, (i + 1) * width - 2, getHeight(), paint);
        }
    }
}
