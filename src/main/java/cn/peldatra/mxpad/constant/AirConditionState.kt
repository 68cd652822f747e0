/*
 * On and off states for the air conditioner, as text codes.
 */
package cn.peldatra.mxpad.constant

enum class AirConditionState(val code: String) {
    ON("ON"),
    OFF("OFF")
}
