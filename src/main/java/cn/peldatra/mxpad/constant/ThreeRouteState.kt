/*
 * Same three codes as SwitchState, kept as a separate type.
 */
package cn.peldatra.mxpad.constant

/**
 * 三路灯带，与打开关闭状态值一样，只各自有自己的
 */
enum class ThreeRouteState(val code: String) {
    ON("ON"),
    OFF("OFF"),
    TOG("TOG")
}
