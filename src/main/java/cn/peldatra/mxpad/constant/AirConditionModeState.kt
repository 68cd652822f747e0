/*
 * Air conditioner modes, each with a code and a numeric-string parameter.
 */
package cn.peldatra.mxpad.constant

enum class AirConditionModeState(val code: String, val param: String) {
    COOL("COOL", "0"),
    HOT("HOT", "1"),
    AIR("AIR", "2"),
    DHU("DHU", "3")
}
