/*
 * Holds three string fields, all required since none has a default.
 */
package cn.peldatra.mxpad.factoryBean

data class CountControlBean (
        var SWI: String,
        var TEC: String,
        var KEY: String
)
