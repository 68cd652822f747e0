/*
 * Holds one required string field, with data class equality and copying.
 */
package cn.peldatra.mxpad.factoryBean

data class EveryBoardBean(
    var SWI:String
)
