/*
 * Shows the first six cached scenes in a two-column grid and runs a scene when its tile is tapped.
 * initRootView creates the request view model and lifecycle provider, then calls initObserver.
 * That method attaches two observers: one renders from SceneInfoCache whenever the scene list
 * response emits, and one reports each scene command result as a toast. refreshData renders from
 * the cache directly; onlyRefreshData asks for a fresh scene list. Tapping a tile sends the scene
 * id through cmdSceneList.
 */
package cn.peldatra.mxpad.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.peldatra.mxpad.BR;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.adapter.MainSceneAdapter;
import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.base.BaseLazyFragment;
import cn.peldatra.mxpad.constant.cache.SceneInfoCache;
import cn.peldatra.mxpad.databinding.SceneFragmentLayoutBinding;
import cn.peldatra.mxpad.entity.ResponseEntity;
import cn.peldatra.mxpad.entity.SceneEntity;
import cn.peldatra.mxpad.listener.ICallback;
import cn.peldatra.mxpad.listener.OnRecyclerViewClickListener;
import cn.peldatra.mxpad.requestModel.HomeFragmentRequestViewModel;
import cn.peldatra.mxpad.ui.activity.DetailSceneActivity;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

/**
 * @Describe 场景
 */
public class SceneFragment extends BaseLazyFragment implements OnRecyclerViewClickListener<SceneEntity> {

    private SceneFragmentLayoutBinding mBinding;
    private HomeFragmentRequestViewModel requestViewModel;
    private LifecycleProvider lifecycleProvider;

    /**
     * Left empty because rendering is driven by the observers attached in initRootView and by
     * refreshData.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void refreshData() {
        Log.i("sceneFragment", "刷新数据");
        //直接从缓存加载
        loadCacheData();
    }

    /**
     * @Describe 通过接口获取数据
     */
    public void onlyRefreshData() {
        Log.i("sceneFragment", "刷新数据");
        //调用接口获取数据
        requestViewModel.getScene(lifecycleProvider);
    }

    /**
     * @Describe 无缓存则显示无数据，有缓存则显示缓存的数据
     */
    private void loadCacheData() {
        List<SceneEntity> valueCache = SceneInfoCache.getValueCache();
        if (valueCache == null || valueCache.size() == 0) {
            Log.i("sceneFragment", "无数据返回");
            mBinding.noData.setVisibility(View.VISIBLE);
            // Clearing the adapter removes previously shown scenes, so none stay visible behind
            // the no-data view.
            mBinding.recyclerView.setAdapter(null);
            return;
        }
        mBinding.noData.setVisibility(View.GONE);
        // For example, 9 cached scenes are cut to a view of the first six, giving three rows of
        // two. The cache itself keeps all nine.
        if (valueCache.size() > 6) {
            valueCache = valueCache.subList(0, 6);
        }

        MainSceneAdapter adapter = new MainSceneAdapter(App.getContext(), valueCache);
        GridLayoutManager layoutManager = new GridLayoutManager(App.getContext(), 2);
        // Tile taps are routed back to this fragment's onItemClick.
        adapter.setOnRecyclerViewClickListener(this);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public View initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.scene_fragment_layout, container, false);
        mBinding.setVariable(BR.click, new ClickProxy());
        requestViewModel = new ViewModelProvider(this).get(HomeFragmentRequestViewModel.class);
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        mBinding.setLifecycleOwner(this);
        loadAnimation(requestViewModel);
        // Observers are attached while the view is being created, so responses to later requests
        // always find a listener.
        initObserver();
        return mBinding.getRoot();
    }

    /**
     * @Describe 初始化监听
     */
    private void initObserver() {
        requestViewModel.getSceneCmdResponseData().observe(this, new Observer<ResponseEntity<String>>() {
            @Override
            public void onChanged(ResponseEntity<String> stringResponseEntity) {
                if (stringResponseEntity == null) {
                    return;
                }
                String code = stringResponseEntity.getCode();
                // Any code other than "true" or "false", including null, shows the unknown-error
                // toast.
                if ("false".equals(code)) {
                    com.sollanor.module_base.utils.ToastUtils.showShort(getString(R.string.scene_execute_fail));
                } else if ("true".equals(code)) {
                    com.sollanor.module_base.utils.ToastUtils.showShort(getString(R.string.scene_execute_success));
                } else {
                    com.sollanor.module_base.utils.ToastUtils.showShort(getString(R.string.unknown_error));
                }
            }
        });
        requestViewModel.getSceneResponseData().observe(this, new Observer<ResponseEntity<List<SceneEntity>>>() {
            @Override
            public void onChanged(ResponseEntity<List<SceneEntity>> listResponseEntity) {
                // The emitted list is ignored; rendering always reads SceneInfoCache, like
                // refreshData.
                loadCacheData();
            }
        });
    }

    @Override
    public void backClick() {

    }

    /**
     * Part of OnRecyclerViewClickListener; this grid has no groups, so the method does nothing.
     */
    @Override
    public void onGroupItemClick(SceneEntity item, int groupPosition, int childPosition, ICallback listener) {

    }

    /**
     * Only the scene id is sent. The outcome appears through the command observer's toast, not
     * here.
     */
    @Override
    public void onItemClick(SceneEntity item, int position, int status) {
        //执行场景
        requestViewModel.cmdSceneList(lifecycleProvider, item.getId());
    }

    /**
     * Bound as the layout's click variable; more opens the full scene list screen.
     */
    public class ClickProxy {

        public void more() {
            startActivity(new Intent(App.getContext(), DetailSceneActivity.class));
        }
    }

}
