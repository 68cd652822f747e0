/*
 * Declares the view references and the vm and click variables for activity_curtain, along with the
 * static entry points that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_curtain, and uses
 * DataBindingUtil's default component when none is passed. Storing a variable and scheduling a
 * rebind are left to a subclass through the abstract setters.
 */
package cn.peldatra.mxpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.state.CurtainViewModel;
import cn.peldatra.mxpad.ui.activity.CurtainActivity;

/**
 * Base type for activity_curtain: the open, pause and close images, the percentage text and the
 * included title. It holds the vm and click variables.
 */
public abstract class ActivityCurtainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final TitleLayoutBinding titleView;

  @NonNull
  public final TextView tvPercent;

  /**
   * Nothing here assigns it, so getVm returns null until a subclass's setVm stores a model.
   */
  @Bindable
  protected CurtainViewModel mVm;

  @Bindable
  protected CurtainActivity.ClickProxy mClick;

  /**
   * _localFieldCount is the number of observed fields and is handed unchanged to the base class,
   * which sizes its observed-field table from it.
   */
  protected ActivityCurtainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivOpen, ImageView ivPause, TitleLayoutBinding titleView,
      TextView tvPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivOpen = ivOpen;
    this.ivPause = ivPause;
    this.titleView = titleView;
    this.tvPercent = tvPercent;
    // Registers the included title binding as a child, so its pending changes run with this
    // binding's.
    setContainedBinding(this.titleView);
  }

  /**
   * A subclass decides how the model is stored and when the rebind runs; the same holds for
   * setClick.
   */
  public abstract void setVm(@Nullable CurtainViewModel Vm);

  @Nullable
  public CurtainViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable CurtainActivity.ClickProxy Click);

  @Nullable
  public CurtainActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true the new view is added to root;
    // with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCurtainBinding>inflateInternal(inflater, R.layout.activity_curtain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCurtainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCurtainBinding>inflateInternal(inflater, R.layout.activity_curtain, null, false, component);
  }

  public static ActivityCurtainBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCurtainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_curtain, because the result is cast
    // to this type.
    return (ActivityCurtainBinding)bind(component, view, R.layout.activity_curtain);
  }
}
