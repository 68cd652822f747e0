/*
 * Command payload; its defaults, index 0 and cmd "queryScene", allow a no-argument constructor.
 */
package cn.peldatra.mxpad.entity

data class QuerySendCmdEntity(
    var index: Int = 0,
    var cmd: String = "queryScene"
)
