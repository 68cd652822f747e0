/*
 * Declares an empty public class with no fields or methods.
 */
package cn.peldatra.mxpad.socket;

public class Test {
}
