/*
 * A page for a device that accepts a DeviceEntity yet keeps none of it; initRootView returns null,
 * so the page builds no view of its own, and its load, back and refresh hooks do nothing.
 */
package cn.peldatra.mxpad.ui.fragment.switchBoard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.peldatra.mxpad.base.BaseLazyFragment;
import cn.peldatra.mxpad.entity.DeviceEntity;

public class RelayFragment extends BaseLazyFragment {

    public RelayFragment(DeviceEntity entity) {

    }

    @Override
    public View initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void backClick() {

    }

    @Override
    public void refreshData() {

    }
}
