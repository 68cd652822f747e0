/*
 * Holds one user's login data: ids as strings, role as a number.
 */
package cn.peldatra.mxpad.entity

data class LoginEntity(
    val userid: String,
    val username: String,
    val role: Int,
    val nat: String,
    val parentid: String
)
