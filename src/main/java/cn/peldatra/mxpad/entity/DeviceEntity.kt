package cn.peldatra.mxpad.entity

import java.io.Serializable

/**
 * 设备实体类
 */

data class DeviceEntity(
    val id: Int,
    val name: String,
    val type: Int,
    val alias: String,
    var attributes: String,
    val ddcId: Int,
    val macid: String,
    val ddcmac: String,
    val ddcname: String,
    val userid: Int,
    val dicon: String,
    val link: String,
    val typ: String,
    val children: MutableList<ChildrenDeviceEntity>
):Serializable
