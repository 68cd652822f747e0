/*
 * Holds two required string fields; equality and copying come from data class.
 */
package cn.peldatra.mxpad.factoryBean

data class CurtainBean (
        var WIN: String,
        var LEV: String
)
