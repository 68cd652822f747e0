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
import cn.peldatra.mxpad.state.NightModeViewModel;
import cn.peldatra.mxpad.ui.activity.ColorActivity;
import top.defaults.colorpicker.ColorPickerView;

/**
 * Base type for activity_color: the colour wheel and the included title. The ten colour swatches
 * are bound in the subclass only. It holds the vm and click variables.
 */
public abstract class ActivityColorBinding extends ViewDataBinding {
  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final TitleLayoutBinding titleView;

  @Bindable
  protected NightModeViewModel mVm;

  @Bindable
  protected ColorActivity.ClickProxy mClick;

  protected ActivityColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorPickerView colorPicker, TitleLayoutBinding titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorPicker = colorPicker;
    this.titleView = titleView;
    // Registers the included title binding as a child, so its pending changes run with this
    // binding's.
    setContainedBinding(this.titleView);
  }

  public abstract void setVm(@Nullable NightModeViewModel Vm);

  @Nullable
  public NightModeViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ColorActivity.ClickProxy Click);

  @Nullable
  public ColorActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityColorBinding>inflateInternal(inflater, R.layout.activity_color, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityColorBinding>inflateInternal(inflater, R.layout.activity_color, null, false, component);
  }

  public static ActivityColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityColorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_color, because the result is cast
    // to this type.
    return (ActivityColorBinding)bind(component, view, R.layout.activity_color);
  }
}
