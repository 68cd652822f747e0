/*
 * Splits a page's data work between a one-time load and later refreshes, both driven by onResume.
 * It also ties a loading dialog to a request view model's flag. Subclasses supply the root view,
 * both data methods and back handling.
 */
package cn.peldatra.mxpad.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 懒加载 Fragment: a page's first showing loads its data once, later showings refresh it.
 */
public abstract class BaseLazyFragment extends Fragment {

    /**
     * Belongs to the fragment instance, so recreating only its view keeps this true, and the next
     * resume refreshes instead of loading.
     */
    private boolean loaded;

    private ProgressDialog loadingDialog;

    public abstract View initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void loadData();

    public abstract void refreshData();

    public abstract void backClick();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initRootView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            // Set before loadData runs, so every resume after the first takes the refresh branch.
            loaded = true;
            loadData();
        } else {
            refreshData();
        }
    }

    /**
     * Shows a loading dialog while the request view model's isLoading is true.
     */
    protected void loadAnimation(BaseRequestViewModel vm) {
        vm.isLoading.observe(this, loading -> {
            if (loadingDialog == null) {
                loadingDialog = new ProgressDialog(requireActivity());
            }
            // The dialog shows only while the page is resumed. Otherwise, or when the flag is null
            // or false, it is dismissed.
            if (Boolean.TRUE.equals(loading) && isResumed()) {
                loadingDialog.show();
            } else {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The dialog object is kept, so a recreated view reuses it.
        if (loadingDialog != null) loadingDialog.dismiss();
        super.onDestroyView();
    }
}
