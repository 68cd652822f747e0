/*
 * Infrared relay modes, where each code string equals its entry name.
 */
package cn.peldatra.mxpad.constant

/**
 * 红外转发的模式
 */
enum class RedLineModeState(val code: String) {
    COOL("COOL"),
    HOT("HOT"),
    CLEAR("CLEAR"),
    GET_WINDS("GET_WINDS"),
}
