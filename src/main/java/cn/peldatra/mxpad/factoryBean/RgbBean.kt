/*
 * Mutable value holder for three string fields and two integer fields.
 */
package cn.peldatra.mxpad.factoryBean

data class RgbBean(var SWI: String, var LEV: String, var VSA: String,
                   var VHU: Int, var CHG: Int)
