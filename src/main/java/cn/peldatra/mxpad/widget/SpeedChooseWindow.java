/*
 * Shows a popup that lists fan speeds (low, medium and high, plus auto when the flag is set) in a
 * vertical RecyclerView built from the shared mode-choose layout. The constructor fills the list,
 * inflates the view and wires the adapter's row clicks to the listener set through
 * setOnItemClickListener. showBottom then places the popup at the bottom of an Activity and dims
 * that Activity's window. Each pick reaches the listener as the row index with type 1.
 */
package cn.peldatra.mxpad.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.adapter.SpeedAdapter;
import cn.peldatra.mxpad.entity.SceneEntity;
import cn.peldatra.mxpad.listener.ICallback;
import cn.peldatra.mxpad.listener.OnRecyclerViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class SpeedChooseWindow extends PopupWindow implements View.OnClickListener {

    WindowManager.LayoutParams params;
    /**
     * Row order fixes the index reported on click: 0 low, 1 medium, 2 high, and 3 auto only when
     * isDh is true, so a list built with false has three rows.
     */
    private List<String> mList = new ArrayList<>();

    public SpeedChooseWindow(Context context,boolean isDh) {
        mList.add("低风");
        mList.add("中风");
        mList.add("高风");
        if (isDh){
            mList.add("自动");
        }

        final View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.mode_choose_layout, null);
        setOutsideTouchable(true);
        setContentView(view);

        setHeight(LayoutParams.WRAP_CONTENT);
        setWidth(LayoutParams.WRAP_CONTENT);


        setFocusable(false);

        this.setAnimationStyle(R.style.shop_popup_window_anim);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        //声明适合的配置器
        SpeedAdapter mAdapter = new SpeedAdapter(context, mList);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        // mListener is read when a row is clicked, not here, so setOnItemClickListener may be
        // called after construction, and clicks before then are dropped. The SceneEntity argument
        // is ignored; only the position goes on, tagged 1.
        mAdapter.setOnRecyclerViewClickListener(new OnRecyclerViewClickListener<SceneEntity>() {
            @Override
            public void onItemClick(SceneEntity entity, int nPosition, int nType) {
                if (mListener!=null){
                    mListener.onClick(nPosition,1);
                }
            }

            @Override
            public void onGroupItemClick(SceneEntity entity, int nPosition, int nType, ICallback callback) {

            }
        });

    }

    public void showBottom(Activity context) {

        // The popup is anchored to the Activity's content view, centred horizontally at the
        // bottom, with a 10-pixel offset on each axis.
        this.showAtLocation((View) context.getWindow().getDecorView().findViewById(android.R.id.content),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 10, 10);
        // alpha 0.7 makes the whole Activity window translucent behind the popup, and
        // setAttributes is what applies the changed value.
        params = context.getWindow().getAttributes();
        params.alpha = 0.7f;
        context.getWindow().setAttributes(params);
    }


    private static int makeDropDownMeasureSpec(int measureSpec) {
        final int mode;
        if (measureSpec == LayoutParams.WRAP_CONTENT) {
            mode = MeasureSpec.UNSPECIFIED;
        } else {
            mode = MeasureSpec.EXACTLY;
        }
        return MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(measureSpec), mode);
    }


    private onItemClickListener mListener;

    public void setOnItemClickListener(onItemClickListener l) {
        mListener = l;
    }

    /**
     * tag is the chosen row index; type names the window that sent it, 1 for this speed list.
     */
    public interface onItemClickListener {
        void onClick(int tag,int type);

        void cancel();
    }

    private static int getDropDownMeasureSpecMode(int measureSpec) {
        final int mode;
        if (measureSpec == LayoutParams.WRAP_CONTENT) {
            mode = MeasureSpec.UNSPECIFIED;
        } else {
            mode = MeasureSpec.EXACTLY;
        }
        return mode;
    }

    @Override
    public void onClick(View v) {

    }
}
