/*
 * Declares the typed handle for mode_item_layout, exposing an icon, a name, a container and
 * viewLine. The inflate and bind methods without a component supply DataBindingUtil's default one
 * and forward to the forms that call inflateInternal or the base bind with
 * R.layout.mode_item_layout. Several pop-ups share this row, so any view added here appears in all
 * of them.
 */
package cn.peldatra.mxpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.peldatra.mxpad.R;

/**
 * Binding for mode_item_layout (one row of the mode, speed and state pop-ups) with no variables and
 * no observed fields.
 */
public abstract class ModeItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  /**
   * This is not the layout root. The implementation finds llLayout by id in slot 1 and keeps the
   * root separately, so this field does not reach the root's padding or clicks.
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvName;

  /**
   * It is typed as a plain View, so only View methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View viewLine;

  protected ModeItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout llLayout, TextView tvName, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llLayout = llLayout;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ModeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModeItemLayoutBinding>inflateInternal(inflater, R.layout.mode_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ModeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives an unattached root that has no parent layout
    // params.
    return ViewDataBinding.<ModeItemLayoutBinding>inflateInternal(inflater, R.layout.mode_item_layout, null, false, component);
  }

  public static ModeItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModeItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated mode_item_layout, because the result is cast
    // to this type.
    return (ModeItemLayoutBinding)bind(component, view, R.layout.mode_item_layout);
  }
}
