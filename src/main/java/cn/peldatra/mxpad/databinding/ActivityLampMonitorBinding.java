/*
 * Typed binding for the activity_lamp_monitor layout. It holds the CirqueProgressControlView, the
 * nested title binding and one bindable SmartLampViewModel. The static inflate and bind methods
 * obtain the concrete subclass through ViewDataBinding for that layout resource. setVm,
 * implemented in the subclass, stores the model and schedules a rebind.
 */
package cn.peldatra.mxpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.state.SmartLampViewModel;
import cn.peldatra.mxpad.widget.CirqueProgressControlView;

@SuppressWarnings("unchecked")
public abstract class ActivityLampMonitorBinding extends ViewDataBinding {
  @NonNull
  public final CirqueProgressControlView cirView;

  /**
   * This is registered with setContainedBinding in the constructor, so the nested binding's rebind
   * requests go through this one.
   */
  @NonNull
  public final TitleLayoutBinding titleView;

  /**
   * This field is written only by setVm. getVm returns whatever was stored last, which may be
   * null.
   */
  @Bindable
  protected SmartLampViewModel mVm;

  /**
   * The views are already located in the inflated tree, so this constructor only stores them.
   */
  protected ActivityLampMonitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CirqueProgressControlView cirView, TitleLayoutBinding titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cirView = cirView;
    this.titleView = titleView;
    setContainedBinding(this.titleView);
  }

  public abstract void setVm(@Nullable SmartLampViewModel vm);

  @Nullable
  public SmartLampViewModel getVm() {
    return mVm;
  }

  /**
   * This overload uses the default binding component.
   */
  @NonNull
  public static ActivityLampMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the new view is not added
   * to it.
   */
  @NonNull
  @Deprecated
  public static ActivityLampMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLampMonitorBinding>inflateInternal(inflater, R.layout.activity_lamp_monitor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLampMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLampMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLampMonitorBinding>inflateInternal(inflater, R.layout.activity_lamp_monitor, null, false, component);
  }

  /**
   * The given view must be the root of an inflated activity_lamp_monitor layout.
   */
  public static ActivityLampMonitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLampMonitorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLampMonitorBinding)bind(component, view, R.layout.activity_lamp_monitor);
  }
}
