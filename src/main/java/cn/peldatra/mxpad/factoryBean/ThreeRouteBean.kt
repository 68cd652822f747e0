/*
 * Holds one string/integer pair, then three numbered string/integer pairs.
 */
package cn.peldatra.mxpad.factoryBean

data class ThreeRouteBean(var SWI: String, var LEV: Int, var SW1: String, var LE1: Int, var SW2: String,
                          var LE2: Int, var SW3: String, var LE3: Int)
