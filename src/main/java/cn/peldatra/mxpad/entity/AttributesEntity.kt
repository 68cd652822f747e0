package cn.peldatra.mxpad.entity

/**
 * 下发参数的实体
 */
data class AttributesEntity(
    val index: String,
)
