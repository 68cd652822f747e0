/*
 * Serializable pairing of an integer progress value with a device entity.
 */
package cn.peldatra.mxpad.factoryBean

import cn.peldatra.mxpad.entity.DeviceEntity
import java.io.Serializable

/**
 * Serializing this also serializes deviceEntity, which therefore must itself be serializable.
 */
data class RgbColorBean(var progress: Int,var deviceEntity: DeviceEntity): Serializable
