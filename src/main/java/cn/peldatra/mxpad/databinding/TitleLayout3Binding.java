/*
 * Abstract binding for the title_layout3 layout, exposing the title TextView and holding a
 * TitleViewModel set through an abstract setter. Its static inflate and bind factories pass the
 * default binding component when none is given, and inflation goes through
 * ViewDataBinding.inflateInternal with R.layout.title_layout3.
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
import cn.peldatra.mxpad.state.TitleViewModel;

public abstract class TitleLayout3Binding extends ViewDataBinding {
  @NonNull
    public final TextView title;

  /**
   * Written by the subclass's setTitleView; getTitleView returns null until a model is set.
   */
  @Bindable
  protected TitleViewModel mTitleView;

    protected TitleLayout3Binding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

  public abstract void setTitleView(@Nullable TitleViewModel titleView);

  @Nullable
  public TitleViewModel getTitleView() {
    return mTitleView;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static TitleLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleLayout3Binding>inflateInternal(inflater, R.layout.title_layout3, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is not attached to anything.
   */
  @NonNull
  public static TitleLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TitleLayout3Binding>inflateInternal(inflater, R.layout.title_layout3, null, false, component);
  }

  /**
   * Binds a view already inflated from title_layout3 and casts the result to this type.
   */
  @NonNull
  public static TitleLayout3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleLayout3Binding bind(@NonNull View view, @Nullable Object component) {
    return (TitleLayout3Binding)bind(component, view, R.layout.title_layout3);
  }
}
