/*
 * Curtain states open, close and stop, each code matching its name.
 */
package cn.peldatra.mxpad.constant

enum class CurtainState(val code: String) {
    OPEN("OPEN"),
    CLOSE("CLOSE"),
    STOP("STOP")
}
