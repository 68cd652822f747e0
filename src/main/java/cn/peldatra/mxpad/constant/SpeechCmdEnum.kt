/*
 * Maps command names to Chinese speech words, and SpeechConstant reuses several of these words.
 */
package cn.peldatra.mxpad.constant

enum class SpeechCmdEnum(val speech: String) {
    OPEN("打开"),
    CLOSE("关闭"),
    UP("调高"),
    DOWN("调低"),
    MODE("模式"),
    PAUSE("暂停"),
    COOL("制冷"),
    HOT("制热"),
    HIGH("大风"),
    MID("中风"),
    LOW("小风"),
    AUTO("自动")
}
