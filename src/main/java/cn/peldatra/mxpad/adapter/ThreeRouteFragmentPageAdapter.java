package cn.peldatra.mxpad.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * The three-route lamp's pages: the same fixed-list adapter as the main screen's.
 */
public class ThreeRouteFragmentPageAdapter extends MainFragmentPageAdapter {

    public ThreeRouteFragmentPageAdapter(FragmentActivity activity, List<Fragment> fragments) {
        super(activity, fragments);
    }
}
