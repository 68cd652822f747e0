/*
 * Shows rows of scene buttons in a RecyclerView, where each row comes from one SceneFactory and
 * lays out up to six of its SceneEntity items in fixed slots of one inflated item layout.
 * onBindViewHolder first hides all six slots, then reveals one slot per entity in list order,
 * filling its text from the button name and its image through setImg. Every slot gets a click
 * handler that passes the entity at that slot's index to clickScene, which forwards it to the
 * listener set by setOnRecyclerViewClickListener. addData swaps in a new row list and redraws
 * every row; until then the constructor's list is used.
 */
package cn.peldatra.mxpad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.base.BaseViewHolder;
import cn.peldatra.mxpad.databinding.DetailSceneItemLayoutBinding;
import cn.peldatra.mxpad.entity.SceneEntity;
import cn.peldatra.mxpad.factory.SceneFactory;
import cn.peldatra.mxpad.listener.OnRecyclerViewClickListener;
import cn.peldatra.mxpad.utils.CheckUtils;

import java.util.List;

public class DetailSceneAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    /**
     * One entry per row. It may be null, in which case getItemCount reports no rows, and addData
     * replaces it wholesale.
     */
    private List<SceneFactory> mList;
    /**
     * Null until setOnRecyclerViewClickListener is called; clickScene drops taps while it is null.
     */
    private OnRecyclerViewClickListener<SceneEntity> clickListener;


    public DetailSceneAdapter(Context context, List<SceneFactory> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated through data binding so the holder carries the generated binding, which
        // onBindViewHolder casts back to DetailSceneItemLayoutBinding. attachToRoot is false
        // because RecyclerView attaches the view itself.
        DetailSceneItemLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.detail_scene_item_layout, parent, false);
        return new BaseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        DetailSceneItemLayoutBinding binding = (DetailSceneItemLayoutBinding) holder.binding;
        // 数组每个场景对象
        List<SceneEntity> arraySceneList = mList.get(position).getmArraySceneList();
        // Holders are recycled, so every slot is hidden first; otherwise a row with fewer scenes
        // would keep slots from the row bound before. For example, binding a two-scene row into a
        // holder that last showed five scenes leaves only the top pair visible.
        binding.llTopLeft.setVisibility(View.GONE);
        binding.llTopRight.setVisibility(View.GONE);
        binding.llCenterLeft.setVisibility(View.GONE);
        binding.llCenterRight.setVisibility(View.GONE);
        binding.llBottomRight.setVisibility(View.GONE);
        binding.llBottomLeft.setVisibility(View.GONE);
        // Index k picks the slot: 0 and 1 are the top pair, 2 and 3 the center pair, 4 and 5 the
        // bottom pair, left before right. Entities at index 6 and up match no case and are not
        // shown.
        for (int k = 0; k < arraySceneList.size(); ++k) {
            SceneEntity sceneEntity = arraySceneList.get(k);
            switch (k) {
                case 0:
                    binding.llTopLeft.setVisibility(View.VISIBLE);
                    binding.tvTopLeft.setText(sceneEntity.getButtonname());
                    setImg(sceneEntity, binding.ivTopLeft);
                    break;
                case 1:
                    binding.llTopRight.setVisibility(View.VISIBLE);
                    binding.tvTopRight.setText(sceneEntity.getButtonname());
                    setImg(sceneEntity, binding.ivTopRight);
                    break;
                case 2:
                    binding.llCenterLeft.setVisibility(View.VISIBLE);
                    binding.tvCenterLeft.setText(sceneEntity.getButtonname());
                    setImg(sceneEntity, binding.ivCenterLeft);
                    break;
                case 3:
                    binding.llCenterRight.setVisibility(View.VISIBLE);
                    binding.tvCenterRight.setText(sceneEntity.getButtonname());
                    setImg(sceneEntity, binding.ivCenterRight);
                    break;
                case 4:
                    binding.llBottomLeft.setVisibility(View.VISIBLE);
                    binding.tvBottomLeft.setText(sceneEntity.getButtonname());
                    setImg(sceneEntity, binding.ivBottomLeft);
                    break;
                case 5:
                    binding.llBottomRight.setVisibility(View.VISIBLE);
                    binding.tvBottomRight.setText(sceneEntity.getButtonname());
                    setImg(sceneEntity, binding.ivBottomRight);
                    break;
            }
        }

        // Listeners go on all six slots, but each index lookup runs only when its slot is tapped.
        // A slot left GONE receives no clicks, so a tap cannot reach an index past the end of a
        // shorter scene list.
        binding.llTopLeft.setOnClickListener(v -> {
            clickScene(arraySceneList.get(0));
        });
        binding.llTopRight.setOnClickListener(v -> {
            clickScene(arraySceneList.get(1));
        });
        binding.llCenterLeft.setOnClickListener(v -> {
            clickScene(arraySceneList.get(2));
        });
        binding.llCenterRight.setOnClickListener(v -> {
            clickScene(arraySceneList.get(3));
        });
        binding.llBottomLeft.setOnClickListener(v -> {
            clickScene(arraySceneList.get(4));
        });
        binding.llBottomRight.setOnClickListener(v -> {
            clickScene(arraySceneList.get(5));
        });
    }

    /**
     * Maps the entity's pinicon name to the drawable of the same name. An empty name, checked
     * after CheckUtils.checkNull, or a name not listed in the switch falls back to icon_zidingyi.
     */
    private void setImg(SceneEntity sceneEntity, ImageView imageView) {
        String icon = sceneEntity.getPinicon();
        if ("".equals(CheckUtils.checkNull(icon))) {
            imageView.setImageResource(R.drawable.icon_zidingyi);
            return;
        }
        switch (icon) {
            case "icon_huijia":
                imageView.setImageResource(R.drawable.icon_huijia);
                break;
            case "icon_huike":
                imageView.setImageResource(R.drawable.icon_huike);
                break;
            case "icon_lijia":
                imageView.setImageResource(R.drawable.icon_lijia);
                break;
            case "icon_shuimian":
                imageView.setImageResource(R.drawable.icon_shuimian);
                break;
            case "icon_yinyuan":
                imageView.setImageResource(R.drawable.icon_yinyuan);
                break;
            case "icon_yuedu":
                imageView.setImageResource(R.drawable.icon_yuedu);
                break;
            case "icon_yundong":
                imageView.setImageResource(R.drawable.icon_yundong);
                break;
            case "icon_quanguan":
                imageView.setImageResource(R.drawable.icon_quanguan);
                break;
            case "icon_quankai":
                imageView.setImageResource(R.drawable.icon_quankai);
                break;
            case "icon_qiye":
                imageView.setImageResource(R.drawable.icon_qiye);
                break;
            case "icon_qichuang":
                imageView.setImageResource(R.drawable.icon_qichuang);
                break;
            case "icon_kaimen":
                imageView.setImageResource(R.drawable.icon_kaimen);
                break;
            default:
                imageView.setImageResource(R.drawable.icon_zidingyi);
                break;
        }
    }


    /**
     * Ignores a null entity and an unset listener. The two int arguments to onItemClick are always
     * 0, so the listener learns only which entity was tapped, not its row or slot.
     */
    private void clickScene(SceneEntity sceneEntity) {
        if (sceneEntity != null && clickListener != null) {
            clickListener.onItemClick(sceneEntity, 0, 0);
        }
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    /**
     * Replaces rather than appends: the adapter keeps the given list object and redraws all rows
     * with notifyDataSetChanged. Passing null leaves zero rows.
     */
    public void addData(List<SceneFactory> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewClickListener(OnRecyclerViewClickListener<SceneEntity> clickListener) {
        this.clickListener = clickListener;
    }
}
