package app.event;

import app.databinding.SearchToolbarBinding;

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
        ((SearchToolbarBinding)fragment.getBinding()).toolbarInclude.container.requestLayout();
        // The toolbar container is re-laid out before the controller's changed-tag flag is
        // cleared.
        fragment.getController().setChangedTag(false);
    }
}
