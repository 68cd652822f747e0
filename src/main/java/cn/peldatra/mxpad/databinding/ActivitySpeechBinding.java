/*
 * Abstract binding for the activity_speech layout, carrying only a bindable click proxy and no
 * view fields; the generated subclass implements setClick. The static inflate and bind overloads
 * all resolve to the activity_speech layout resource, and those without a component argument use
 * DataBindingUtil's default component.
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
import cn.peldatra.mxpad.ui.activity.SpeechActivity;

public abstract class ActivitySpeechBinding extends ViewDataBinding {
  @Bindable
  protected SpeechActivity.ClickProxy mClick;

  /**
   * The local field count is passed through unchanged; the subclass passes 0, so nothing is
   * observed.
   */
  protected ActivitySpeechBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(SpeechActivity.ClickProxy Click);

  public SpeechActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivitySpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the deprecated overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated tree is added to it.
    return ViewDataBinding.<ActivitySpeechBinding>inflateInternal(inflater, R.layout.activity_speech, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySpeechBinding>inflateInternal(inflater, R.layout.activity_speech, null, false, component);
  }

  public static ActivitySpeechBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpeechBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated activity_speech view tree and casts the result to this type.
    return (ActivitySpeechBinding)bind(component, view, R.layout.activity_speech);
  }
}
