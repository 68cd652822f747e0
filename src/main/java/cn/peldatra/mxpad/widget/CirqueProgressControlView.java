package cn.peldatra.mxpad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The level dial of the lamp screens: a ring from 0 to 100 with an on/off button in its centre.
 * The ring starts at the lower left and turns clockwise over 270 degrees to the lower right.
 * A drag on the ring sets the level, reporting onChange while it moves and onChangeEnd once on
 * release; a tap in the centre flips the state and reports onChangeState. setState and
 * setProgress only redraw: the screens call them to restore a state and must not send again.
 */
public class CirqueProgressControlView extends View {

    private static final int MAX = 100;
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centrePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private OnCirqueProgressChangeListener mListener;
    private int progress;
    private boolean open;
    // Set on ACTION_DOWN: the gesture is a drag on the ring, or a tap that began in the centre.
    private boolean dragging;
    private boolean tapping;

    public CirqueProgressControlView(Context context) {
        this(context, null);
    }

    public CirqueProgressControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
    }

    public void setOnTextFinishListener(OnCirqueProgressChangeListener listener) {
        this.mListener = listener;
    }

    /** Sets the on/off state without calling the listener. */
    public void setState(boolean open) {
        this.open = open;
        invalidate();
    }

    public boolean getCurrentState() {
        return open;
    }

    /** Sets the level (clamped to 0..100) without calling the listener. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public int getCurrentProgress() {
        return progress;
    }

    /** The text in the centre: the level in per cent; the climate dials show a temperature. */
    protected String getLabel() {
        return progress + "%";
    }

    private float stroke() {
        return Math.max(4f, Math.min(getWidth(), getHeight()) / 12f);
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - stroke();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        ringPaint.setStrokeWidth(stroke());
        float r = radius();
        if (r <= 0) {
            return;
        }
        oval.set(cx - r, cy - r, cx + r, cy + r);
        ringPaint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, ringPaint);
        ringPaint.setColor(open ? Color.rgb(0xFF, 0xA5, 0x00) : Color.GRAY);
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * progress / MAX, false, ringPaint);
        centrePaint.setColor(open ? Color.rgb(0x33, 0x99, 0xFF) : Color.DKGRAY);
        canvas.drawCircle(cx, cy, r / 2f, centrePaint);
        textPaint.setTextSize(r / 4f);
        canvas.drawText(getLabel(), cx, cy + r / 12f, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        double distance = Math.hypot(dx, dy);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The centre button is the inner half of the dial; the rest is the ring.
                tapping = distance < radius() / 2f;
                dragging = !tapping;
                if (dragging) {
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    moveTo(dx, dy);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    moveTo(dx, dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    if (mListener != null) {
                        mListener.onChangeEnd(0, MAX, progress);
                    }
                } else if (tapping && distance < radius() / 2f) {
                    open = !open;
                    invalidate();
                    if (mListener != null) {
                        mListener.onChangeState(open);
                    }
                }
                tapping = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // The level already shows the new value, so the screens still get to send it.
                if (dragging && mListener != null) {
                    mListener.onChangeEnd(0, MAX, progress);
                }
                dragging = false;
                tapping = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Turns a touch point into a level; a touch in the gap at the bottom goes to the nearer end. */
    private void moveTo(float dx, float dy) {
        double angle = Math.toDegrees(Math.atan2(dy, dx));
        double fromStart = ((angle - START_ANGLE) % 360 + 360) % 360;
        if (fromStart > SWEEP_ANGLE) {
            fromStart = fromStart < SWEEP_ANGLE + (360 - SWEEP_ANGLE) / 2 ? SWEEP_ANGLE : 0;
        }
        int level = (int) Math.round(fromStart / SWEEP_ANGLE * MAX);
        if (level != progress) {
            progress = level;
            invalidate();
            if (mListener != null) {
                mListener.onChange(0, MAX, progress);
            }
        }
    }

    /**
     * The screens send only the third argument of onChangeEnd, the level; the first two are the
     * dial's bounds (0 and 100).
     */
    public interface OnCirqueProgressChangeListener {
        void onChange(int min, int max, int progress);

        void onChangeEnd(int min, int max, int progress);

        void onChangeState(boolean open);
    }
}
