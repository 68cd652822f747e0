/*
 * Settings screen for the tablet itself and for app-level actions. The volume and brightness seek
 * bars apply each change live and save it to LocalRepository when released. Brightness is stored
 * on a 0–200 scale but shown at half scale on its seek bar. A version check compares the server's
 * version with the installed version name and, after a confirm dialog and storage permission,
 * starts a download. A later InstallApkEvent arriving through EventBus installs the file, taking a
 * detour through the unknown-sources settings page on Android O and above, which comes back
 * through request code 3.
 */
package cn.peldatra.mxpad.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import cn.peldatra.mxpad.BR;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.base.BaseActivity;
import cn.peldatra.mxpad.constant.cache.CommonParamManager;
import cn.peldatra.mxpad.constant.cache.DeviceInfoCache;
import cn.peldatra.mxpad.constant.cache.SceneInfoCache;
import cn.peldatra.mxpad.databinding.ActivitySettingBinding;
import cn.peldatra.mxpad.entity.AppVersionEntity;
import cn.peldatra.mxpad.factoryBean.InstallApkEvent;
import cn.peldatra.mxpad.listener.OnDialogClickListener;
import cn.peldatra.mxpad.repository.LocalRepository;
import cn.peldatra.mxpad.requestModel.HomeFragmentRequestViewModel;
import cn.peldatra.mxpad.state.SettingViewModel;
import cn.peldatra.mxpad.utils.AudioMngHelper;
import cn.peldatra.mxpad.utils.BrightnessTools;
import cn.peldatra.mxpad.utils.CheckUtils;
import cn.peldatra.mxpad.utils.DownLoadApk;
import cn.peldatra.mxpad.utils.InstallUtil;
import cn.peldatra.mxpad.widget.CustomDialog;

import com.sollanor.module_base.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.functions.Consumer;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {

    private ActivitySettingBinding binding;
    private SettingViewModel viewModel;
    private HomeFragmentRequestViewModel requestViewModel;
    private LifecycleProvider lifecycleProvider;
    /**
     * Sets media volume on a 0–100 scale through setVoice100.
     */
    private AudioMngHelper audioMngHelper;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =
                DataBindingUtil.setContentView(this, R.layout.activity_setting);
        viewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        titleViewModel.title.set(getString(R.string.set_str));
        viewModel.titleView.setValue(titleViewModel);
        binding.setVariable(BR.click, new ClickProxy());
        binding.setVm(viewModel);
        requestViewModel =
                new ViewModelProvider(this).get(HomeFragmentRequestViewModel.class);
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        audioMngHelper = new AudioMngHelper(App.getContext());
        loadData();
        // Registered after the widgets are set up and unregistered in onDestroy before super runs,
        // so install events reach only a live screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CommonParamManager.setRestartThreadCache(false);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            // Android wraps SSIDs in quotes and reports "<unknown ssid>" when the name is
            // unavailable. For example, "\"MyWifi\"" is shown as MyWifi, while the unknown marker
            // or a null WifiInfo shows the no-account text.
            if (!"<unknown ssid>".equals(CheckUtils.checkNull(wifiInfo.getSSID()).replace("\"", ""))) {
                binding.tvNet.setText(CheckUtils.checkNull(wifiInfo.getSSID()).replace("\"", ""));
            } else {
                binding.tvNet.setText(getString(R.string.no_account));
            }
        } else {
            binding.tvNet.setText(getString(R.string.no_account));
        }
    }

    private void loadData() {
        binding.voiceSeekBar.setProgress(LocalRepository.getInstance().getVoice
                ());
        // Integer division halves the stored 0–200 value. For example, a stored 151 shows as
        // progress 75.
        binding.lightSeekBar.setProgress(LocalRepository.getInstance().getLight() / 2);
        binding.nightSlide.setOnlyState(LocalRepository.getInstance().getNightMode());//给开关默认值
        if (binding.nightSlide.isOpen()) {
            binding.tvNightState.setText(getString(R.string.open_str));
        } else {
            binding.tvNightState.setText(getString(R.string.close_str));
        }
        // A null or empty token shows the no-account text; otherwise the token itself is
        // displayed.
        if (!"".equals(CheckUtils.checkNull(LocalRepository.getInstance().getToken()))) {
            binding.tvAccount.setText(CheckUtils.checkNull(LocalRepository.getInstance().getToken()));
        } else {
            binding.tvAccount.setText(getString(R.string.no_account));
        }
        viewModel.version.setValue(versionName(SettingActivity.this));
        binding.voiceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // SeekBar also calls this for programmatic setProgress calls, so closeVoice and
                // openVoice set the volume here as well as directly.
                Log.i("voice", seekBar.getProgress() + "  " + progress);
                //实时更改媒体音量
                audioMngHelper.setVoice100(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // Saved only on release, not on every intermediate step.
                LocalRepository.getInstance().saveVoice(progress);
            }
        });
        binding.nightSlide.setOnSlideListener((slideSwitch, isOpen) -> {

            if (isOpen) {
                binding.tvNightState.setText(getString(R.string.open_str));
            } else {
                binding.tvNightState.setText(getString(R.string.close_str));
            }
            // Each toggle is saved immediately, with no confirmation.
            LocalRepository.getInstance().saveNightMode(isOpen);
        });
        binding.lightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //实时更改屏幕亮度
                BrightnessTools.setBrightness(SettingActivity.this, progress * 2);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //需值0-200
                LocalRepository.getInstance().saveLight(seekBar.getProgress() * 2);
            }
        });
        // A "true" reply with a version equal to the installed name shows an up-to-date message;
        // any other version string, older or newer, counts as an update. A "false" reply shows a
        // query failure, and other codes are ignored.
        requestViewModel.getVersionResponseData().observe(this, responseEntity -> {

            if (responseEntity == null) {
                return;
            }
            String code = responseEntity.getCode();
            if ("true".equals(code)) {
                Log.i("version", (responseEntity.getResponse() != null ? responseEntity.getResponse().getDownloadurl() : null) + "  okk");
                AppVersionEntity entity = responseEntity.getResponse();

                if (entity != null) {
                    if (viewModel.version.getValue().equals(entity.getVesion())) {
                        ToastUtils.showShort(getString(R.string.current_new_version));
                    } else {
                        String downloadUrl = entity.getDownloadurl();
                        if (!TextUtils.isEmpty(downloadUrl)) {
                            updateUrl(downloadUrl);
                        } else {
                            ToastUtils.showShort(getString(R.string.update_fail_by_service));
                        }
                    }
                }
            } else if ("false".equals(code)) {
                ToastUtils.showShort(getString(R.string.query_fail));
            }
        });
    }

    /**
     * "下载最新版本";
     */
    private void updateUrl(String url) {
        // The dialog closes on the positive button only when the permissions are granted, so a
        // refusal leaves it open for another try.
        new CustomDialog(this, true, getString(R.string.version_updates), getString(R.string.have_new_version), new OnDialogClickListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog, String string) {
                RxPermissions rxPermission = new RxPermissions(SettingActivity.this);
                rxPermission
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) { // 在android 6.0之前会默认返回true
                                    // 已经获取权限
                                    DownLoadApk.download(App.getApp(), url, getString(R.string.version_updates), getString(R.string.app_name));
                                    dialog.dismiss();
                                } else {
                                    // 未获取权限
                                    ToastUtils.showShort("请允许读写文件再更新版本");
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from Wi-Fi settings, 2 from night mode, which re-reads the saved
        // switch state, and 3 from the unknown-sources settings page opened in onEvent.
        switch (requestCode) {
            case 1:
                //来源于网络配置  不处理
                break;
            case 2:
                //来源于夜间模式设置
                binding.nightSlide.setOnlyState(LocalRepository.getInstance().getNightMode());//给开关默认值
                if (binding.nightSlide.isOpen()) {
                    binding.tvNightState.setText(getString(R.string.open_str));
                } else {
                    binding.tvNightState.setText(getString(R.string.close_str));
                }
                break;
            case 3:
                // The same path is built in onEvent; both must name the same downloaded file.
                String path = Environment.getExternalStorageDirectory() + "/Download/"
                        + App.getApp().getResources().getString(R.string.app_name) + ".apk";
                File apkFile = new File(path);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On returning from the settings page the permission is checked again, and a
                    // toast is shown if it is still denied.
                    boolean installAllowed = App.getApp().getPackageManager().canRequestPackageInstalls();
                    if (installAllowed) {
                        InstallUtil.installApk(App.getApp(), apkFile);//执行安装
                    } else {
                        ToastUtils.showShort(getString(R.string.no_install_app));
                    }
                } else {
                    InstallUtil.installApk(App.getApp(), apkFile);//执行安装
                }
                break;
        }
    }


    /**
     * 获取当前应用程序的版本号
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
     * Runs on the main thread so that it can start activities; unsuccessful events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InstallApkEvent event) {
        if (event != null) {
            if (event.isSuccess()) {
                String path = Environment.getExternalStorageDirectory() + "/Download/"
                        + App.getApp().getResources().getString(R.string.app_name) + ".apk";
                File apkFile = new File(path);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    boolean installAllowed = App.getApp().getPackageManager().canRequestPackageInstalls();
                    if (installAllowed) {
                        InstallUtil.installApk(App.getApp(), apkFile);//执行安装
                    } else {
                        // Without install permission, this opens the system page for this package;
                        // the install is retried in onActivityResult under request code 3.
                        Uri packageURI = Uri.parse("package:" + App.getApp().getPackageName());
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                        startActivityForResult(intent, 3);
                    }
                } else {
                    InstallUtil.installApk(App.getApp(), apkFile);//执行安装
                }
            }
        }
    }

    public class ClickProxy {

        public void login() {

            Intent intent = new Intent(App.getContext(), LoginActivity.class);
            // The setFlag extra marks that the login screen was opened from settings.
            intent.putExtra("setFlag", true);
            startActivity(intent);
        }

        public void netSet() {
            Intent intent = new Intent(App.getContext(), WifiSetActivity.class);
            startActivityForResult(intent, 1);
        }

        public void nightMode() {
            Intent intent =
                    new Intent(App.getContext(), NightModeActivity.class);
            startActivityForResult(intent, 2);
        }

        public void device() {
            startActivity(new Intent(App.getContext(), DeviceInfoActivity.class));
        }

        /**
         * Clears both the device and the scene caches, with no confirmation or follow-up refresh
         * here.
         */
        public void clear() {
            DeviceInfoCache.clearValueCache();
            SceneInfoCache.clearValueCache();
        }

        public void version() {
            requestViewModel.getVersion(lifecycleProvider);
        }

        public void closeVoice() {
            // Setting progress also fires the listener's setVoice100(0), so the direct call
            // repeats it.
            binding.voiceSeekBar.setProgress(0);
            LocalRepository.getInstance().saveVoice(0);
            audioMngHelper.setVoice100(0);
        }

        public void openVoice() {
            binding.voiceSeekBar.setProgress(100);
            LocalRepository.getInstance().saveVoice(100);
            audioMngHelper.setVoice100(100);

        }

        public void closeLight() {
            binding.lightSeekBar.setProgress(0);
            LocalRepository.getInstance().saveLight(0);
            BrightnessTools.setBrightness(SettingActivity.this, 0);

        }

        public void openLight() {
            binding.lightSeekBar.setProgress(100);
            // Progress 100 on the half-scale bar corresponds to the stored value 200.
            LocalRepository.getInstance().saveLight(200);
            BrightnessTools.setBrightness(SettingActivity.this, 200);
        }
    }
}
