/*
 * Air conditioner fan speeds, with param running "1" to "4" as strings.
 */
package cn.peldatra.mxpad.constant

enum class AirConditionSpeedState(val code: String, val param: String) {
    LOW("LOW", "1"),
    MID("MID", "2"),
    HIGH("HIGH", "3"),
    AUTO("AUTO", "4")
}
