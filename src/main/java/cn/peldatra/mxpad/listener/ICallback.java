/*
 * Every method has an empty body, so subclasses override just the success, failed or onComplete
 * overloads they use; calling one not overridden does nothing.
 */
package cn.peldatra.mxpad.listener;

import java.util.List;

public abstract class ICallback<T> {

    public void success() {
    }

    public void success(String msg) {
    }

    public void success(T t) {
    }

    public void success(String msg, T t) {
    }

    public void success(int msg, T t) {
    }

    public void success(List<T> t) {
    }

    public void success(boolean s) {
    }

    public void failed(T t) {

    }

    public void failed(String msg) {

    }

    public void failed() {

    }

    protected void onComplete() {
    }
}
