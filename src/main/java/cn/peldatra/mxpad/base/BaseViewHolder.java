/*
 * Holds a list item's data binding, whose root view becomes the item view, so adapters can rebind
 * it.
 */
package cn.peldatra.mxpad.base;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list item holding its binding.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public ViewDataBinding binding;

    public BaseViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
