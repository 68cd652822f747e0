/*
 * Holds the typed view references for the switch_fragment_layout resource and the two variables
 * that layout binds: a SwitchBoardViewModel and a SwitchBoardActivity.ClickProxy. The base class
 * only stores two LinearLayouts, six RelativeLayouts and twelve TextViews that a subclass resolves
 * from the inflated hierarchy. The abstract setters leave the handling of each variable to that
 * subclass. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.switch_fragment_layout, so callers always get an instance
 * tied to that layout.
 */
package cn.peldatra.mxpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.state.SwitchBoardViewModel;
import cn.peldatra.mxpad.ui.activity.SwitchBoardActivity;

public abstract class SwitchFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llTopLayout;

  @NonNull
  public final RelativeLayout rlBottomCenterLayout;

  @NonNull
  public final RelativeLayout rlBottomLeftLayout;

  @NonNull
  public final RelativeLayout rlBottomRightLayout;

  @NonNull
  public final RelativeLayout rlTopCenterLayout;

  @NonNull
  public final RelativeLayout rlTopLeftLayout;

  @NonNull
  public final RelativeLayout rlTopRightLayout;

  @NonNull
  public final TextView tvDeviceName1;

  @NonNull
  public final TextView tvDeviceName2;

  @NonNull
  public final TextView tvDeviceName3;

  @NonNull
  public final TextView tvDeviceName4;

  @NonNull
  public final TextView tvDeviceName5;

  @NonNull
  public final TextView tvDeviceName6;

  @NonNull
  public final TextView tvSwitch1;

  @NonNull
  public final TextView tvSwitch2;

  @NonNull
  public final TextView tvSwitch3;

  @NonNull
  public final TextView tvSwitch4;

  @NonNull
  public final TextView tvSwitch5;

  @NonNull
  public final TextView tvSwitch6;

  /**
   * Read back through getVm. It is written only by the subclass setter, so it stays null until
   * setVm is called.
   */
  @Bindable
  protected SwitchBoardViewModel mVm;

  /**
   * Receiver for taps on the six RelativeLayout slots. It may be null; the subclass's click
   * dispatch checks for null on each tap and skips the call.
   */
  @Bindable
  protected SwitchBoardActivity.ClickProxy mClick;

  /**
   * Views arrive already found in the inflated hierarchy, and the constructor only stores them, so
   * each field is the same instance shown on screen. _localFieldCount goes to ViewDataBinding as
   * the number of observed fields; the subclass passes 0.
   */
  protected SwitchFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottomLayout, LinearLayout llTopLayout, RelativeLayout rlBottomCenterLayout,
      RelativeLayout rlBottomLeftLayout, RelativeLayout rlBottomRightLayout,
      RelativeLayout rlTopCenterLayout, RelativeLayout rlTopLeftLayout,
      RelativeLayout rlTopRightLayout, TextView tvDeviceName1, TextView tvDeviceName2,
      TextView tvDeviceName3, TextView tvDeviceName4, TextView tvDeviceName5, TextView tvDeviceName6,
      TextView tvSwitch1, TextView tvSwitch2, TextView tvSwitch3, TextView tvSwitch4,
      TextView tvSwitch5, TextView tvSwitch6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottomLayout = llBottomLayout;
    this.llTopLayout = llTopLayout;
    this.rlBottomCenterLayout = rlBottomCenterLayout;
    this.rlBottomLeftLayout = rlBottomLeftLayout;
    this.rlBottomRightLayout = rlBottomRightLayout;
    this.rlTopCenterLayout = rlTopCenterLayout;
    this.rlTopLeftLayout = rlTopLeftLayout;
    this.rlTopRightLayout = rlTopRightLayout;
    this.tvDeviceName1 = tvDeviceName1;
    this.tvDeviceName2 = tvDeviceName2;
    this.tvDeviceName3 = tvDeviceName3;
    this.tvDeviceName4 = tvDeviceName4;
    this.tvDeviceName5 = tvDeviceName5;
    this.tvDeviceName6 = tvDeviceName6;
    this.tvSwitch1 = tvSwitch1;
    this.tvSwitch2 = tvSwitch2;
    this.tvSwitch3 = tvSwitch3;
    this.tvSwitch4 = tvSwitch4;
    this.tvSwitch5 = tvSwitch5;
    this.tvSwitch6 = tvSwitch6;
  }

  /**
   * Implemented by the subclass. A null argument is accepted and replaces any earlier view model.
   */
  public abstract void setVm(@Nullable SwitchBoardViewModel vm);

  /**
   * Implemented by the subclass. Passing null turns later slot taps into no-ops rather than
   * errors.
   */
  public abstract void setClick(@Nullable SwitchBoardActivity.ClickProxy click);

  @Nullable
  public SwitchBoardViewModel getVm() {
    return mVm;
  }

  @Nullable
  public SwitchBoardActivity.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Uses the default DataBindingComponent. As with LayoutInflater, attachToRoot true adds the new
   * hierarchy to root.
   */
  @NonNull
  public static SwitchFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwitchFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SwitchFragmentLayoutBinding>inflateInternal(inflater, R.layout.switch_fragment_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
   * parent-generated layout params.
   */
  @NonNull
  public static SwitchFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwitchFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SwitchFragmentLayoutBinding>inflateInternal(inflater, R.layout.switch_fragment_layout, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one. The cast assumes the view came
   * from switch_fragment_layout.
   */
  @NonNull
  public static SwitchFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwitchFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SwitchFragmentLayoutBinding)bind(component, view, R.layout.switch_fragment_layout);
  }
}
