/*
 * Declares typed references to the views of the activity_wifi_set layout plus inflate and bind
 * factories, leaving setVm to a subclass that also fills mVm. The constructor receives each view
 * already located by the subclass and registers the included title binding as contained, so its
 * rebinds are driven through this binding. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its component-taking overload, which inflates or binds
 * by layout id and casts the result to this type.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.state.WifiViewModel;

public abstract class ActivityWifiSetBinding extends ViewDataBinding {

                        @NonNull
                                public final ImageView ivLock;
                                @NonNull
                                public final LinearLayout llLayout;
                                @NonNull
                                public final RecyclerView recyclerView;
                        @Bindable
    protected WifiViewModel mVm;
                        @NonNull
                                public final TitleLayoutBinding titleView;
                                @NonNull
                                public final TextView tvNetDes;
                                @NonNull
                                public final TextView tvWifiIp;
                                @NonNull
                                public final TextView tvWifiName;
            /**
             * Views follow the three base arguments in alphabetical order of field name; several
             * share a type, so a caller that swaps two TextViews still compiles but wires the
             * wrong views.
             */
            protected ActivityWifiSetBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLock,
                                        LinearLayout llLayout,RecyclerView recyclerView,TitleLayoutBinding titleView,TextView tvNetDes,TextView tvWifiIp,TextView tvWifiName) {
            super(_bindingComponent, _root, _localFieldCount);
                    this.ivLock = ivLock;
                    this.llLayout = llLayout;
                    this.recyclerView = recyclerView;
                    this.titleView = titleView;
            // Runs after titleView is assigned; setContainedBinding makes this binding the
            // include's parent, so the include's rebind requests route through this one.
            setContainedBinding(this.titleView);
                    this.tvNetDes = tvNetDes;
                    this.tvWifiIp = tvWifiIp;
                    this.tvWifiName = tvWifiName;
            }
            /**
             * Implementations store the model in mVm and schedule a rebind.
             */
            public abstract void setVm(@Nullable WifiViewModel vm);
            @Nullable
            public WifiViewModel getVm() {
            return mVm;
            }
        /** Inflates the view and gives it databinding **/
        @NonNull
        public static ActivityWifiSetBinding inflate(@NonNull LayoutInflater inflater) {
                return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }

        /** Inflates the view and gives it databinding **/
        @NonNull
        @Deprecated()
        public static ActivityWifiSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
                // Null parent with false attach: the root is inflated detached and gets no layout
                // params from a container.
                return (ActivityWifiSetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_wifi_set, null, false, component);
        }

        /** Inflates the view and gives it databinding **/
        @NonNull
        public static ActivityWifiSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
) {
                // Supplies the default component to the overload below.
                return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
        }

        /** Inflates the view and gives it databinding **/
        @NonNull
        @Deprecated()
        public static ActivityWifiSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
                // With attachToParent true the root is added to parent; the returned binding is
                // the same either way.
                return (ActivityWifiSetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_wifi_set, parent, attachToParent, component);
        }

        /** Apply DataBinding to existing views **/
        @NonNull
        public static ActivityWifiSetBinding bind(@NonNull View view) {
                return bind(view, DataBindingUtil.getDefaultComponent());
        }

        /** Apply DataBinding to existing views **/
        @NonNull
        @Deprecated()
        public static ActivityWifiSetBinding bind(@NonNull View view,
                                            @Nullable Object component) {
                // Binds views that were already inflated; the layout id tells the library which
                // binding class to build for them.
                return (ActivityWifiSetBinding) bind(component, view, R.layout.activity_wifi_set);
        }
}
