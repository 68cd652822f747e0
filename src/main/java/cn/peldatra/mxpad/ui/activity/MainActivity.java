/*
 * Hosts the scene, home and device fragments in a ViewPager2, starting on the home page, with
 * three indicator dots where the disabled dot marks the current page. Each page change re-enables
 * the previous page's dot and disables the new one. Opening the scene or device page then starts
 * the login screen when no user id is stored, and otherwise refreshes that fragment. onCreate also
 * starts two services and registers a broadcast receiver that refetches scenes or shows a toast;
 * the receiver is unregistered in onDestroy. findAudioRecord probes sample rates, sample formats
 * and channel layouts until it finds an AudioRecord that initializes.
 */
package cn.peldatra.mxpad.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import cn.peldatra.mxpad.BR;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.adapter.MainFragmentPageAdapter;
import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.base.BaseActivity;
import cn.peldatra.mxpad.databinding.ActivityMainBinding;
import cn.peldatra.mxpad.repository.LocalRepository;
import cn.peldatra.mxpad.requestModel.HomeFragmentRequestViewModel;
import cn.peldatra.mxpad.state.MainViewModel;
import cn.peldatra.mxpad.ui.fragment.DeviceFragment;
import cn.peldatra.mxpad.ui.fragment.HomeFragment;
import cn.peldatra.mxpad.ui.fragment.SceneFragment;
import cn.peldatra.mxpad.ui.service.MainService;
import cn.peldatra.mxpad.ui.service.MusicService;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sollanor.module_base.utils.ToastUtils;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 主界面，作为其它fragment的容器
 * </pre>
 */

public class MainActivity extends BaseActivity {
    private ActivityMainBinding binding;
    private MainViewModel viewModel;
    private HomeFragmentRequestViewModel requestViewModel;
    private LifecycleProvider lifecycleProvider;
    private static boolean wifiState = true;
    /**
     * Rates are tried from lowest to highest, so the lowest rate that works is the one returned.
     */
    private static int[] mSampleRates = new int[]{8000, 11025, 22050, 44100};
    /**
     * Starts at 1 to match setCurrentItem(1) and the disabled home dot, so the first page change
     * re-enables the correct dot.
     */
    private int selectedPage = 1;
    private List<Fragment> fragments = new ArrayList<>();

    {
        // List order fixes the page indices: 0 scene, 1 home, 2 device. The casts in the page
        // callback rely on this order.
        fragments.add(new SceneFragment());
        fragments.add(new HomeFragment());
        fragments.add(new DeviceFragment());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        requestViewModel = new ViewModelProvider(this).get(HomeFragmentRequestViewModel.class);
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        loadAnimation(requestViewModel);
        binding.setLifecycleOwner(this);
        binding.setVariable(BR.click, new ClickProxy());
        binding.setVm(viewModel);
        //创建适配器
        MainFragmentPageAdapter pageAdapter = new MainFragmentPageAdapter(this, fragments);
        binding.viewPage2.setAdapter(pageAdapter);
        // The false argument jumps straight to the home page without a scroll animation.
        binding.viewPage2.setCurrentItem(1, false);
        binding.ivPointHome.setEnabled(false);
        // The status bar height in px and dp is only logged here.
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
        int dp = QMUIDisplayHelper.px2dp(this, statusbarHeight);
        Log.i("getHeaderHeight", statusbarHeight + " " + "mainFragment" + dp);
        initData();
        // From Android 13 a receiver says whether other apps may reach it; this one hears the app's own.
        IntentFilter filter = new IntentFilter("sollanor.broadcast.listener");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(messageReportListener, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(messageReportListener, filter);
        }
        //设置监听
        binding.viewPage2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The user id is read on every page change, so logging in or out takes effect on
                // the next swipe.
                String userId = LocalRepository.getInstance().getUserId();
                //重置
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
                }

                //设置
                switch (position) {
                    case 0:
                        binding.ivPointScene.setEnabled(false);
                        //判断是否已经登录
                        if (TextUtils.isEmpty(userId)) {
                            // The pager stays on the scene page behind the login screen; the
                            // fragment is refreshed only on a later selection once a user id
                            // exists.
                            startActivity(new Intent(App.getContext(), LoginActivity.class));
                        } else {
                            // The cast relies on index 0 holding the SceneFragment created in the
                            // initializer.
                            SceneFragment sceneFragment = (SceneFragment) fragments.get(0);
                            sceneFragment.onlyRefreshData();
                        }
                        break;
                    case 1:
                        binding.ivPointHome.setEnabled(false);
                        break;
                    case 2:
                        binding.ivPointDevice.setEnabled(false);
                        //判断是否已经登录
                        if (TextUtils.isEmpty(userId)) {
                            startActivity(new Intent(App.getContext(), LoginActivity.class));
                        } else {
                            DeviceFragment deviceFragment = (DeviceFragment) fragments.get(2);
                            deviceFragment.onlyRefreshData();
                        }

                        break;
                }

                // Remembered so the next callback knows which dot to re-enable.
                selectedPage = position;
            }
        });
    }

    /**
     * Tries the combinations in nested order (4 rates, then 2 formats, then 2 channel layouts, 16
     * in all) and returns the first recorder in STATE_INITIALIZED; each recorder that fails to
     * initialize is released. Returns null if none works. The caller owns the returned recorder
     * and has to release it.
     */
    public AudioRecord findAudioRecord() {
        for (int rate : mSampleRates) {

            for (short audioFormat : new short[]{AudioFormat.ENCODING_PCM_8BIT, AudioFormat.ENCODING_PCM_16BIT}) {
                for (short channelConfig : new short[]{AudioFormat.CHANNEL_IN_MONO, AudioFormat.CHANNEL_IN_STEREO}) {

                    try {
                        int bufferSize;
                        int minBufferSize = AudioRecord.getMinBufferSize(rate, channelConfig, audioFormat);


                        // Rounds the minimum buffer size up to a power of two between 256 and
                        // 16384; for example, a minimum of 3000 becomes 4096. A minimum above
                        // 16384, such as 20000, is used as it is.
                        if (minBufferSize > 0 && minBufferSize <= 256) {
                            bufferSize = 256;

                        } else if (minBufferSize > 256 && minBufferSize <= 512) {
                            bufferSize = 512;

                        } else if (minBufferSize > 512 && minBufferSize <= 1024) {
                            bufferSize = 1024;

                        } else if (minBufferSize > 1024 && minBufferSize <= 2048) {
                            bufferSize = 2048;

                        } else if (minBufferSize > 2048 && minBufferSize <= 4096) {
                            bufferSize = 4096;

                        } else if (minBufferSize > 4096 && minBufferSize <= 8192) {
                            bufferSize = 8192;

                        } else if (minBufferSize > 8192) {
                            bufferSize = 16384;

                            if (minBufferSize > 16384) {
                                bufferSize = AudioRecord.getMinBufferSize(rate, channelConfig, audioFormat);

                            }
                        } else {
                            // A non-positive minimum (an error code) falls through here and is
                            // queried again, so the error value itself becomes bufferSize.
                            bufferSize = AudioRecord.getMinBufferSize(rate, channelConfig, audioFormat);


                        }

                        // ERROR_BAD_VALUE means this combination is unsupported, so the loop skips
                        // it; any other failure surfaces as an exception caught below.
                        if (bufferSize == AudioRecord.ERROR_BAD_VALUE) {
                            continue;
                        }

                        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, rate, channelConfig, audioFormat, bufferSize);
                        if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {

                            Log.d("found", "rate: " + rate + " channelConfig: " + channelConfig + " bufferSize: " + bufferSize + " audioFormat: " + audioFormat);
                            return recorder;
                        }
                        recorder.release();
                    } catch (Exception e) {
                        // A failing combination is only logged, and the loop goes on to the next
                        // one.
                        Log.d("audioSetup", rate + "Exception, keep trying.", e);
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    public class ClickProxy {
    }

    /**
     * The action is told apart by the "broadcast_intent_code" extra: "initSceneSuccess" refetches
     * scenes only when a user id is stored, and every other code shows the scene-executed toast.
     */
    BroadcastReceiver messageReportListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String code = bundle.getString("broadcast_intent_code");
            if ("initSceneSuccess".equals(code)) {
                //网关场景初始化结束, 重新获取场景列表
                if (!TextUtils.isEmpty(LocalRepository.getInstance().getUserId())) {
                    requestViewModel.getScene(lifecycleProvider);
                }
            } else {
                ToastUtils.showShort(getString(R.string.scene_execute_success));
            }
        }
    };


    /**
     * Returns to the home page when the activity is brought back with a new intent. The explicit
     * disable covers the case where the pager is already on home and no page callback fires.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        binding.viewPage2.setCurrentItem(1, false);
        binding.ivPointHome.setEnabled(false);
    }

    /**
     * Both services are started each time this activity is created.
     */
    private void initData() {
        //一进入页面，就启动service
        Intent service = new Intent(App.getContext(), MainService.class);
        startService(service);
        //启动音频播放服务
        Intent musicService = new Intent(App.getContext(), MusicService.class);
        startService(musicService);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in onCreate, so the receiver lives exactly as long as
        // this activity.
        unregisterReceiver(messageReportListener);
    }
}
