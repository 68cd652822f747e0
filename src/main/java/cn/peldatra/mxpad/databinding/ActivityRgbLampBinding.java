/*
 * Typed binding for the RGB lamp screen layout. It exposes the circular progress control, the mode
 * image, the brightness seek bar and the nested title binding, and keeps a smart-lamp view model
 * and a click proxy as bindable variables whose setters a subclass must implement. The inflate and
 * bind overloads all go through ViewDataBinding with the activity_rgb_lamp resource, substituting
 * DataBindingUtil's default component when the caller passes none.
 */
package cn.peldatra.mxpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.state.SmartLampViewModel;
import cn.peldatra.mxpad.ui.activity.RgbLampActivity;
import cn.peldatra.mxpad.widget.CirqueProgressControlView;

public abstract class ActivityRgbLampBinding extends ViewDataBinding {
  @NonNull
  public final CirqueProgressControlView cirView;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final SeekBar lightSeekBar;

  @NonNull
  public final TitleLayoutBinding titleView;

  /**
   * Returned by getVm; only an implementing subclass's setVm assigns it.
   */
  @Bindable
  protected SmartLampViewModel mVm;

  @Bindable
  protected RgbLampActivity.ClickProxy mClick;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the implementing subclass
   * will use.
   */
  protected ActivityRgbLampBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CirqueProgressControlView cirView, ImageView ivMode, SeekBar lightSeekBar,
      TitleLayoutBinding titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cirView = cirView;
    this.ivMode = ivMode;
    this.lightSeekBar = lightSeekBar;
    this.titleView = titleView;
    // Must follow the assignment above so that the included title binding is registered as
    // contained in this binding.
    setContainedBinding(this.titleView);
  }

  public abstract void setVm(@Nullable SmartLampViewModel vm);

  @Nullable
  public SmartLampViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable RgbLampActivity.ClickProxy click);

  @Nullable
  public RgbLampActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityRgbLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRgbLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRgbLampBinding>inflateInternal(inflater, R.layout.activity_rgb_lamp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRgbLampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRgbLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the view comes back unattached.
    return ViewDataBinding.<ActivityRgbLampBinding>inflateInternal(inflater, R.layout.activity_rgb_lamp, null, false, component);
  }

  public static ActivityRgbLampBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRgbLampBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an activity_rgb_lamp layout, since the binding is found
    // through that layout id.
    return (ActivityRgbLampBinding)bind(component, view, R.layout.activity_rgb_lamp);
  }
}
