/*
 * Lists the cached devices as horizontal pages of up to six, with a row of dots marking the page
 * in view. loadData always reads DeviceInfoCache rather than any reply. It runs in onCreate, on
 * each later onResume, and whenever the device request answers; the refresh button and the title
 * menu both trigger that request. The first call builds the adapter, layout manager, snap helper
 * and scroll listener, and later calls hand new pages to the same adapter. position is shared by
 * loadData and the scroll listener and names the page whose dot is enabled.
 */
package cn.peldatra.mxpad.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.peldatra.mxpad.BR;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.adapter.DetailDeviceAdapter;
import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.base.BaseActivity;
import cn.peldatra.mxpad.constant.cache.DeviceInfoCache;
import cn.peldatra.mxpad.databinding.ActivityDetailDeviceBinding;
import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.factory.DeviceFactory;
import cn.peldatra.mxpad.requestModel.HomeFragmentRequestViewModel;
import cn.peldatra.mxpad.state.DetailDeviceViewModel;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表，获取缓存数据
 */
public class DetailDeviceActivity extends BaseActivity {

    private ActivityDetailDeviceBinding binding;
    /**
     * 刷新设备列表
     */
    private boolean reloadOnResume;
    private LifecycleProvider lifecycleProvider;

    private HomeFragmentRequestViewModel requestModel;

    private DetailDeviceAdapter deviceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(DetailDeviceActivity.this, R.layout.activity_detail_device);

        requestModel = new ViewModelProvider(this).get(HomeFragmentRequestViewModel.class);
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);

        DetailDeviceViewModel detailDeviceViewModel = new ViewModelProvider(this).get(DetailDeviceViewModel.class);

        titleViewModel.showMenu.set(true);
        titleViewModel.title.set(getString(R.string.detail_device));
        detailDeviceViewModel.titleView.setValue(titleViewModel);
        binding.setVm(detailDeviceViewModel);

        binding.setVariable(BR.click, new ClickProxy());
        loadAnimation(requestModel);
        loadData();

        // The reply's content is unused; a non-null reply only triggers a reread of
        // DeviceInfoCache.
        requestModel.getDeviceResponseData().observe(DetailDeviceActivity.this, commonResult -> {
            if (commonResult == null) {
                return;
            }
            loadData();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume follows onCreate, which has already loaded, so it only sets the flag;
        // every later resume reloads.
        if (reloadOnResume) {
            loadData();
        }
        reloadOnResume = true;
    }

    public class ClickProxy {
        public void refresh() {
            // Both refresh and menu go through getDevice; the reply reaches loadData through the
            // observer registered in onCreate.
            requestModel.getDevice(lifecycleProvider);
        }
    }

    @Override
    public void menu() {
        super.menu();
        requestModel.getDevice(lifecycleProvider);
    }

    /**
     * Index of the page whose dot is enabled; it is kept between loads and clamped in loadData
     * when pages disappear.
     */
    private int position = 0;

    private void loadData() {
        List<DeviceEntity> dataList = DeviceInfoCache.getValueCache();
        // An empty or missing cache shows the no-data view and returns before touching the adapter
        // or the dots, so pages from an earlier load stay on screen.
        if (dataList == null || dataList.size() == 0) {
            Log.i("deviceFragment", "无数据返回");
            binding.noData.setVisibility(View.VISIBLE);
            return;
        }
        binding.noData.setVisibility(View.GONE);
//每页最多 6 个设备
        List<DeviceFactory> factoryList = new ArrayList<>();
        // Six or fewer devices reuse the cached list itself as the single page.
        if (dataList.size() <= 6) {
            DeviceFactory factory = new DeviceFactory();
            factory.setmArrayDeviceList(dataList);
            factoryList.add(factory);
        } else {
            // Pages are cut in steps of six: 14 devices give pages of 6, 6 and 2, and the last
            // inner loop breaks at j = 2.
            for (int i = 0; i < dataList.size(); i += 6) {
                DeviceFactory factory = new DeviceFactory();
                List<DeviceEntity> list = new ArrayList<>();
                for (int j = 0; j < 6; j++) {
                    if ((j + i) >= dataList.size()) {
                        break;
                    }
                    list.add(dataList.get(j + i));
                }
                factory.setmArrayDeviceList(list);
                factoryList.add(factory);
            }
        }

        if (deviceAdapter != null) {
            deviceAdapter.addData(factoryList);

            // loadCircle recreates all dots disabled, so the current dot must be enabled again
            // afterwards.
            loadCircle(factoryList.size());
            // If the list shrank, the page index is clamped to the last page: position 2 with two
            // pages becomes 1.
            if (factoryList.size() <= position) {
                position = factoryList.size() - 1;
            }
            binding.llPoint.getChildAt(position).setEnabled(true);
        } else {
            deviceAdapter = new DetailDeviceAdapter(App.getContext(), factoryList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(App.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(deviceAdapter);
            // The snap helper settles scrolling on a single page, so the first visible item is the
            // page in view.
            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            pagerSnapHelper.attachToRecyclerView(binding.recyclerView);

            loadCircle(factoryList.size());
            binding.llPoint.getChildAt(0).setEnabled(true);
            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Dots change only when scrolling settles; the old dot is disabled before the
                    // new one is enabled and position is updated.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            int pos = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                            Log.e("state", pos + " success");
                            binding.llPoint.getChildAt(position).setEnabled(false);
                            binding.llPoint.getChildAt(pos).setEnabled(true);
                            position = pos;
                        }
                    }
                }

            });
        }
    }


    /**
     * Builds one dot per page, each disabled until a caller enables one; size 0 leaves the row
     * empty.
     */
    private void loadCircle(int size) {
        //清空大点集合重新添加
        binding.llPoint.removeAllViews();
        for (int i = 0; i < size; i++) {
            //添加小圆点
            View view = new View(DetailDeviceActivity.this);
            view.setBackgroundResource(R.drawable.circle_selector);
            view.setEnabled(false);
            // Sizes and margin are raw pixels: 8 by 8 dots with an 8 pixel gap, and none before
            // the first.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(8, 8);
            if (i == 0)
                params.leftMargin = 0;
            else
                //左外边距
                params.leftMargin = 8;
            binding.llPoint.addView(view, params);
        }
    }

}
