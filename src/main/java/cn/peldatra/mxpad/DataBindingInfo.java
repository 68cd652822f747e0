/*
 * An empty public class with no fields, methods or constructors declared.
 */
package cn.peldatra.mxpad;

public class DataBindingInfo {
}
