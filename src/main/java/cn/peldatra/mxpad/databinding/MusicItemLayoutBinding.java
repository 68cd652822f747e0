/*
 * Declares the typed handle for music_item_layout, with a container, a song-name text and
 * viewLine. The constructor stores the three located views. The static methods either inflate
 * R.layout.music_item_layout through inflateInternal or wrap an existing root with bind, and they
 * fill in DataBindingUtil's default component when none is given.
 */
package cn.peldatra.mxpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.peldatra.mxpad.R;

/**
 * Binding for music_item_layout (one row of the song list pop-up) with no variables and no observed
 * fields.
 */
public abstract class MusicItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvName;

  /**
   * It is typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Each view is assigned once here and is final, so a binding always refers to the views of the
   * layout it was built from.
   */
  protected MusicItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLayout, TextView tvName, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLayout = llLayout;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @NonNull
  public static MusicItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Each call inflates the layout again and returns a new binding with its own views, and
    // nothing is cached between calls.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MusicItemLayoutBinding>inflateInternal(inflater, R.layout.music_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MusicItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the row comes back unattached, and the list or pop-up
    // that shows it must add it.
    return ViewDataBinding.<MusicItemLayoutBinding>inflateInternal(inflater, R.layout.music_item_layout, null, false, component);
  }

  public static MusicItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MusicItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated music_item_layout, because the result is cast
    // to this type.
    return (MusicItemLayoutBinding)bind(component, view, R.layout.music_item_layout);
  }
}
