/*
 * Title bar state shared by screens: the title text, a menu-visibility flag, and click handling
 * passed on to a listener.
 */
package cn.peldatra.mxpad.state;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import cn.peldatra.mxpad.listener.ClickProxy;

public class TitleViewModel extends ViewModel {

    public ObservableField<String> title = new ObservableField<>("");

    public ObservableField<Boolean> showMenu = new ObservableField<>(false);

    private ClickProxy clickProxy;

    public void setClickProxy(ClickProxy listener) {
        this.clickProxy = listener;
    }

    /**
     * backClick and menu forward to the ClickProxy given by setClickProxy, so that call must come
     * first or they throw NullPointerException.
     */
    public void backClick(){
        clickProxy.backClick();
    }

    public void menu(){
        clickProxy.menu();
    }
}
