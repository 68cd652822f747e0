/*
 * Shows a three-route light device as four swipeable pages: a home page and one page per route,
 * each with its own indicator dot. onCreate sets the title, builds the route names, creates the
 * fragments and registers a page callback. The callback moves the disabled dot and swaps the title
 * as pages change. The route names are built before the fragments because HomeRouteFragment
 * receives them and the callback reads them for pages 1 to 3. Public methods let other code
 * replace the inherited device, read it or the names, and move to another page.
 */
package cn.peldatra.mxpad.ui.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.adapter.ThreeRouteFragmentPageAdapter;
import cn.peldatra.mxpad.base.BaseActivity;
import cn.peldatra.mxpad.constant.cache.DeviceInfoCache;
import cn.peldatra.mxpad.databinding.ActivityThreeRouteBinding;
import cn.peldatra.mxpad.entity.ChildrenDeviceEntity;
import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.requestModel.HomeFragmentRequestViewModel;
import cn.peldatra.mxpad.state.ThreeRouteViewModel;
import cn.peldatra.mxpad.ui.fragment.threeRoute.FirstRoute;
import cn.peldatra.mxpad.ui.fragment.threeRoute.HomeRouteFragment;
import cn.peldatra.mxpad.ui.fragment.threeRoute.SecondRoute;
import cn.peldatra.mxpad.ui.fragment.threeRoute.ThirdRoute;
import cn.peldatra.mxpad.utils.CheckUtils;

import java.util.ArrayList;
import java.util.List;

public class ThreeRouteActivity extends BaseActivity {
    /**
     * Page order follows insertion order: index 0 is the home page and 1 to 3 are the routes,
     * matching the cases in the page callback.
     */
    private List<Fragment> fragments;
    private ActivityThreeRouteBinding binding;
    /**
     * Index of the page whose dot is currently disabled, so the callback knows which dot to
     * re-enable; starts at 0 for the first page.
     */
    private int selectedPage = 0;
    private List<String> listName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_three_route);

        // This request view model is used here only to drive loadAnimation.
        HomeFragmentRequestViewModel loadViewModel = new ViewModelProvider(this).get(HomeFragmentRequestViewModel.class);
        //动画状态监听
        loadAnimation(loadViewModel);

        ThreeRouteViewModel viewModel = new ViewModelProvider(this).get(ThreeRouteViewModel.class);
        titleViewModel.showMenu.set(false);  //让右侧menu不可见
        // With no device the title falls back to the three_route string; otherwise it shows the
        // device name passed through CheckUtils.checkNull.
        if (deviceEntity == null) {
            titleViewModel.title.set(getString(R.string.three_route));
        } else {
            titleViewModel.title.set(CheckUtils.checkNull(deviceEntity.getName()));
        }

        // Must run before the fragments are built, since HomeRouteFragment takes listName and the
        // callback reads entries 0 to 2 of it.
        initLampName(deviceEntity);

        // The title view model is placed into the page view model before binding, so the layout
        // binds the title set above.
        viewModel.titleView.setValue(titleViewModel);
        binding.setVm(viewModel);


        fragments = new ArrayList<>();
        fragments.add(new HomeRouteFragment(deviceEntity, listName));
        fragments.add(new FirstRoute(deviceEntity));
        fragments.add(new SecondRoute(deviceEntity));
        fragments.add(new ThirdRoute(deviceEntity));


        ThreeRouteFragmentPageAdapter pageAdapter = new ThreeRouteFragmentPageAdapter(this, fragments);
        binding.viewPage2.setAdapter(pageAdapter);

        // A disabled dot marks the selected page; each dot is enabled and then disabled again by
        // the callback as pages change.
        binding.ivPointScene.setEnabled(true);

        binding.viewPage2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Re-enable the old dot before disabling the new one, so that when position equals
                // selectedPage the dot still ends disabled.
                switch (selectedPage) {
                    case 0:
                        binding.ivPointScene.setEnabled(true);
                        break;
                    case 1:
                        binding.ivPointHome.setEnabled(true);
                        break;
                    case 2:
                        binding.ivPointDevice.setEnabled(true);
                        break;
                    case 3:
                        binding.iv4.setEnabled(true);
                        break;
                }
                // Page 0 restores the device title as onCreate does; route pages use listName at
                // position minus one, so page 2 shows listName.get(1).
                switch (position) {
                    case 0:
                        binding.ivPointScene.setEnabled(false);
                        if (deviceEntity == null) {
                            titleViewModel.title.set(getString(R.string.three_route));
                        } else {
                            titleViewModel.title.set(CheckUtils.checkNull(deviceEntity.getName()));
                        }
                        break;
                    case 1:
                        binding.ivPointHome.setEnabled(false);
                        titleViewModel.title.set(listName.get(0));
                        break;
                    case 2:
                        binding.ivPointDevice.setEnabled(false);
                        titleViewModel.title.set(listName.get(1));
                        break;
                    case 3:
                        binding.iv4.setEnabled(false);
                        titleViewModel.title.set(listName.get(2));
                        break;
                }
                // Saved last, so the next selection re-enables this page's dot.
                selectedPage = position;
            }
        });
    }

    //   初始化灯的名称
    private void initLampName(DeviceEntity deviceEntity) {
        // Every path below leaves exactly three names, one per route, so the callback's indexes 0
        // to 2 are filled.
        listName = new ArrayList<>();
        if (deviceEntity == null) {
            listName.add("灯1");
            listName.add("灯2");
            listName.add("灯3");
            return;
        }
        List<ChildrenDeviceEntity> childrenList = deviceEntity.getChildren();
        if (childrenList == null || childrenList.size() == 0) {
            listName.add("灯1");
            listName.add("灯2");
            listName.add("灯3");
            return;
        }

        // For route i+1 the first child whose getNum equals i+1 supplies the name, and routes with
        // no match get "灯" plus the number; children numbered 1 and 3 give [name1, "灯2", name3],
        // and other numbers are ignored.
        for (int i = 0; i < 3; i++) {
            boolean flag = false;
            for (ChildrenDeviceEntity childrenDeviceEntity : childrenList) {
                if (i + 1 == childrenDeviceEntity.getNum()) {
                    listName.add(CheckUtils.checkNull(childrenDeviceEntity.getName()));
                    flag = true;
                    break;
                }
            }
            if (!flag) {
                listName.add("灯" + (i + 1));
            }
        }


    }

    /**
     * Replaces the inherited device and updates DeviceInfoCache, but does not rebuild listName,
     * the title or the fragments.
     */
    public void refreshData(DeviceEntity deviceEntity) {
        this.deviceEntity = deviceEntity;
        Log.i("threeRouteData", deviceEntity.toString());
        DeviceInfoCache.updateCache(deviceEntity);
    }

    public DeviceEntity getData() {
        return deviceEntity;
    }

    /**
     * The three route names initLampName built, for the master page.
     */
    public List<String> getListName() {
        return listName;
    }

    /**
     * Changing the current item fires the page callback, which updates the dots and the title.
     */
    public void changePage(int position) {
        if (binding.viewPage2 != null) {
            binding.viewPage2.setCurrentItem(position);
        }
    }
}
