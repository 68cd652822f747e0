/*
 * Shows a popup that lists air-conditioner modes (cooling and heating, plus dehumidify and
 * fan-only when the flag is set) in a vertical RecyclerView built from the shared mode-choose
 * layout. The constructor fills the list, inflates the view and connects the adapter's row clicks
 * to the listener from setOnItemClickListener. showBottom places the popup at the bottom of an
 * Activity and dims that Activity's window. Each pick reaches the listener as the row index with
 * type 2.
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
import cn.peldatra.mxpad.adapter.StateAdapter;
import cn.peldatra.mxpad.entity.SceneEntity;
import cn.peldatra.mxpad.listener.ICallback;
import cn.peldatra.mxpad.listener.OnRecyclerViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class StateChooseWindow extends PopupWindow implements View.OnClickListener {

    WindowManager.LayoutParams params;
    /**
     * Row order fixes the index reported on click: 0 cooling, 1 heating, then 2 dehumidify and 3
     * fan-only only when isMul is true, so a list built with false has two rows.
     */
    private List<String> mList = new ArrayList<>();

    public StateChooseWindow(Context context,boolean isMul) {
        mList.add("制冷模式");
        mList.add("制热模式");
        if (isMul){
            mList.add("除湿模式");
            mList.add("送风模式");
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
        StateAdapter mAdapter = new StateAdapter(context, mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        // mListener is read at click time, so setOnItemClickListener may be called after
        // construction, and clicks before it are dropped. Only the position is forwarded, tagged 2
        // to set it apart from the speed window's 1.
        mAdapter.setOnRecyclerViewClickListener(new OnRecyclerViewClickListener<SceneEntity>() {
            @Override
            public void onItemClick(SceneEntity entity, int nPosition, int nType) {
                if (mListener!=null){
                    mListener.onClick(nPosition,2);
                }
            }

            @Override
            public void onGroupItemClick(SceneEntity entity, int nPosition, int nType, ICallback callback) {

            }
        });

    }

    public void showBottom(Activity context) {

        // Unlike the speed window, this one anchors to the decor view with no offset, so it sits
        // flush at the bottom centre.
        this.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // alpha 0.7 makes the whole Activity window translucent behind the popup; setAttributes
        // applies the changed value.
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
     * tag is the chosen row index and type is 2 for this mode list.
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
