package com.gauravk.audiovisualizer.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.gauravk.audiovisualizer.base.BaseVisualizer;

/** Stand-in (see BaseVisualizer): a filled shape whose edge follows the samples around the centre. */
public class BlastVisualizer extends BaseVisualizer {

    public BlastVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawWave(Canvas canvas, byte[] bytes) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy);
        Path path = new Path();
        for (int i = 0; i < bytes.length; i += 4) {
            double angle = 2 * Math.PI * i / bytes.length;
            float r = radius * (0.5f + Math.abs(level(bytes[i])) / 2);
            float x = cx + (float) Math.cos(angle) * r, y = cy + (float) Math.sin(angle) * r;
            if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
        }
        path.close();
        // Always filled here; the library's avType can ask for an outline instead.
        canvas.drawPath(path, paint);
    }
}
