/*
 * Computes points on a circle in screen coordinates, where y grows downward, for drawing arcs.
 */
package cn.peldatra.mxpad.utils;

import android.graphics.PointF;

public class ChartUtils {

    /**
     * 根据起始角度startAngle和横跨角度offsetAngle计算圆弧的结束点坐标
     * @param startX 圆心x坐标
     * @param startY 圆心y坐标
     * @param radius 圆弧半径
     * @param startAngle 起始角度
     * @param offsetAngle 横跨角度
     * @return 终点坐标
     */
    public static PointF calcArcEndPointXY(float startX, float startY, float radius, float startAngle, float offsetAngle) {
        // The two angles are added and wrapped: 300 plus 90 gives 30.
        return calcArcEndPointXY(startX, startY, radius, (startAngle + offsetAngle) % 360);
    }

    /**
     * 根据角度angle计算圆弧的结束点坐标
     * @param startX 圆心x坐标
     * @param startY 圆心y坐标
     * @param radius 圆弧半径
     * @param angle 角度
     * @return 终点坐标
     */
    public static PointF calcArcEndPointXY(float startX, float startY, float radius, float angle) {
        float endPointX = startX;
        float endPointY = startY;
        float calcAngle = angle;
        float calcRadian = (float) (calcAngle * Math.PI / 180);

        // Angles are in degrees, measured clockwise on screen from the positive x axis. Each
        // quarter uses the angle to its nearest horizontal axis, so the result matches cos and sin
        // of the full angle. Example: 135 uses 45, which gives x minus 0.707 times the radius and
        // y plus 0.707 times the radius.
        if (calcAngle < 90.0f) {
            endPointX += (float) Math.cos(calcRadian) * radius;
            endPointY += (float) Math.sin(calcRadian) * radius;
        } else if (calcAngle == 90.0f) {
            // The exact axis angles are set directly, so no rounding error moves the point off the
            // axis.
            endPointY += radius;
        } else if (calcAngle > 90 && calcAngle < 180) {
            calcRadian = (float) ((180 - calcAngle) * Math.PI / 180);
            endPointX -= (float) Math.cos(calcRadian) * radius;
            endPointY += (float) Math.sin(calcRadian) * radius;
        } else if (calcAngle == 180) {
            endPointX -= radius;
        } else if (calcAngle > 180 && calcAngle < 270) {
            calcRadian = (float) ((calcAngle - 180) * Math.PI / 180);
            endPointX -= (float) Math.cos(calcRadian) * radius;
            endPointY -= (float) Math.sin(calcRadian) * radius;
        } else if (calcAngle == 270) {
            endPointY -= radius;
        } else {
            //calcAngle > 270 && calcAngle < 360
            calcRadian = (float) ((360 - calcAngle) * Math.PI / 180);
            endPointX += (float) Math.cos(calcRadian) * radius;
            endPointY -= (float) Math.sin(calcRadian) * radius;
        }
        return new PointF(endPointX, endPointY);
    }

}
