/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseMultiItemQuickAdapter: each row takes its
 * view type and layout from the item's getItemType(), and rows holding an IExpandable can be
 * expanded (sub-items inserted after them) or collapsed (those sub-items removed).
 */
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    int getDataViewType(int position) {
        return getData().get(position).getItemType();
    }

    @Override
    int getLayoutId(int viewType) {
        // An unregistered view type gives layout 0 in this stub, whereas the library answers its
        // TYPE_NOT_FOUND value (-404).
        return layouts.get(viewType);
    }

    public int expand(int position, boolean animate) {
        return expand(position, animate, true);
    }

    @SuppressWarnings("unchecked")
    public int expand(int position, boolean animate, boolean shouldNotify) {
        IExpandable<?> expandable = expandableAt(position);
        if (expandable == null || expandable.isExpanded()) {
            return 0;
        }
        List<?> subItems = expandable.getSubItems();
        int count = 0;
        if (subItems != null && !subItems.isEmpty()) {
            getData().addAll(position + 1, (List<T>) subItems);
            count = subItems.size();
        }
        expandable.setExpanded(true);
        if (shouldNotify) {
            if (count > 0) {
                notifyItemRangeInserted(position + 1, count);
            }
            notifyItemChanged(position);
        }
        return count;
    }

    /**
     * Only the direct sub-items are removed here, whereas the library also collapses and removes
     * nested expanded rows.
     */
    public int collapse(int position, boolean animate) {
        IExpandable<?> expandable = expandableAt(position);
        if (expandable == null || !expandable.isExpanded()) {
            return 0;
        }
        List<?> subItems = expandable.getSubItems();
        List<T> data = getData();
        int count = 0;
        if (subItems != null) {
            while (count < subItems.size() && position + 1 < data.size()
                    && data.get(position + 1) == subItems.get(count)) {
                data.remove(position + 1);
                count++;
            }
        }
        expandable.setExpanded(false);
        if (count > 0) {
            notifyItemRangeRemoved(position + 1, count);
        }
        notifyItemChanged(position);
        return count;
    }

    private IExpandable<?> expandableAt(int position) {
        if (position < 0 || position >= getData().size()) {
            return null;
        }
        Object item = getData().get(position);
        return item instanceof IExpandable ? (IExpandable<?>) item : null;
    }
}
