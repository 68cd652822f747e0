/*
 * Serializable child device record with an id, a name, a type text and a count.
 */
package cn.peldatra.mxpad.entity

import java.io.Serializable

data class ChildrenDeviceEntity(
    val devid: Int,
    val name: String,
    val typ: String,
    val num: Int
) : Serializable
