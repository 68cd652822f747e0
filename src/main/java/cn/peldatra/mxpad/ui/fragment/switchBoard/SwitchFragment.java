/*
 * Shows switch_fragment_layout as a page through data binding. The DeviceEntity given to the
 * constructor is not stored, and the load, back and refresh hooks leave the inflated view
 * untouched, so the page shows only what the layout itself declares.
 */
package cn.peldatra.mxpad.ui.fragment.switchBoard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.base.BaseLazyFragment;
import cn.peldatra.mxpad.databinding.SwitchFragmentLayoutBinding;
import cn.peldatra.mxpad.entity.DeviceEntity;

public class SwitchFragment extends BaseLazyFragment {

    public SwitchFragment(DeviceEntity entity) {

    }

    @Override
    public View initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the root to the container up to the fragment host.
        SwitchFragmentLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.switch_fragment_layout, container, false);

        return binding.getRoot();
    }

    @Override
    public void backClick() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void refreshData() {

    }
}
