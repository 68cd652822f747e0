/*
 * Abstract binding for the settings screen layout. It holds final references to the screen's
 * views, including a nested binding for the included title layout, and two bindable variables, the
 * view model and the click proxy. The static `inflate` methods create the `activity_setting`
 * layout, and the `bind` methods attach to a view that already exists. Each of them goes through a
 * `ViewDataBinding` helper and uses the default component unless the caller passes one. A subclass
 * supplies `setVm` and `setClick`, which must store into `mVm` and `mClick` so that the getters
 * return what was set.
 */
package cn.peldatra.mxpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.state.SettingViewModel;
import cn.peldatra.mxpad.ui.activity.SettingActivity;
import cn.peldatra.mxpad.widget.SlideSwitch;

@SuppressWarnings("unchecked")
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceInfo;

  @NonNull
  public final SeekBar lightSeekBar;

  @NonNull
  public final SlideSwitch nightSlide;

  @NonNull
  public final TitleLayoutBinding titleView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvNet;

  @NonNull
  public final TextView tvNightState;

  @NonNull
  public final SeekBar voiceSeekBar;

  /**
   * Written only by the subclass's `setVm` and read back by `getVm`. It is null until a view model
   * is set.
   */
  @Bindable
  protected SettingViewModel mVm;

  @Bindable
  protected SettingActivity.ClickProxy mClick;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deviceInfo, SeekBar lightSeekBar, SlideSwitch nightSlide,
      TitleLayoutBinding titleView, TextView tvAccount, TextView tvNet, TextView tvNightState,
      SeekBar voiceSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceInfo = deviceInfo;
    this.lightSeekBar = lightSeekBar;
    this.nightSlide = nightSlide;
    this.titleView = titleView;
    // Marks the included title binding as contained by this one, so this binding drives the
    // title's rebinds instead of the title scheduling them on its own.
    setContainedBinding(this.titleView);
    this.tvAccount = tvAccount;
    this.tvNet = tvNet;
    this.tvNightState = tvNightState;
    this.voiceSeekBar = voiceSeekBar;
  }

  /**
   * The implementation stores the value, sets a dirty bit and schedules a rebind, so the views
   * update on the next binding pass rather than right away.
   */
  public abstract void setVm(@Nullable SettingViewModel vm);

  @Nullable
  public SettingViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable SettingActivity.ClickProxy click);

  @Nullable
  public SettingActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With `attachToRoot` false, `root` is used only to build the layout params for the inflated
    // tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and nothing is attached, so the layout params that a parent would supply
    // are not applied.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an `activity_setting` layout, because the result is cast
    // straight to this type.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
