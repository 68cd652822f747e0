/*
 * Wraps a single mutable Boolean flag, which defaults to false when omitted.
 */
package cn.peldatra.mxpad.factoryBean

data class SpeechRefreshBean (
        var flag: Boolean = false
)
