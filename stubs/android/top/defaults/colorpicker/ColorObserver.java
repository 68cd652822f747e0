// Stands in for the colour-picker library (top.defaults.colorpicker), written for this app from its callers.
package top.defaults.colorpicker;

/**
 * Told of each colour ColorPickerView picks. ColorActivity sends a command only when
 * shouldPropagate is true.
 */
public interface ColorObserver {
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
