/*
 * Received message record carrying an AttributesEntity, where only name and cmd have defaults, so
 * every other field is required.
 */
package cn.peldatra.mxpad.entity

data class ConsumerReceiveEntity(
    val sourceId: String,
    val index: Long,
    val name: String = "",
    val serialNum: String,
    val requestType: String,
    val attributes: AttributesEntity,
    val stateCode: String,
    val errMsg: String,
    val cmd: String = ""
)
