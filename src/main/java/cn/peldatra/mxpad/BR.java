/*
 * Assigns integer ids to the bindable names click, titleView and vm.
 */
package cn.peldatra.mxpad;

public class BR {
  public static final int _all = 0;
  public static final int click = 1;
  public static final int titleView = 2;
  public static final int vm = 3;
}
