/*
 * Infrared relay fan speeds, where each code string equals its entry name.
 */
package cn.peldatra.mxpad.constant

/**
 * 红外转发的风速
 */
enum class RedLineSpeedState(val code: String) {
    FAST("FAST"),
    MIDDLE("MIDDLE"),
    SMALL("SMALL"),
    AUTO("AUTO"),
}
