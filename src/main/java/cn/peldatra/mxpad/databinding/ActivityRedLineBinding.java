/*
 * Typed binding for the red-line screen layout. It exposes the circular progress view, the mode
 * and speed images and the nested title binding, and keeps an air-condition view model and a click
 * proxy as bindable variables whose setters are left to a subclass. All the inflate and bind
 * factories resolve to the activity_red_line resource through ViewDataBinding, using
 * DataBindingUtil's default component when none is given.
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

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.state.AirConditionViewModel;
import cn.peldatra.mxpad.ui.activity.RedLineActivity;
import cn.peldatra.mxpad.widget.CirqueProgressControlRedLieView;

public abstract class ActivityRedLineBinding extends ViewDataBinding {
  @NonNull
  public final CirqueProgressControlRedLieView cirView;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final TitleLayoutBinding titleView;

  /**
   * getVm returns this field; it is written by the subclass's setVm before that method schedules a
   * rebind.
   */
  @Bindable
  protected AirConditionViewModel mVm;

  @Bindable
  protected RedLineActivity.ClickProxy mClick;

  /**
   * The implementation passes 2 here, one slot for the title binding and one for the view model's
   * title LiveData.
   */
  protected ActivityRedLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CirqueProgressControlRedLieView cirView, ImageView ivMode, ImageView ivSpeed,
      TitleLayoutBinding titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cirView = cirView;
    this.ivMode = ivMode;
    this.ivSpeed = ivSpeed;
    this.titleView = titleView;
    // Only done once titleView is assigned, so the nested title binding is registered as contained
    // in this binding.
    setContainedBinding(this.titleView);
  }

  public abstract void setVm(@Nullable AirConditionViewModel vm);

  @Nullable
  public AirConditionViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable RedLineActivity.ClickProxy click);

  @Nullable
  public RedLineActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityRedLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the global default component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRedLineBinding>inflateInternal(inflater, R.layout.activity_red_line, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRedLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller gets the layout's root view unattached.
    return ViewDataBinding.<ActivityRedLineBinding>inflateInternal(inflater, R.layout.activity_red_line, null, false, component);
  }

  public static ActivityRedLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedLineBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root view of an activity_red_line layout; the lookup is keyed by that
    // resource id.
    return (ActivityRedLineBinding)bind(component, view, R.layout.activity_red_line);
  }
}
