/*
 * Mutable holder of a single attached flag, set at construction and changeable later through its
 * setter.
 */
package cn.peldatra.mxpad.factoryBean;

public class DriveBean {
    public boolean isAttached() {
        return isAttached;
    }

    public void setAttached(boolean attached) {
        isAttached = attached;
    }

    private boolean isAttached;

    public DriveBean(boolean isAttached) {
        this.isAttached = isAttached;
    }
}
