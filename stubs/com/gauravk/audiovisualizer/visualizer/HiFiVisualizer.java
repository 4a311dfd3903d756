package com.gauravk.audiovisualizer.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.gauravk.audiovisualizer.base.BaseVisualizer;

/** Stand-in (see BaseVisualizer): lines out and in from a ring, one per sample. */
public class HiFiVisualizer extends BaseVisualizer {

    /**
     * This stub ignores the library's layout attributes, such as avColor and avDensity, that the
     * real visualizer reads from attrs.
     */
    public HiFiVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawWave(Canvas canvas, byte[] bytes) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy) / 2f;
        for (int i = 0; i < bytes.length; i += 4) {
            double angle = 2 * Math.PI * i / bytes.length;
            float length = level(bytes[i]) * radius;
            float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
            canvas.drawLine(cx + cos * (radius - length), cy + sin * (radius - length),
                    cx + cos * (radius + length), cy + sin * (radius + length), paint);
        }
    }
}
