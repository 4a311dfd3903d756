package com.gauravk.audiovisualizer.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.gauravk.audiovisualizer.base.BaseVisualizer;

/** Stand-in (see BaseVisualizer): a circle with a line outwards for each sample. */
public class CircleLineVisualizer extends BaseVisualizer {

    /**
     * The attrs reach only View here: this stub reads none of the library's own layout attributes,
     * such as avColor or avDensity, which the real visualizers use.
     */
    public CircleLineVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawWave(Canvas canvas, byte[] bytes) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy) / 2f;
        for (int i = 0; i < bytes.length; i += 4) {
            double angle = 2 * Math.PI * i / bytes.length;
            float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
            float outer = radius * (1 + Math.abs(level(bytes[i])));
            canvas.drawLine(cx + cos * radius, cy + sin * radius, cx + cos * outer, cy + sin * outer, paint);
        }
    }
}
