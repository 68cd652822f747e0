package cn.peldatra.mxpad.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The temperature dial of the air-conditioner screen. It is the level dial (position 0..100, the
 * same listener, OnCirqueProgressChangeListener inherited) read as a set temperature of 19 to 30
 * degrees: the screen raises stored values below 19 to 19, and writes the temperature as two digits
 * of AIF. TempUtils.tempAirData gives the position of a temperature:
 * round((t - 19) * 100 / 11f).
 */
public class CirqueProgressControlAirView extends CirqueProgressControlView {

    private static final int MIN_TEMP = 19;
    private static final int MAX_TEMP = 30;

    public CirqueProgressControlAirView(Context context) {
        super(context);
    }

    public CirqueProgressControlAirView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The set temperature in degrees, 19..30. */
    public int getTemperature() {
        return MIN_TEMP + Math.round(getCurrentProgress() * (MAX_TEMP - MIN_TEMP) / 100f);
    }

    @Override
    protected String getLabel() {
        return getTemperature() + "℃";
    }
}
