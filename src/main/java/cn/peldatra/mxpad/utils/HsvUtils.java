package cn.peldatra.mxpad.utils;

public class HsvUtils {

    /**
     * The hue, in degrees 0 up to 360, of {r, g, b} given as 0-255. Greys give 0. For example
     * {255, 0, 0} gives 0, {0, 255, 0} 120 and {0, 0, 255} 240.
     */
    public static float rgbToHue(int[] rgb) {
        float r = rgb[0] / 255f;
        float g = rgb[1] / 255f;
        float b = rgb[2] / 255f;
        float max = Math.max(r, Math.max(g, b));
        float min = Math.min(r, Math.min(g, b));
        float delta = max - min;
        if (delta == 0) {
            return 0;
        }
        float hue;
        if (max == r) {
            hue = 60f * (((g - b) / delta) % 6f);
        } else if (max == g) {
            hue = 60f * ((b - r) / delta + 2f);
        } else {
            hue = 60f * ((r - g) / delta + 4f);
        }
        return hue < 0 ? hue + 360f : hue;
    }
}
