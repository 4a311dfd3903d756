package com.mi.music.player.mimusic.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.mi.music.player.mimusic.R

class RoundedCornerImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    private var cornerRadius: Float = 0f

    init {
        // imageCornerRadius is read as the radius. The default 0 leaves the corners square, and
        // the typed array must be recycled.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedCornerImageView, 0, 0)
        cornerRadius = typedArray.getFloat(R.styleable.RoundedCornerImageView_imageCornerRadius, 0f)
        typedArray.recycle()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // Clip the drawing area to a rounded rectangle before drawing the image
        val path = Path()
        // Built from the current size on every draw, so the clip follows resizes. This per-frame
        // allocation is why the lint warning is suppressed.
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
