/*
 * Shows a list of SceneEntity rows in a RecyclerView, each with the scene's button name, a
 * background chosen by row position and an icon chosen from the entity's icon name. The adapter
 * keeps the caller's list by reference, and setList empties and refills that same list object,
 * sending removal and insertion notices so the view redraws. Row clicks go to a listener set
 * through setOnRecyclerViewClickListener, which can be attached before or after rows are bound.
 */
package cn.peldatra.mxpad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.base.BaseViewHolder;
import cn.peldatra.mxpad.databinding.MainSceneItemLayoutBinding;
import cn.peldatra.mxpad.entity.SceneEntity;
import cn.peldatra.mxpad.listener.OnRecyclerViewClickListener;
import cn.peldatra.mxpad.utils.CheckUtils;

import java.util.List;

public class MainSceneAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    /**
     * This is the same list object the caller passed in, so setList clearing and refilling it also
     * changes the caller's list.
     */
    private List<SceneEntity> mList;

    /**
     * Stays null until setOnRecyclerViewClickListener is called, and rows clicked before then do
     * nothing.
     */
    private OnRecyclerViewClickListener<SceneEntity> clickListener;

    public MainSceneAdapter(Context context, List<SceneEntity> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder wraps a binding for main_scene_item_layout, and onBindViewHolder casts
        // holder.binding back to that type.
        MainSceneItemLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.main_scene_item_layout, parent, false);
        return new BaseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        MainSceneItemLayoutBinding binding = (MainSceneItemLayoutBinding) holder.binding;
        SceneEntity entity = mList.get(position);

        binding.tvSceneName.setText(CheckUtils.checkNull(entity.getButtonname()));
        // The listener field is read when the click happens, not when the row is bound, so a
        // listener set later still gets clicks. It receives the bound entity and two zeros.
        binding.llLayout.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onItemClick(entity, 0, 0);
            }
        });

        // Rows get backgrounds in pairs: 0–1, 2–3 and 4–5 each share one selector. Rows from 6 on
        // share the last one.
        if (position == 0 || position == 1) {
            binding.llLayout.setBackground(mContext.getResources().getDrawable(R.drawable.keyboard_enable_selector_3_1));
        } else if (position == 2 || position == 3) {
            binding.llLayout.setBackground(mContext.getResources().getDrawable(R.drawable.keyboard_enable_selector_3_2));
        } else {
            // A background is set on every bind, including this branch, because holders are reused
            // and would otherwise keep an earlier row's selector.
            binding.llLayout.setBackground(mContext.getResources().getDrawable(R.drawable.keyboard_enable_selector_3_3));
        }

        String picon = entity.getPinicon();
        // Both a name that CheckUtils.checkNull turns into an empty string and any name not
        // matched below show icon_zidingyi, so every bind sets some image.
        if ("".equals(CheckUtils.checkNull(picon))) {
            binding.ivIcon.setImageResource(R.drawable.icon_zidingyi);
        } else {
            // Matching is exact and case-sensitive. For example, "icon_huijia" maps to the
            // drawable of the same name, while "Icon_huijia" falls to the default.
            switch (picon) {
                case "icon_huijia":
                    binding.ivIcon.setImageResource(R.drawable.icon_huijia);
                    break;
                case "icon_huike":
                    binding.ivIcon.setImageResource(R.drawable.icon_huike);
                    break;
                case "icon_lijia":
                    binding.ivIcon.setImageResource(R.drawable.icon_lijia);
                    break;
                case "icon_shuimian":
                    binding.ivIcon.setImageResource(R.drawable.icon_shuimian);
                    break;
                case "icon_yinyuan":
                    binding.ivIcon.setImageResource(R.drawable.icon_yinyuan);
                    break;
                case "icon_yuedu":
                    binding.ivIcon.setImageResource(R.drawable.icon_yuedu);
                    break;
                case "icon_yundong":
                    binding.ivIcon.setImageResource(R.drawable.icon_yundong);
                    break;
                case "icon_quanguan":
                    binding.ivIcon.setImageResource(R.drawable.icon_quanguan);
                    break;
                case "icon_quankai":
                    binding.ivIcon.setImageResource(R.drawable.icon_quankai);
                    break;
                case "icon_qiye":
                    binding.ivIcon.setImageResource(R.drawable.icon_qiye);
                    break;
                case "icon_qichuang":
                    binding.ivIcon.setImageResource(R.drawable.icon_qichuang);
                    break;
                case "icon_kaimen":
                    binding.ivIcon.setImageResource(R.drawable.icon_kaimen);
                    break;
                default:
                    binding.ivIcon.setImageResource(R.drawable.icon_zidingyi);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }


    /**
     * Empties the held list and reports the old rows removed, then append copies the new items in.
     * A null argument leaves the adapter with no rows. Example: replacing 5 rows with 3 sends
     * remove(0,5), then append's remove(0,0), then insert(0,3).
     */
    public void setList(List<SceneEntity> list){
        int former = mList.size();
        mList.clear();
        notifyItemRangeRemoved(0, former);
        append(list);
    }

    /**
     * Called from setList, the list is already empty here, so this removal notice covers zero rows
     * before the new items are added and reported as inserted from position 0.
     */
    private void append(List<SceneEntity> list) {
        if (list != null) {
            int former = mList.size();
            mList.clear();
            notifyItemRangeRemoved(0, former);
            mList.addAll(list);
            notifyItemRangeInserted(0, list.size());
        }
    }

    public void setOnRecyclerViewClickListener(OnRecyclerViewClickListener<SceneEntity> clickListener){
        this.clickListener = clickListener;
    }
}
