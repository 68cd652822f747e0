package cn.peldatra.mxpad.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The temperature dial of the IR-forwarder screen: the level dial (position 0..100, the same
 * listener, OnCirqueProgressChangeListener inherited) read as a temperature of 19 to 29 degrees, in
 * steps of 10 positions. TempUtils.tempData gives the position of a temperature: (t - 19) * 10.
 * getTemperature() is the temperature; getCurrentProgress() and setProgress take the position.
 */
public class CirqueProgressControlRedLieView extends CirqueProgressControlView {

    private static final int MIN_TEMP = 19;
    private static final int MAX_TEMP = 29;

    public CirqueProgressControlRedLieView(Context context) {
        super(context);
    }

    public CirqueProgressControlRedLieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The temperature in degrees, 19..29. */
    public int getTemperature() {
        return MIN_TEMP + Math.round(super.getCurrentProgress() * (MAX_TEMP - MIN_TEMP) / 100f);
    }

    @Override
    protected String getLabel() {
        return getTemperature() + "℃";
    }
}
