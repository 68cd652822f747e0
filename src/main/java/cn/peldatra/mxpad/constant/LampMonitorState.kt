/*
 * Lamp mirror states, where TOG is a third value beside ON and OFF.
 */
package cn.peldatra.mxpad.constant

/**
 * 智能灯镜状态值
 */
enum class LampMonitorState(val code: String) {
    ON("ON"),
    OFF("OFF"),
    TOG("TOG")
}
