/*
 * Keeps one progress value, clamped when set, and redraws from it: setProgress stores it and
 * invalidates, and each onDraw sizes a grey full circle and a blue arc to the view.
 */
package cn.peldatra.mxpad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring round the music player's cover: the share of the track played, 0..100, drawn as an arc
 * clockwise from the top.
 */
public class CircularProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    /** Sets the share played, clamped to 0..100. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a thirtieth of the shorter side, at least 2 px, and the radius is inset by
        // it, so a 300 px square gives stroke 10 and radius 140.
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 30f);
        float r = Math.min(getWidth(), getHeight()) / 2f - stroke;
        // A 4 px square gives stroke 2 and radius 0, so nothing is drawn.
        if (r <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.rgb(0x33, 0x99, 0xFF));
        // Progress 25 sweeps 90 degrees, and -90 puts the start at the top.
        canvas.drawArc(oval, -90f, 360f * progress / 100, false, paint);
    }
}
