package com.gauravk.audiovisualizer.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the audio visualiser views of com.gauravk.audiovisualizer, which Maven Central does
 * not serve: a view that captures the waveform of an audio session with the device's
 * android.media.audiofx.Visualizer and draws it, each subclass in its own way.
 */
public abstract class BaseVisualizer extends View {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected byte[] bytes;
    private Visualizer visualizer;

    public BaseVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4f);
    }

    /** Starts capturing the waveform of the session; a view draws nothing until it has one. */
    public void setAudioSessionId(int audioSessionId) {
        release();
        visualizer = new Visualizer(audioSessionId);
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer v, byte[] waveform, int samplingRate) {
                bytes = waveform;
                invalidate();
            }

            @Override
            public void onFftDataCapture(Visualizer v, byte[] fft, int samplingRate) {
            }
        }, Visualizer.getMaxCaptureRate() / 2, true, false);
        visualizer.setEnabled(true);
    }

    /** Stops capturing and frees the device's visualiser. */
    public void release() {
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bytes != null) {
            drawWave(canvas, bytes);
        }
    }

    /** A sample's height as a fraction from -1 to 1 (the waveform is unsigned 8-bit). */
    protected static float level(byte sample) {
        return ((sample & 0xFF) - 128) / 128f;
    }

    protected abstract void drawWave(Canvas canvas, byte[] bytes);
}
