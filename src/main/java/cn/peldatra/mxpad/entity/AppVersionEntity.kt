package cn.peldatra.mxpad.entity

import java.io.Serializable

/**
 * 软件版本
 */
data class AppVersionEntity(
    val apptype: String,
    val vesion: String,
    val info: String,
    val downloadurl: String
) : Serializable
