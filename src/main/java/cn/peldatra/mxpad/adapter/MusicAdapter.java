/*
 * Shows a list of Music items by file name, with the ".mp3" text removed and a divider under every
 * row except the last. setList replaces the rows inside the caller's list object and notifies the
 * RecyclerView. A row click hands the Music item and its zero-based position to the listener.
 */
package cn.peldatra.mxpad.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.base.BaseViewHolder;
import cn.peldatra.mxpad.databinding.MusicItemLayoutBinding;
import cn.peldatra.mxpad.factoryBean.Music;
import cn.peldatra.mxpad.listener.OnRecyclerViewClickListener;
import cn.peldatra.mxpad.utils.CheckUtils;

import java.util.List;

public class MusicAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    private List<Music> mList;
    private OnRecyclerViewClickListener<Music> clickListener;
    public MusicAdapter(Context context, List<Music> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MusicItemLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.music_item_layout, parent, false);
        return new BaseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        MusicItemLayoutBinding binding = (MusicItemLayoutBinding) holder.binding;
        Music music = mList.get(position);
        // Logs the artist, name and path of each row as it is bound.
        Log.i("musicAdapter", music.getArtist() + " " + music.getName() + " " + music.getPath());
        // Every ".mp3" in the name is removed, so "Rain.mp3" shows as "Rain". checkNull then runs
        // on the already-trimmed text.
        binding.tvName.setText(CheckUtils.checkNull(music.getName().replace(".mp3", "")));

        // Both branches set the divider because holders are reused between rows.
        if (position == mList.size() - 1) {
            binding.viewLine.setVisibility(View.GONE);
        } else {
            binding.viewLine.setVisibility(View.VISIBLE);
        }

        binding.llLayout.setOnClickListener(view -> {
            if (clickListener != null) {
                // Unlike the mode, speed and state lists, this position is zero-based, and it is
                // fixed when the row is bound.
                clickListener.onItemClick(music, position, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Old rows are removed and reported first, then append adds the new items. Passing null leaves
     * the list empty.
     */
    public void setList(List<Music> list){
        int former = mList.size();
        mList.clear();
        notifyItemRangeRemoved(0, former);
        append(list);
    }

    private void append(List<Music> list) {
        if (list != null) {
            int former = mList.size();
            mList.clear();
            notifyItemRangeRemoved(0, former);
            mList.addAll(list);
            notifyItemRangeInserted(0, list.size());
        }
    }

    public void setOnRecyclerViewClickListener(OnRecyclerViewClickListener<Music> clickListener){
        this.clickListener = clickListener;
    }
}
