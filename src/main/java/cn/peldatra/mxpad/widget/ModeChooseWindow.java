/*
 * Shows a popup at the bottom of an activity that lists three fixed mode labels in a vertical
 * RecyclerView and reports which row was tapped. The constructor fills the list, inflates the
 * layout and wires a ModeAdapter. The adapter's click callback reads mListener only when a tap
 * happens, so setOnItemClickListener can be called after construction, as long as it comes before
 * the first tap. showBottom displays the popup and dims the host activity's window.
 */
package cn.peldatra.mxpad.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.adapter.ModeAdapter;
import cn.peldatra.mxpad.entity.SceneEntity;
import cn.peldatra.mxpad.listener.ICallback;
import cn.peldatra.mxpad.listener.OnRecyclerViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class ModeChooseWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Filled before the adapter is built, so the adapter sees all three labels in insertion order
     * and row 0 is the first label added.
     */
    private List<String> mList = new ArrayList<>() ;
    private onItemClickListener mListener ;
    WindowManager.LayoutParams params;

    public ModeChooseWindow( Context context, int position){


        mList.add("浪漫模式") ;
        mList.add("开关模式") ;
        mList.add("动感模式") ;



        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's XML layout params are ignored and the size comes
        // from the WRAP_CONTENT calls below.
        View view = inflater.inflate(R.layout.mode_choose_layout,
                null);
        setOutsideTouchable(true);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable, so key focus stays with the activity window while the popup is shown.
        setFocusable(false);
        setAnimationStyle(R.style.shop_popup_window_anim);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView) ;

        // position is handed to the adapter unchanged; only the adapter gives it meaning.
        ModeAdapter modeAdapter = new ModeAdapter(context,mList,position);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(modeAdapter);
        modeAdapter.setOnRecyclerViewClickListener(new OnRecyclerViewClickListener<SceneEntity>() {
            @Override
            public void onItemClick(SceneEntity o, int position, int groupPosition) {
                // Null until setOnItemClickListener runs, and taps before then are dropped; only
                // the row index is forwarded, not the SceneEntity.
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }

            @Override
            public void onGroupItemClick(SceneEntity o, int groupPosition, int childPosition, ICallback iCallback) {

            }
        });

    }

    @Override
    public void onClick(View v) {
    }

    public void showBottom(Activity context) {
        // BOTTOM|CENTER resolves to the bottom edge, centred horizontally; the offsets then shift
        // the popup 10 px right and 10 px up.
        showAtLocation((View) context.getWindow().getDecorView()
                .findViewById(android.R.id.content), Gravity.BOTTOM | Gravity.CENTER, 10, 10);
        params = context.getWindow().getAttributes();
        params.alpha = 0.7f;
        context.getWindow().setAttributes(params);       //activity透明度
    }



    /**
     * Keeps the size bits of measureSpec and swaps in a new mode; for example, 300 becomes size
     * 300 in EXACTLY mode.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        return MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(measureSpec),
                getDropDownMeasureSpecMode(measureSpec));
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;

    }
    /**
     * onClick receives the tapped row index as reported by the adapter.
     */
    public interface onItemClickListener {
        abstract void onClick(int position);
        abstract void cancel();
    }



    private static int getDropDownMeasureSpecMode(int measureSpec) {
        // Only the WRAP_CONTENT constant (-2) yields UNSPECIFIED; every other value, MATCH_PARENT
        // (-1) included, yields EXACTLY.
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return MeasureSpec.UNSPECIFIED;
        } else {
            return MeasureSpec.EXACTLY;
        }
    }
}
