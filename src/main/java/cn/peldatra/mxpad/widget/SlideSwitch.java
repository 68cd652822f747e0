package cn.peldatra.mxpad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * An on/off switch: a track with a knob on the left (off) or the right (on). A tap flips it, a
 * slide sets it by its direction; either calls the slide listener when the state changes.
 * setOnlyState sets the state without the listener, for restoring a saved or refused state.
 */
public class SlideSwitch extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private final int touchSlop;
    private OnSlideListener mListener;
    private boolean open;
    private float downX;

    public SlideSwitch(Context context) {
        this(context, null);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideListener(OnSlideListener listener) {
        this.mListener = listener;
    }

    /** Sets the state without calling the listener. */
    public void setOnlyState(boolean open) {
        this.open = open;
        invalidate();
    }

    public boolean isOpen() {
        return open;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        if (h <= 0 || w <= 0) {
            return;
        }
        track.set(0, 0, w, h);
        paint.setColor(open ? Color.rgb(0x33, 0x99, 0xFF) : Color.LTGRAY);
        canvas.drawRoundRect(track, h / 2f, h / 2f, paint);
        paint.setColor(Color.WHITE);
        float r = h / 2f - 2f;
        canvas.drawCircle(open ? w - h / 2f : h / 2f, h / 2f, r, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                boolean newState = Math.abs(dx) > touchSlop ? dx > 0 : !open;
                if (newState != open) {
                    open = newState;
                    invalidate();
                    if (mListener != null) {
                        mListener.onSlide(this, open);
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnSlideListener {
        void onSlide(SlideSwitch view, boolean isOpen);
    }
}
