/*
 * Holds two credential constants as enum entries, each exposing its string through code.
 */
package cn.peldatra.ttspeak

enum class Config constructor(val code : String) {
    appKey("YOUR_APP_KEY"),
    secret("YOUR_APP_SECRET")
}
