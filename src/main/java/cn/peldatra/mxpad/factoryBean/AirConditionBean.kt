/*
 * Holds four string fields, all required since none has a default.
 */
package cn.peldatra.mxpad.factoryBean

data class AirConditionBean(
        var SWI: String,
        var SSP: String,
        var SMD: String,
        var AIF: String
)
