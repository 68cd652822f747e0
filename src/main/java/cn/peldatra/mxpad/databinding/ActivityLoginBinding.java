/*
 * Typed binding for the activity_login layout. It holds seven views and two bindable variables, a
 * LoginViewModel and a click proxy, and has no nested binding. The static inflate and bind methods
 * obtain the concrete subclass from ViewDataBinding for R.layout.activity_login. Callers then
 * supply data through the abstract setVm and setClick, and the getters return whatever those
 * setters last stored in the protected fields.
 */
package cn.peldatra.mxpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.state.LoginViewModel;
import cn.peldatra.mxpad.ui.activity.LoginActivity;

@SuppressWarnings("unchecked")
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final TextView tvNext;

  @Bindable
  protected LoginViewModel mVm;

  /**
   * This field is set only through setClick, and getClick returns it unchanged, including null.
   */
  @Bindable
  protected LoginActivity.ClickProxy mClick;

  /**
   * Unlike the two bindings above, this constructor registers no contained binding. It only stores
   * views that were already located in the inflated tree.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImg, Button btLogin, EditText etAccount, EditText etPassword, ImageView ivAccount,
      ImageView ivPassword, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.btLogin = btLogin;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivAccount = ivAccount;
    this.ivPassword = ivPassword;
    this.tvNext = tvNext;
  }

  /**
   * This is abstract here, so a concrete subclass of this binding decides how the model reaches
   * the views. Null is allowed by the annotation.
   */
  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable LoginActivity.ClickProxy click);

  @Nullable
  public LoginActivity.ClickProxy getClick() {
    return mClick;
  }

  /**
   * This overload uses the default binding component. When attachToRoot is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * This inflates with no parent, so the returned root is detached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * The given view must be the root of an inflated activity_login layout for the cast in the
   * overload below to succeed.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
