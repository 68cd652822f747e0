/*
 * Speech words keyed by name, where STOP here shares the PAUSE word.
 */
package cn.peldatra.mxpad.constant

enum class SpeechConstant(val code: String) {
    OPEN("打开"),
    CLOSE("关闭"),
    STOP("暂停"),
    COOL("制冷"),
    HOT("制热"),
    FAST("大风"),
    MIDDLE("中风"),
    SMALL("小风"),
    AUTO("自动")
}
