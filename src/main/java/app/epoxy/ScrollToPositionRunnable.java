/*
 * Scrolls the binding's tagScroll horizontally to the offset kept in owner.selectedIndex, with
 * vertical offset 0. That offset is the one ScrollChangeListener stored, and as a Runnable this
 * can be posted to a view's queue.
 */
package app.epoxy;

import app.databinding.TagScrollBinding;

public final class ScrollToPositionRunnable implements Runnable {
    public final TagScrollBinding holder;
    public final EventTagModel owner;

    public ScrollToPositionRunnable(TagScrollBinding holder, EventTagModel owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.holder.tagScroll.scrollTo(this.owner.selectedIndex, 0);
    }
}
