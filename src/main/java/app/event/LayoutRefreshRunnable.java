/*
 * A Runnable for the event page that requests a fresh layout of its RecyclerView and then clears
 * the controller's changed tag. The flag therefore drops only after the layout request has been
 * made.
 */
package app.event;

import kr.co.quavorix.brandi_app.databinding.ActivityEventPageBinding;

import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment;

public final class LayoutRefreshRunnable implements Runnable
{
    public final EventPageFragment fragment;

    public LayoutRefreshRunnable(EventPageFragment _fragment)
    {
        fragment = _fragment;
    }

    @Override
    public final void run()
    {
        ((ActivityEventPageBinding)fragment.getBinding()).includeRecyclerView.recyclerView.requestLayout();
        fragment.getController().setChangedTag(false);
    }
}
