/*
 * Carries a command string with an optional device and optional scene, either nullable.
 */
package cn.peldatra.mxpad.factoryBean

import cn.peldatra.mxpad.entity.DeviceEntity
import cn.peldatra.mxpad.entity.SceneEntity

data class SpeechBackBean(var cmd: String, var device: DeviceEntity?, var scene: SceneEntity?)
