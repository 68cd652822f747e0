/*
 * Two no-argument actions, menu and backClick, for an implementing handler to supply.
 */
package cn.peldatra.mxpad.listener;

public interface ClickProxy {

    void menu();

    void backClick();

}
