/*
 * Lists state option names, gives each of the first four rows a fixed icon and draws a divider
 * under all rows except the last. It reuses the mode_item_layout binding. A click reports the
 * row's one-based number to the listener with a null item, and no row is shown as selected.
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

public class StateAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    private List<String> mList;
    private OnRecyclerViewClickListener<SceneEntity> clickListener;
    public StateAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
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

        // Reset on every bind so a reused holder that last showed the final row gets its divider
        // back. The check below hides it again for the last row.
        binding.viewLine.setVisibility(View.VISIBLE);

        // Icons follow the position, not the name text, so reordering the list changes which name
        // gets which icon. Rows after index 3 get no icon set here.
        if (position == 0) {
            binding.ivIcon.setImageResource(R.drawable.icon_zhilen_n);
        } else if (position == 1) {
            binding.ivIcon.setImageResource(R.drawable.icon_zhire_n);
        } else if (position == 2) {
            binding.ivIcon.setImageResource(R.drawable.chushi_n);
        } else if (position == 3) {
            binding.ivIcon.setImageResource(R.drawable.songfeng_n);
        }


        if (position == mList.size() - 1) {
            binding.viewLine.setVisibility(View.GONE);
        }

        binding.llLayout.setOnClickListener(view -> {
            if (clickListener != null) {
                // The first row reports 1 and the fourth row reports 4.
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
