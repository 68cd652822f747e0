/*
 * Holds a command's fields; all have defaults except attributes, which callers must pass.
 */
package cn.peldatra.mxpad.entity

data class SendCmdEntity(
        var sourceId:String="12345",
        var serialNum:String="12345",
        var requestType:String="call_scene",
        var id:String="0000000000000000",
        var attributes:AttributesEntity
)
