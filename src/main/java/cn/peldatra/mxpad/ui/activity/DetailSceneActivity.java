/*
 * Shows the cached scenes as pages of up to six that the user swipes sideways, with a row of dots
 * marking the current page, and runs a scene when one is tapped. loadData reads SceneInfoCache and
 * splits it into SceneFactory pages. On first use it builds the RecyclerView with a page-snapping
 * helper; after that it hands the new pages to the existing adapter. The menu action asks
 * requestModel for scenes again, and a non-null reply makes loadData reread the cache rather than
 * the reply body. Run results arrive through a separate LiveData and become toasts.
 */
package cn.peldatra.mxpad.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import cn.peldatra.mxpad.BR;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.adapter.DetailSceneAdapter;
import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.base.BaseActivity;
import cn.peldatra.mxpad.constant.cache.SceneInfoCache;
import cn.peldatra.mxpad.databinding.ActivityDetailSceneBinding;
import cn.peldatra.mxpad.entity.ResponseEntity;
import cn.peldatra.mxpad.entity.SceneEntity;
import cn.peldatra.mxpad.factory.SceneFactory;
import cn.peldatra.mxpad.listener.ICallback;
import cn.peldatra.mxpad.listener.OnRecyclerViewClickListener;
import cn.peldatra.mxpad.requestModel.HomeFragmentRequestViewModel;
import cn.peldatra.mxpad.state.DetailSceneViewModel;

import com.sollanor.module_base.utils.ToastUtils;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

public class DetailSceneActivity extends BaseActivity implements OnRecyclerViewClickListener<SceneEntity> {

    /**
     * Every scene, device and run request goes through this model, and its LiveData feeds the two
     * observers set in onCreate.
     */
    private HomeFragmentRequestViewModel requestModel;
    /**
     * Created from this activity and passed with each request, so the request is tied to this
     * activity's lifecycle.
     */
    private LifecycleProvider lifecycleProvider;
    /**
     * Null until loadData first finds scenes; that first run also installs the layout manager,
     * snap helper and scroll listener, so later runs only swap data.
     */
    private DetailSceneAdapter sceneAdapter;
    private ActivityDetailSceneBinding binding;
    private DetailSceneViewModel viewModel;

    /**
     * Index of the page whose dot is enabled. The scroll listener moves it; loadData clamps it to
     * the last page when pages shrink and resets it to 0 when no scenes remain.
     */
    private int position = 0;

    /**
     * Bound as the layout's click variable; refresh asks for devices, not scenes.
     */
    public class ClickProxy {
        public void refresh() {
            requestModel.getDevice(lifecycleProvider);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail_scene);
        requestModel = new ViewModelProvider(this).get(HomeFragmentRequestViewModel.class);
        viewModel = new ViewModelProvider(this).get(DetailSceneViewModel.class);
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        // showMenu is turned on so menu() can be reached, and menu() requests the scene list
        // again.
        titleViewModel.title.set(getString(R.string.detail_scene));
        titleViewModel.showMenu.set(true);
        viewModel.titleView.setValue(titleViewModel);

        binding.setVm(viewModel);
        binding.setVariable(BR.click, new ClickProxy());

        loadAnimation(requestModel);
        // Draws whatever the cache already holds before any reply arrives.
        loadData();
        // A code of "true" or "false" picks the success or failure toast; anything else, including
        // a null code, gives the unknown-error toast.
        requestModel.getSceneCmdResponseData().observe(this, new Observer<ResponseEntity>() {
            @Override
            public void onChanged(ResponseEntity responseEntity) {
                if (responseEntity == null) {
                    return;
                }
                String code = responseEntity.getCode();
                if ("false".equals(code)) {
                    ToastUtils.showShort(getString(R.string.scene_execute_fail));
                } else if ("true".equals(code)) {
                    ToastUtils.showShort(getString(R.string.scene_execute_success));
                } else {
                    ToastUtils.showShort(getString(R.string.unknown_error));
                }

            }
        });
        // Only the arrival of a reply is used; loadData reloads from SceneInfoCache, so the cache
        // has to hold the new list by the time this fires.
        requestModel.getSceneResponseData().observe(this, new Observer<ResponseEntity<List<SceneEntity>>>() {
            @Override
            public void onChanged(ResponseEntity<List<SceneEntity>> listResponseEntity) {
                if (listResponseEntity == null) {
                    return;
                }
                loadData();
            }
        });

    }

    /**
     * 显示场景
     */
    private void loadData() {
        List<SceneEntity> sceneList = SceneInfoCache.getValueCache();
        // An empty list empties the pages and dots, so no old scene stays shown.
        if (sceneList == null || sceneList.size() == 0) { // 无数据时显示空试图
            Log.i("DetailSceneActivity", "无数据返回");
            binding.noData.setVisibility(View.VISIBLE);
            if (sceneAdapter != null) {
                sceneAdapter.addData(new ArrayList<>());
            }
            loadCircle(0);
            position = 0;
            return;
        }
        binding.noData.setVisibility(View.GONE);

        List<SceneFactory> mArrayList = new ArrayList<>();
        // Six or fewer scenes become a single page built from the whole list.
        if (sceneList.size() <= 6) { // 不超过6个时放在一页
            SceneFactory sceneFactory = new SceneFactory();
            sceneFactory.setmArraySceneList(sceneList);
            mArrayList.add(sceneFactory);
        } else {
            // 每页最多6个场景
            for (int i = 0; i < sceneList.size(); i += 5, i++) {
                // The loop header adds 5 and then 1, so i steps by 6 and each pass starts a page
                // at i, taking up to six scenes and stopping at the list end. With 14 scenes, i =
                // 0, 6 and 12 give pages of 6, 6 and 2.
                SceneFactory sceneFactory = new SceneFactory();
                List<SceneEntity> mSceneList = new ArrayList<>();
                for (int j = 0; j < 6; j++) {
                    if (i + j >= sceneList.size()) {
                        break;
                    }
                    mSceneList.add(sceneList.get(i + j));
                }
                sceneFactory.setmArraySceneList(mSceneList);
                mArrayList.add(sceneFactory);
            }
        }
        // loadCircle rebuilds every dot disabled, so the current dot must be enabled again. If
        // pages fell to position or fewer, position moves to the last page: position 2 with 2
        // pages becomes 1.
        if (sceneAdapter != null) {
            sceneAdapter.addData(mArrayList);
            loadCircle(mArrayList.size());
            if (mArrayList.size() <= position) {
                position = mArrayList.size() - 1;
            }
            binding.llPoint.getChildAt(position).setEnabled(true);
            return;
        }
        sceneAdapter = new DetailSceneAdapter(App.getContext(), mArrayList);
        LinearLayoutManager layout = new LinearLayoutManager(App.getContext());
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layout);
        binding.recyclerView.setAdapter(sceneAdapter);
        sceneAdapter.setOnRecyclerViewClickListener(this);

        // PagerSnapHelper settles each swipe on one whole page, which keeps one dot per page in
        // step with the list.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.recyclerView);

        loadCircle(mArrayList.size());
        // position is still 0 on this first build, so the first dot is lit.
        binding.llPoint.getChildAt(0).setEnabled(true);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only once scrolling stops does the first visible item give the snapped page
                // index. The old dot is switched off before the new one is lit, and then position
                // is updated for the next swipe.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        int firstItemPosition = ((LinearLayoutManager) layoutManager)
                                .findFirstVisibleItemPosition();
                        Log.e("state", firstItemPosition + " success");
                        binding.llPoint.getChildAt(position).setEnabled(false);
                        binding.llPoint.getChildAt(firstItemPosition).setEnabled(true);
                        position = firstItemPosition;
                    }
                }
            }
        });
    }

    /**
     * 设置小圆点
     *
     * @param presetCount 预设圆点的数量
     */
    private void loadCircle(int presetCount) {
        // Replaces all dots with presetCount new disabled ones, and 0 just clears the row. Sizes
        // are raw pixels, since LayoutParams takes pixels: 8x8 dots, each after the first with an
        // 8-pixel gap.
        binding.llPoint.removeAllViews();
        for (int i = 0; i < presetCount; i++) {
            View view = new View(this);
            view.setBackgroundResource(R.drawable.circle_selector);
            view.setEnabled(false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(8, 8);
            if (i != 0) {
                layoutParams.leftMargin = 8;
            }
            binding.llPoint.addView(view, layoutParams);
        }
    }

    @Override
    public void menu() {
        super.menu();
        // The reply reaches the scene-response observer, which redraws from the cache.
        requestModel.getScene(lifecycleProvider);
    }


    @Override
    public void onItemClick(SceneEntity sceneEntity, int groupPosition, int itemPosition) {
        // Sends the tapped scene's id to be run, and the outcome comes back as a toast through the
        // run-result observer.
        requestModel.cmdSceneList(lifecycleProvider, sceneEntity.getId());
    }

    @Override
    public void onGroupItemClick(SceneEntity sceneEntity, int groupPosition, int itemPosition, ICallback callback) {

    }

}
