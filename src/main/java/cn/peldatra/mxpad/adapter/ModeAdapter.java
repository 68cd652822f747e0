/*
 * Lists mode names and marks the current mode. The row whose one-based number equals the mode
 * given to the constructor shows its selected icon and the theme text color, and the other rows
 * show the normal icon in white. Only the first three rows get icons and colors here. A click
 * passes the row's one-based number to the listener with a null item. The highlighted mode is set
 * only in the constructor, since nothing here changes it later.
 */
package cn.peldatra.mxpad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.base.BaseViewHolder;
import cn.peldatra.mxpad.databinding.ModeItemLayoutBinding;
import cn.peldatra.mxpad.entity.SceneEntity;
import cn.peldatra.mxpad.listener.OnRecyclerViewClickListener;

import java.util.List;

public class ModeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    private List<String> mList;
    private OnRecyclerViewClickListener<SceneEntity> clickListener;
    /**
     * The active mode is numbered from one, so 1 matches the first row.
     */
    private int mode;

    public ModeAdapter(Context context, List<String> list, int currentMode) {
        mContext = context;
        mList = list;
        mode = currentMode;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ModeItemLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.mode_item_layout, parent, false);
        return new BaseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ModeItemLayoutBinding binding = (ModeItemLayoutBinding) holder.binding;
        String name = mList.get(position);

        binding.tvName.setText(name);

        // The divider is reset to visible on every bind, so a reused holder that last showed the
        // final row gets its divider back. The last-row check below hides it again.
        binding.viewLine.setVisibility(View.VISIBLE);

        // Rows are numbered from one for this test. For example, mode 2 makes position 1 the
        // selected row and leaves positions 0 and 2 unselected.
        boolean isOtherMode = (mode != (position + 1));

        if (position == 0) {
            if (isOtherMode) {
                binding.ivIcon.setImageResource(R.drawable.bfq_langman_n);
                binding.tvName.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                binding.ivIcon.setImageResource(R.drawable.bfq_langman_s);
                binding.tvName.setTextColor(mContext.getResources().getColor(R.color.theme));
            }
        } else if (position == 1) {
            if (isOtherMode) {
                binding.ivIcon.setImageResource(R.drawable.bfq_movie_n);
                binding.tvName.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                binding.ivIcon.setImageResource(R.drawable.bfq_movie_s);
                binding.tvName.setTextColor(mContext.getResources().getColor(R.color.theme));
            }
        } else if (position == 2) {
            if (isOtherMode) {
                binding.ivIcon.setImageResource(R.drawable.bfq_donggan_n);
                binding.tvName.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                binding.ivIcon.setImageResource(R.drawable.bfq_donggan_s);
                binding.tvName.setTextColor(mContext.getResources().getColor(R.color.theme));
            }
        }


        // The final row has no divider. With three names, position 2 hides it.
        if (position == mList.size() - 1) {
            binding.viewLine.setVisibility(View.GONE);
        }

        binding.llLayout.setOnClickListener(view -> {
            if (clickListener != null) {
                // Sends position + 1, so the first row reports 1, which matches the numbering used
                // by mode.
                clickListener.onItemClick(null, position + 1, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setOnRecyclerViewClickListener(OnRecyclerViewClickListener<SceneEntity> clickListener){
        this.clickListener = clickListener;
    }
}
