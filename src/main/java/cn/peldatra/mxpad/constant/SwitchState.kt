/*
 * Switch states ON, OFF and TOG, where each code matches its name.
 */
package cn.peldatra.mxpad.constant

enum class SwitchState(val code: String) {
    ON("ON"),
    OFF("OFF"),
    TOG("TOG")
}
