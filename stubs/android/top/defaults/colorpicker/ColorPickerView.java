// Stands in for the colour-picker library (top.defaults.colorpicker), written for this app from its callers.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A colour wheel: the angle of a touch from the centre gives the hue (0 degrees to the right,
 * turning clockwise on screen), its distance the saturation (0 in the centre, 1 on the rim and
 * beyond), at full value. While the finger moves, observers get the colour with
 * shouldPropagate = false; on release they get it once with shouldPropagate = true, so a drag sends
 * one command, not one per move.
 */
public class ColorPickerView extends View {

    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
            Color.BLUE, Color.MAGENTA, Color.RED};

    private final List<ColorObserver> observers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void subscribe(ColorObserver observer) {
        observers.add(observer);
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float r = radius();
        if (r <= 0) {
            return;
        }
        Shader hue = new SweepGradient(w / 2f, h / 2f, HUES, null);
        Shader white = new RadialGradient(w / 2f, h / 2f, r, Color.WHITE, 0x00FFFFFF,
                Shader.TileMode.CLAMP);
        paint.setShader(new ComposeShader(hue, white, PorterDuff.Mode.SRC_OVER));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radius() > 0) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE
                && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        float r = radius();
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        float saturation = r > 0 ? Math.min(1f, (float) Math.hypot(dx, dy) / r) : 0f;
        int color = Color.HSVToColor(new float[]{hue, saturation, 1f});
        for (ColorObserver observer : observers) {
            observer.onColor(color, true, action == MotionEvent.ACTION_UP);
        }
        return true;
    }
}
