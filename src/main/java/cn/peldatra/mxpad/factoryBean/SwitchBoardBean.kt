/*
 * Holds two mutable string fields, compared by value as a data class.
 */
package cn.peldatra.mxpad.factoryBean

data class SwitchBoardBean(var SWI: String, var RLT: String)
