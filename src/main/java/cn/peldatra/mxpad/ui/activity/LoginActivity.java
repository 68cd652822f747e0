/*
 * Login screen with account and password fields, a clear icon for each field, and a login button
 * that is enabled only while both fields contain text. onCreate binds the layout, attaches the
 * text and focus listeners, and then initObserver pre-fills both fields from LocalRepository and
 * waits for the login response. A "true" response stores the trimmed password and replaces this
 * screen with MainActivity, while "false" shows the server message. When the intent carries
 * setFlag=true, the screen shows a back image and hides the next entry.
 */
package cn.peldatra.mxpad.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import cn.peldatra.mxpad.BR;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.base.BaseActivity;
import cn.peldatra.mxpad.databinding.ActivityLoginBinding;
import cn.peldatra.mxpad.repository.LocalRepository;
import cn.peldatra.mxpad.requestModel.LoginRequestViewModel;
import cn.peldatra.mxpad.state.LoginViewModel;
import cn.peldatra.mxpad.utils.ToastUtils;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * <pre>
 *     desc   : 登陆页面
 * </pre>
 */

public class LoginActivity extends BaseActivity {
    private LoginRequestViewModel requestViewModel;
    private ActivityLoginBinding binding;
    private LifecycleProvider lifecycleProvider;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        LoginViewModel loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        requestViewModel = new ViewModelProvider(this).get(LoginRequestViewModel.class);
        binding.setVm(loginViewModel);
        // ClickProxy is bound as the layout's click variable, so its methods are the handlers the
        // layout calls.
        binding.setVariable(BR.click, new ClickProxy());
        binding.setLifecycleOwner(this);
        //初始化rxLifecycle
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        //加载动画
        loadAnimation(requestViewModel);
        // The watchers must be attached before initObserver pre-fills the fields, so that
        // pre-filling already updates the button and icons.
        editTextChange();
        //内存中观察者，用来接受请求的结果
        initObserver();
        Intent intent = getIntent();
        if (intent != null) {
            // The extra defaults to false, so a plain launch keeps the next entry and no back
            // image.
            boolean setFlag = intent.getBooleanExtra("setFlag", false);
            if (setFlag) {
                binding.backImg.setVisibility(View.VISIBLE);
                binding.tvNext.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 内存中观察者，用来接受请求的结果
     * ------------------------------
     */
    private void initObserver() {
        //在这一页缓存中有上一次登录的账号和密码，将其显示在输入框中，方便用户输入
        binding.etAccount.setText(LocalRepository.getInstance().getToken());
        // setText fires the watchers attached above, so the login button starts enabled exactly
        // when both stored values are non-empty.
        binding.etPassword.setText(LocalRepository.getInstance().getPwd());

        // Observed with this activity as owner, so responses are delivered only while the screen
        // is active.
        requestViewModel.getResponseData().observe(this, responseEntity -> {
            if (responseEntity == null) {
                return;
            }
            String code = responseEntity.getCode();
            // A "false" code shows the message; any other code, including null, does nothing and
            // leaves the user on this screen.
            if ("false".equals(code)) {
                //失败
                ToastUtils.show(App.getContext(), responseEntity.getMsg());
            } else if ("true".equals(code)) {
                //将密码保存至本地，方便下次登录
                LocalRepository.getInstance().savePwd(binding.etPassword.getText().toString().trim());
                //登陆成功跳转至主界面
                startActivity(new Intent(App.getContext(), MainActivity.class));
                // Finishing removes the login screen, so pressing back from MainActivity does not
                // return here.
                finish();
            }
        });
    }

/*
 *edittext的变化监听
 * ------------------------
 * */

    private void editTextChange() {
        binding.etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty account disables login and hides the account clear icon; otherwise the
                // icon shows and login is enabled only if the password is also non-empty. This
                // mirrors the password watcher below.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.btLogin.setEnabled(false);
                    binding.ivAccount.setVisibility(View.GONE);
                } else {
                    binding.ivAccount.setVisibility(View.VISIBLE);
                    String pwd = binding.etPassword.getText().toString();
                    if (TextUtils.isEmpty(pwd)) {
                        binding.btLogin.setEnabled(false);
                    } else {
                        binding.btLogin.setEnabled(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The clear icon is hidden whenever the field loses focus, and on focus it reappears only
        // if the trimmed text is non-empty.
        binding.etAccount.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {

                if (!TextUtils.isEmpty(binding.etAccount.getText().toString().trim())) {
                    binding.ivAccount.setVisibility(View.VISIBLE);
                }
            } else {
                binding.ivAccount.setVisibility(View.GONE);

            }
        });
        /*
         *edittext的变化监听
         * ------------------------
         * */
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the account watcher with the roles swapped: both fields must be
                // non-empty for the button to be enabled.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.btLogin.setEnabled(false);
                    binding.ivPassword.setVisibility(View.GONE);

                } else {
                    binding.ivPassword.setVisibility(View.VISIBLE);
                    String name = binding.etAccount.getText().toString();
                    if (TextUtils.isEmpty(name)) {
                        binding.btLogin.setEnabled(false);

                    } else {
                        binding.btLogin.setEnabled(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same focus rule as the account field, applied to the password clear icon.
        binding.etPassword.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {

                if (!TextUtils.isEmpty(binding.etPassword.getText().toString().trim())) {
                    binding.ivPassword.setVisibility(View.VISIBLE);
                }
            } else {
                binding.ivPassword.setVisibility(View.GONE);

            }
        });
    }

    public class ClickProxy {
        /**
         * The stored user id, parent id and password are cleared before sending, so a failed login
         * leaves none of them saved; the password is stored again only in the success branch of
         * the observer.
         */
        public void login() {
            LocalRepository.getInstance().removeUserId();
            LocalRepository.getInstance().removeParentId();
            LocalRepository.getInstance().removePwd();

            //登陆请求
            Log.i("loginPage", "登陆请求");
            // Both values are trimmed before sending, so leading and trailing spaces never reach
            // the request.
            String account = binding.etAccount.getText().toString().trim();
            String pwd = binding.etPassword.getText().toString().trim();
            requestViewModel.login(account, pwd, lifecycleProvider);
        }

        /**
         * Opens the main screen without logging in, and finishes this screen so back does not
         * return to it.
         */
        public void next() {
            startActivity(new Intent(App.getContext(), MainActivity.class));
            finish();
        }

        public void clearPassword() {
            // Emptying the field fires its watcher, which also disables the login button.
            binding.etPassword.setText("");
            binding.ivPassword.setVisibility(View.GONE);

        }

        public void clearAccount() {
            binding.etAccount.setText("");
            binding.ivAccount.setVisibility(View.GONE);

        }

        public void back() {
            LoginActivity.this.finish();
        }
    }

}
