package cn.peldatra.mxpad.entity

import java.io.Serializable

/**
 * 场景实体类
 */
data class SceneEntity(
    val id: String,
    val attributes: String,
    val buttonname: String,
    val userate: Int,
    val pinicon: String
):Serializable
