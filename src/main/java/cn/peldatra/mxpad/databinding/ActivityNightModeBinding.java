/*
 * Typed binding for the night-mode screen layout. It exposes the layout's start and end time
 * texts, state text, slide switch and nested title binding, and holds two bindable variables, a
 * view model and a click proxy, whose setters a subclass must supply. Every static inflate and
 * bind overload ends in ViewDataBinding's inflateInternal or bind with the activity_night_mode
 * resource, and fills in DataBindingUtil's default component when the caller gives none.
 */
package cn.peldatra.mxpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.state.NightModeViewModel;
import cn.peldatra.mxpad.ui.activity.NightModeActivity;
import cn.peldatra.mxpad.widget.SlideSwitch;

public abstract class ActivityNightModeBinding extends ViewDataBinding {
  @NonNull
  public final TextView endTime;

  @NonNull
  public final SlideSwitch nightSlide;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TitleLayoutBinding titleView;

  @NonNull
  public final TextView tvNightState;

  /**
   * Read back through getVm; the subclass's setVm writes it and then requests a rebind.
   */
  @Bindable
  protected NightModeViewModel mVm;

  @Bindable
  protected NightModeActivity.ClickProxy mClick;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass may
   * register; the night-mode implementation passes 2.
   */
  protected ActivityNightModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView endTime, SlideSwitch nightSlide, TextView startTime, TitleLayoutBinding titleView,
      TextView tvNightState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endTime = endTime;
    this.nightSlide = nightSlide;
    this.startTime = startTime;
    this.titleView = titleView;
    // Runs after the field is stored so that the included title binding is registered as contained
    // in this one.
    setContainedBinding(this.titleView);
    this.tvNightState = tvNightState;
  }

  public abstract void setVm(@Nullable NightModeViewModel vm);

  @Nullable
  public NightModeViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable NightModeActivity.ClickProxy click);

  @Nullable
  public NightModeActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityNightModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil, or null if nothing was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNightModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNightModeBinding>inflateInternal(inflater, R.layout.activity_night_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNightModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNightModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated view is returned detached.
    return ViewDataBinding.<ActivityNightModeBinding>inflateInternal(inflater, R.layout.activity_night_mode, null, false, component);
  }

  public static ActivityNightModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNightModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_night_mode layout, because the binding is looked up
    // by that resource id.
    return (ActivityNightModeBinding)bind(component, view, R.layout.activity_night_mode);
  }
}
