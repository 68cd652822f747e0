/*
 * Generic click callbacks with item, position and child position; group clicks add an ICallback.
 */
package cn.peldatra.mxpad.listener;

public interface OnRecyclerViewClickListener<T> {

    void onItemClick(T t, int position, int childPosition);

    void onGroupItemClick(T t, int position, int childPosition, ICallback iCallback);
}
