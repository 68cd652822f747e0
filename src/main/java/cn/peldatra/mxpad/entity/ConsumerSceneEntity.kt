package cn.peldatra.mxpad.entity

/**
 * 情景实体类
 */
data class ConsumerSceneEntity(
    val index: Long,
    val name: String
)
