/*
 * Runs the home screen: weather, clock and date text, update checks and the night brightness
 * switch. initRootView wires the display view model into the binding and creates the request view
 * model and lifecycle provider. loadData starts the weather and version requests, registers with
 * EventBus and observes both responses. A newer version offers a download dialog, and an
 * InstallApkEvent leads to installing the downloaded APK once its package name and signatures
 * match the running app. On Android 8.0 and later, it may detour through the unknown-sources
 * settings screen and resume in onActivityResult. MainEventBusBean events refresh time and date,
 * optionally re-query the weather, and switch brightness for night mode.
 */
package cn.peldatra.mxpad.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.peldatra.mxpad.BR;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.base.BaseLazyFragment;
import cn.peldatra.mxpad.databinding.HomeFragmentLayoutBinding;
import cn.peldatra.mxpad.entity.AppVersionEntity;
import cn.peldatra.mxpad.entity.ResponseEntity;
import cn.peldatra.mxpad.factoryBean.InstallApkEvent;
import cn.peldatra.mxpad.factoryBean.MainEventBusBean;
import cn.peldatra.mxpad.listener.OnDialogClickListener;
import cn.peldatra.mxpad.repository.LocalRepository;
import cn.peldatra.mxpad.requestModel.HomeFragmentRequestViewModel;
import cn.peldatra.mxpad.state.HomeFragmentViewModel;
import cn.peldatra.mxpad.ui.activity.MusicActivity;
import cn.peldatra.mxpad.ui.activity.SettingActivity;
import cn.peldatra.mxpad.utils.BrightnessTools;
import cn.peldatra.mxpad.utils.DateUtils;
import cn.peldatra.mxpad.utils.DownLoadApk;
import cn.peldatra.mxpad.utils.InstallUtil;
import cn.peldatra.mxpad.widget.CustomDialog;
import cn.peldatra.mxpad.ttSpeak.UnderStandSpeech;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe 首页
 */
public class HomeFragment extends BaseLazyFragment {

    /**
     * Its weather, time and date observables are bound into the layout through setVm, so setting
     * them updates the screen.
     */
    private HomeFragmentViewModel viewModel;
    private HomeFragmentRequestViewModel requestViewModel;
    private LifecycleProvider lifecycleProvider;

    @Override
    public View initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HomeFragmentLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.home_fragment_layout, container, false);
        viewModel = new ViewModelProvider(this).get(HomeFragmentViewModel.class);
        requestViewModel = new ViewModelProvider(this).get(HomeFragmentRequestViewModel.class);
        //绑定生命周期
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        binding.setVm(viewModel);
        binding.setVariable(BR.click, new ClickProxy());
        //初始化动画
        loadAnimation(requestViewModel);
        // Needed so LiveData expressions in the layout follow this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        //获取首页天气和版本更新接口
        requestViewModel.queryWeather(lifecycleProvider);
        // Both requests start before the observers below are attached; the results arrive through
        // the response LiveData the observers watch.
        requestViewModel.getVersion(lifecycleProvider);
        //订阅事件总线
        EventBus.getDefault().register(this);
        requestViewModel.getWeatherResponseData().observe(HomeFragment.this, new Observer<ResponseEntity<String>>() {
            @Override
            public void onChanged(ResponseEntity<String> stringResponseEntity) {
                if (stringResponseEntity == null) {
                    return;
                }
                String msg = stringResponseEntity.getMsg();
                // A null or empty message keeps the previous weather text instead of blanking it.
                if (!TextUtils.isEmpty(msg)) {
                    viewModel.weather.set(msg);
                }
            }
        });
        requestViewModel.getVersionResponseData().observe(HomeFragment.this, new Observer<ResponseEntity<AppVersionEntity>>() {
            @Override
            public void onChanged(ResponseEntity<AppVersionEntity> appVersionEntityResponseEntity) {
                if (appVersionEntityResponseEntity == null) {
                    return;
                }
                String code = appVersionEntityResponseEntity.getCode();
                // The response code is a string: "true" goes on to compare versions, "false" shows
                // a query-failure toast, and any other value is ignored.
                if ("true".equals(code)) {
                    String version = versionName(App.getContext());
                    AppVersionEntity response = appVersionEntityResponseEntity.getResponse();
                    Log.i("version", (response != null ? response.getDownloadurl() : null) + "  okk");
                    if (response == null) {
                        return;
                    }
                    String versionCode = response.getVesion();
                    // Plain string equality, not an ordering. For example, installed "1.2" against
                    // server "1.1" still counts as different and offers the download.
                    if (version.equals(versionCode)) {
                        return;
                    }
                    String url = response.getDownloadurl();
                    // A newer version without a download URL shows a server-side update failure
                    // toast instead of the dialog.
                    if (!TextUtils.isEmpty(url)) {
                        //弹框显示
                        updateUrl(url);
                    } else {
                        com.sollanor.module_base.utils.ToastUtils.showShort(getString(R.string.update_fail_by_service));
                    }
                } else if ("false".equals(code)) {
                    com.sollanor.module_base.utils.ToastUtils.showShort(getString(R.string.query_fail));
                }
            }
        });
    }

    @Override
    public void refreshData() {
        Log.i("homeFragment", "刷新数据");
    }

    /**
     * Reads this app's versionName from PackageManager; it returns null when the package lookup
     * throws NameNotFoundException.
     */
    public static String versionName(Context context) {
        PackageManager manager = context.getPackageManager();
        String name = null;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * @param url
     * @Describe 客户端更新
     */
    private void updateUrl(String url) {
        // The dialog takes the activity, a flag, a title, a message and a listener. Only the
        // positive button starts the permission request.
        new CustomDialog(getActivity(), true, getString(R.string.version_updates),
                getString(R.string.have_new_version), new OnDialogClickListener() {

            @Override
            public void onPositiveClick(DialogInterface dialog, String inputText) {
                // RxPermissions emits true only when every requested permission is granted. If
                // either is refused, the dialog stays open and a toast asks for file access.
                new RxPermissions(HomeFragment.this.getActivity())
                        .request("android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE")
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    // The dialog is dismissed only after the download has been
                                    // started. The install paths below look for
                                    // Download/<app_name>.apk under external storage.
                                    DownLoadApk.download(App.getApp(), url, getString(R.string.version_updates), getString(R.string.app_name));
                                    dialog.dismiss();
                                } else {
                                    com.sollanor.module_base.utils.ToastUtils.showShort("请允许读写文件再更新版本");
                                }
                            }
                        });
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 must match the one passed to startActivityForResult in onEvent. This is
        // the return from the unknown-sources settings screen.
        if (requestCode == 3) {
            //获取文件路径
            String path = Environment.getExternalStorageDirectory() + "/Download/" + App.getApp().getResources().getString(R.string.app_name) + ".apk";
            File file = new File(path);
            // The signature check is repeated here because the file on disk is read again after
            // returning from settings.
            if (!isSignedUpdate(file)) {
                com.sollanor.module_base.utils.ToastUtils.showShort(getString(R.string.update_fail_by_service));
                return;
            }
            //兼容8.0或以上 安装应用权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //检查是否有未知应用安装权限
                PackageManager packageManager = App.getApp().getPackageManager();
                boolean installAllowed = packageManager.canRequestPackageInstalls();
                // If the permission is still denied, only a toast is shown and settings are not
                // reopened, so the user is not sent round the same screen again.
                if (installAllowed) {
                    InstallUtil.installApk(App.getApp(), file);
                } else {
                    com.sollanor.module_base.utils.ToastUtils.showShort(getString(R.string.no_install_app));
                }
            } else {
                InstallUtil.installApk(App.getApp(), file);
            }
        }
    }

    /**
     * Triggered by a posted InstallApkEvent; events that are null or not successful are dropped
     * before any file access.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InstallApkEvent event) {
        if (event == null) {
            return;
        }
        if (!event.isSuccess()) {
            return;
        }
        //获取文件路径
        String path = Environment.getExternalStorageDirectory() + "/Download/" + App.getApp().getResources().getString(R.string.app_name) + ".apk";
        File file = new File(path);
        if (!isSignedUpdate(file)) {
            com.sollanor.module_base.utils.ToastUtils.showShort(getString(R.string.update_fail_by_service));
            return;
        }
        //兼容8.0或以上 安装应用权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //检查是否有未知应用安装权限
            PackageManager packageManager = App.getApp().getPackageManager();
            boolean installAllowed = packageManager.canRequestPackageInstalls();
            if (installAllowed) {
                InstallUtil.installApk(App.getApp(), file);
            } else {
                // The package: URI opens the unknown-sources setting for this app specifically.
                // The result comes back to onActivityResult with code 3.
                Uri packageURI = Uri.parse("package:" + App.getApp().getPackageName());
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                // A detached fragment cannot start an activity, so the settings screen is skipped
                // when there is no host activity.
                if (getActivity() == null) {
                    return;
                }
                startActivityForResult(intent, 3);
            }
        } else {
            InstallUtil.installApk(App.getApp(), file);
        }
    }

    /**
     * @Describe 校验安装包与当前应用包名及签名一致
     */
    private static boolean isSignedUpdate(File file) {
        PackageManager pm = App.getApp().getPackageManager();
        String packageName = App.getApp().getPackageName();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !packageName.equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * @Describe 接收事件返回的时间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainEventBusBean event) {
        if (event == null) {
            return;
        }
        Log.i("时间", "success");
        viewModel.time.set(DateUtils.getCurrentTime());
        viewModel.date.set(DateUtils.getCurrentDate());
        //判断是否更新天气
        if (event.isUpdateWeather()) {
            //网络查询天气
            requestViewModel.queryWeather(lifecycleProvider);
        }
        //夜间模式: 开始时调到最暗, 结束时恢复保存的亮度
        if (event.isMakeDownLight()) {
            // Brightness 0 is the darkest setting. saveDark records that night mode is active.
            BrightnessTools.setBrightness(getActivity(), 0);
            LocalRepository.getInstance().saveDark(true);
        }
        if (event.isMakeUpLight()) {
            // Restores the brightness stored in LocalRepository. If one event sets both flags,
            // this runs second, so the screen ends at the saved level with dark stored as false.
            BrightnessTools.setBrightness(getActivity(), LocalRepository.getInstance().getLight());
            LocalRepository.getInstance().saveDark(false);
        }
    }

    @Override
    public void backClick() {

    }

    @Override
    public void onDestroy() {
        // EventBus unregistration happens here instead of in onDestroyView, so subscriptions last
        // as long as the fragment instance.
        super.onDestroy();
        //取消订阅事件总线
        EventBus.getDefault().unregister(this);
    }

    /**
     * Bound as the layout's click variable; music and setting each open their activity.
     */
    public class ClickProxy {

        public void music() {
            startActivity(new Intent(App.getContext(), MusicActivity.class));
        }

        public void setting() {
            startActivity(new Intent(App.getContext(), SettingActivity.class));
        }

        /**
         * Re-initialises the speech understanding singleton with the application context.
         */
        public void closeSetting() {
            //重新初始化语音理解
            UnderStandSpeech.getInstance().initUnderStandSpeech(App.getContext());
        }
    }

}
