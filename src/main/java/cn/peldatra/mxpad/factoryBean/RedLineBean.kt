package cn.peldatra.mxpad.factoryBean

/**
 * 红外转发
 */
data class RedLineBean (var SND:String)
