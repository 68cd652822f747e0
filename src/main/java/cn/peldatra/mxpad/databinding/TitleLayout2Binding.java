/*
 * Typed binding for title_layout2. It exposes the title TextView and holds one bindable variable,
 * a TitleViewModel kept in mTitleView, whose setter a subclass provides. Every static inflate and
 * bind overload resolves to ViewDataBinding with R.layout.title_layout2, and the shorter overloads
 * supply the default DataBindingComponent.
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

public abstract class TitleLayout2Binding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Returned by getTitleView and written only by the subclass's setTitleView, so it is null until
   * that setter runs.
   */
  @Bindable
  protected TitleViewModel mTitleView;

  /**
   * Stores the resolved title view. _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected TitleLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * Left to the subclass; null is accepted by the signature.
   */
  public abstract void setTitleView(@Nullable TitleViewModel titleView);

  @Nullable
  public TitleViewModel getTitleView() {
    return mTitleView;
  }

  /**
   * With attachToRoot true, the hierarchy is added to root, as with LayoutInflater.
   */
  @NonNull
  public static TitleLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleLayout2Binding>inflateInternal(inflater, R.layout.title_layout2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached.
   */
  @NonNull
  public static TitleLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TitleLayout2Binding>inflateInternal(inflater, R.layout.title_layout2, null, false, component);
  }

  /**
   * Wraps an already inflated view. The cast assumes the view came from title_layout2.
   */
  @NonNull
  public static TitleLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleLayout2Binding bind(@NonNull View view, @Nullable Object component) {
    return (TitleLayout2Binding)bind(component, view, R.layout.title_layout2);
  }
}
