/*
 * Shows the first six cached devices in a two-column grid, or a no-data view when the device cache
 * is empty. initRootView inflates the binding and creates the request view model and lifecycle
 * provider; every other method depends on those fields. loadData observes the device response and,
 * on each emission, renders from DeviceInfoCache rather than from the emitted value.
 * onlyRefreshData only asks the view model to fetch devices, while refreshData re-renders straight
 * from the cache without any request.
 */
package cn.peldatra.mxpad.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.peldatra.mxpad.BR;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.adapter.MainDeviceAdapter;
import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.base.BaseLazyFragment;
import cn.peldatra.mxpad.constant.cache.DeviceInfoCache;
import cn.peldatra.mxpad.databinding.DeviceFragmentLayoutBinding;
import cn.peldatra.mxpad.requestModel.HomeFragmentRequestViewModel;
import cn.peldatra.mxpad.ui.activity.DetailDeviceActivity;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

/**
 * @Describe 设备
 */
public class DeviceFragment extends BaseLazyFragment {

    /**
     * Assigned in initRootView; it stays null until then, so loadCacheData must not run before the
     * view is created.
     */
    private DeviceFragmentLayoutBinding mBinding;
    private HomeFragmentRequestViewModel requestViewModel;
    /**
     * Passed with each request so the view model can tie the request to this fragment's lifecycle.
     */
    private LifecycleProvider lifecycleProvider;

    @Override
    public void loadData() {
        //请求完设备监听数据，默认显示6条
        requestViewModel.getDeviceResponseData().observe(this, deviceEntityResponseEntity -> loadCacheData());
    }

    @Override
    public void refreshData() {
        Log.i("deviceFragment", "刷新数据");
        //直接从缓存中获取数据
        loadCacheData();
    }

    /**
     * @Describe 通过网络请求更新数据
     */
    public void onlyRefreshData() {
        Log.i("deviceFragment", "刷新数据");
        //网络请求获取数据
        requestViewModel.getDevice(lifecycleProvider);
    }

    /**
     * @Describe 若数据缓存为空则显示无数据，不为空则显示缓存数据
     */
    private void loadCacheData() {
        // Raw List, so the adapter receives whatever element type the cache holds.
        List valueCache = DeviceInfoCache.getValueCache();
        if (valueCache == null || valueCache.size() == 0) {
            Log.i("deviceFragment", "无数据返回");
            // The early return leaves the grid's current adapter in place behind the no-data view.
            mBinding.noData.setVisibility(View.VISIBLE);
            return;
        }
        mBinding.noData.setVisibility(View.GONE);
        // subList gives a view of the cached list rather than a copy. For example, 10 cached
        // devices give positions 0 to 5, a grid of three rows of two.
        if (valueCache.size() > 6) {
            valueCache = valueCache.subList(0, 6);
        }
        Log.i("deviceFragment", "加载recyclerView" + valueCache.size());
        //RecyclerView展示数据
        MainDeviceAdapter adapter = new MainDeviceAdapter(App.getContext(), valueCache);
        GridLayoutManager layoutManager = new GridLayoutManager(App.getContext(), 2);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public View initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.device_fragment_layout, container, false);
        mBinding.setVariable(BR.click, new ClickProxy());
        requestViewModel = new ViewModelProvider(this).get(HomeFragmentRequestViewModel.class);
        loadAnimation(requestViewModel);
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        return mBinding.getRoot();
    }

    @Override
    public void backClick() {

    }

    /**
     * Set as the layout's click variable; moreDevice opens the full device list screen.
     */
    public class ClickProxy {

        public void moreDevice() {
            startActivity(new Intent(App.getContext(), DetailDeviceActivity.class));
        }
    }
}
