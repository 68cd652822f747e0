/*
 * Holds SWI and LEV; LEV is an Int here, unlike LampBean's string LEV.
 */
package cn.peldatra.mxpad.factoryBean

data class LampMonitorBean (
        var SWI: String,
        var LEV: Int
)
