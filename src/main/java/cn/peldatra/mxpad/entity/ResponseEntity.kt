/*
 * Generic reply wrapper: code and msg strings around a payload of type T.
 */
package cn.peldatra.mxpad.entity

data class ResponseEntity<T>(var code: String, var msg: String, var response: T)
