/*
 * Adds no members of its own; subclasses inherit BaseListAdapter's behavior unchanged.
 */
package app.autoscroll;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.BaseListAdapter;

public abstract class BaseCarouselModel<T, VH extends RecyclerView.ViewHolder> extends BaseListAdapter<T, VH> {
}
