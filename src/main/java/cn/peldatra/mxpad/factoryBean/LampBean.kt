/*
 * Holds three string fields and an integer CTM, all required.
 */
package cn.peldatra.mxpad.factoryBean

data class LampBean(
        var SWI: String,
        var LEV: String,
        var MAC: String,
        var CTM:Int
)
