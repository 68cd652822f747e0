/*
 * Gives each screen its device, a title bar view model and a loading dialog. onCreate reads the
 * device extra, which stays null when the intent carries none, and points the activity-scoped
 * TitleViewModel at this activity for back and menu taps. Subclasses call loadAnimation with a
 * request view model to tie the dialog to its loading flag.
 */
package cn.peldatra.mxpad.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import cn.peldatra.mxpad.constant.Constant;
import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.listener.ClickProxy;
import cn.peldatra.mxpad.state.TitleViewModel;

/**
 * 界面基类: the device from the "device" extra, the title bar's back and menu, and the loading state.
 */
public class BaseActivity extends FragmentActivity implements ClickProxy {

    protected DeviceEntity deviceEntity;

    protected TitleViewModel titleViewModel;

    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceEntity = (DeviceEntity) getIntent().getSerializableExtra(Constant.DEVICE);
        titleViewModel = new ViewModelProvider(this).get(TitleViewModel.class);
        // Set again on every onCreate, so after recreation the retained view model calls the new
        // activity rather than the old one.
        titleViewModel.setClickProxy(this);
    }

    /**
     * Shows a loading dialog while the request view model's isLoading is true.
     */
    protected void loadAnimation(BaseRequestViewModel vm) {
        vm.isLoading.observe(this, loading -> {
            if (loadingDialog == null) {
                loadingDialog = new ProgressDialog(this);
            }
            // The dialog is not shown once the activity is finishing, and a null or false flag
            // dismisses it.
            if (Boolean.TRUE.equals(loading) && !isFinishing()) {
                loadingDialog.show();
            } else {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) loadingDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void menu() {
    }

    @Override
    public void backClick() {
        finish();
    }
}
