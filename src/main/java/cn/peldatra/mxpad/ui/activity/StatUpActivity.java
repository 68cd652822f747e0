/*
 * Acts as the launch screen: it asks for runtime permissions and, once all are granted, applies
 * first-run volume and brightness defaults, then opens either the login screen or the main screen.
 * The route depends only on whether LocalRepository holds a user id, and the activity finishes
 * itself after starting the next one.
 */
package cn.peldatra.mxpad.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.base.BaseActivity;
import cn.peldatra.mxpad.repository.LocalRepository;
import cn.peldatra.mxpad.utils.AudioMngHelper;
import cn.peldatra.mxpad.utils.BrightnessTools;
import cn.peldatra.mxpad.utils.ToastUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class StatUpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stat_up);
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE
        ).subscribe(granted -> {
            // RxPermissions emits a single boolean that is true only when every listed permission
            // is granted; if any is denied, a toast with the app name is shown and the app stays
            // on this screen.
            if (granted) {
                login();
            } else {
                ToastUtils.showShort(getString(R.string.app_name));
            }
        });
    }


    private void login() {
        // -1 is taken as no saved volume: the block sets brightness 200 and volume 50 and saves
        // both, so later launches skip it once 50 is stored.
        if (LocalRepository.getInstance().getVoice() == -1) {
            Log.e("重制参数", "success");
            AudioMngHelper audioMngHelper = new AudioMngHelper(App.getContext());
            BrightnessTools.setBrightness(this, 200);
            audioMngHelper.setVoice100(50);
            LocalRepository.getInstance().saveVoice(50);
            LocalRepository.getInstance().saveLight(200);
        }

        // Observable.empty emits no items, so onComplete is the only callback that does work.
        // delay postpones completion by 1 ms, and observeOn delivers it on the main thread, where
        // startActivity and finish run.
        Observable.empty()
                .delay(1, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull Object o) {

                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {

                        // A null or empty user id leads to login. In both branches this screen
                        // finishes, so Back does not return to it.
                        if (TextUtils.isEmpty(LocalRepository.getInstance().getUserId())) {
                            startActivity(new Intent(StatUpActivity.this, LoginActivity.class));
                            finish();
                        } else {
                            startActivity(new Intent(StatUpActivity.this, MainActivity.class));
                            finish();
                        }
                    }
                });
    }

}
