/*
 * Holds one ZigBee record as seven mutable strings; being a data class, it compares, hashes and
 * copies by all seven fields.
 */
package cn.peldatra.mxpad.entity

data class ZigBeeEntity(var headData: String,
                        var typeData: String,
                        var macData: String,
                        var panId: String,
                        var channel: String,
                        var saveState: String,
                        var resultState: String)
