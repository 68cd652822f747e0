/*
 * Base binding for activity_main. It exposes the three indicator ImageViews and the ViewPager2 as
 * fields, holds the vm and click variables, and offers static factories. The inflate overloads
 * inflate the layout through ViewDataBinding.inflateInternal, either into a parent or detached.
 * bind wraps a view that is already inflated. The shorter overloads only add DataBindingUtil's
 * default component. Subclasses supply setVm and setClick.
 */
package cn.peldatra.mxpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.state.MainViewModel;
import cn.peldatra.mxpad.ui.activity.MainActivity;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPointDevice;

  @NonNull
  public final ImageView ivPointHome;

  @NonNull
  public final ImageView ivPointScene;

  @NonNull
  public final ViewPager2 viewPage2;

  @Bindable
  protected MainViewModel mVm;

  @Bindable
  protected MainActivity.ClickProxy mClick;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks; ActivityMainBindingImpl
   * passes 0.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPointDevice, ImageView ivPointHome, ImageView ivPointScene,
      ViewPager2 viewPage2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPointDevice = ivPointDevice;
    this.ivPointHome = ivPointHome;
    this.ivPointScene = ivPointScene;
    this.viewPage2 = viewPage2;
  }

  public abstract void setVm(@Nullable MainViewModel Vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable MainActivity.ClickProxy Click);

  @Nullable
  public MainActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the view takes root's layout parameters but is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false gives a detached tree whose root gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The looked-up binding is cast to this type, so the view must come from activity_main.
    return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
  }
}
