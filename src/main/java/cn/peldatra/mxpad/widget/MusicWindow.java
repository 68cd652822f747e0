/*
 * Shows a bottom popup listing Music items supplied by the caller and reports the tapped row,
 * together with its item, to a listener. The constructor stores the caller's list, inflates the
 * layout and wires a MusicAdapter whose click callback reads mListener at tap time. Because the
 * list reference is kept and passed to the adapter, the caller and the adapter share the same List
 * object. showBottom places the popup above the navigation bar and dims the activity's window.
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
import cn.peldatra.mxpad.adapter.MusicAdapter;
import cn.peldatra.mxpad.factoryBean.Music;
import cn.peldatra.mxpad.listener.ICallback;
import cn.peldatra.mxpad.listener.OnRecyclerViewClickListener;
import cn.peldatra.mxpad.utils.KeyBoardUtils;

import java.util.List;

public class MusicWindow extends PopupWindow implements View.OnClickListener {

    private List<Music> mList ;
    private onItemClickListener mListener ;
    WindowManager.LayoutParams params;

    public MusicWindow( Context context, List<Music> mList){

        // The caller's list is stored by reference, not copied.
        this.mList = mList ;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's XML layout params are ignored and WRAP_CONTENT
        // below sets the size.
        View view = inflater.inflate(R.layout.music_choose_layout,
                null);
        setOutsideTouchable(true);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable, so key focus stays with the activity window.
        setFocusable(false);
        setAnimationStyle(R.style.shop_popup_window_anim);


        RecyclerView recyclerView = view.findViewById(R.id.recyclerView) ;

        MusicAdapter musicAdapter = new MusicAdapter(context,mList);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(musicAdapter);
        musicAdapter.setOnRecyclerViewClickListener(new OnRecyclerViewClickListener<Music>() {
            @Override
            public void onItemClick(Music o, int position, int groupPosition) {
                // Null until setOnItemClickListener runs, and taps before then are dropped; both
                // the row index and the tapped Music object are passed on.
                if (mListener != null) {
                    mListener.onClick(position,o);
                }
            }

            @Override
            public void onGroupItemClick(Music o, int groupPosition, int childPosition, ICallback iCallback) {

            }
        });

    }

    @Override
    public void onClick(View v) {
    }

    public void showBottom(Activity context) {
        // offset upwards by the navigation bar height so the popup is not hidden behind it
        showAtLocation((View) context.getWindow().getDecorView()
                .findViewById(android.R.id.content), Gravity.BOTTOM | Gravity.CENTER, 0, KeyBoardUtils.getNavigationBarHeight(context));
        // Alpha 0.7 applies to the activity's own window, fading the content behind the popup.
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
     * onClick receives the row index and the Music object the adapter reports for that row.
     */
    public interface onItemClickListener {
        abstract void onClick(int position,Music data);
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
