/*
 * Handles a pull-to-refresh on the comments screen. The controller is reset first and the fragment
 * reloads; then the binding's root is hidden until CommentsResultHandler kind 0 makes it visible
 * again with new data.
 */
package app.event;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kr.co.quavorix.brandi_app.databinding.FragmentCommentsMoreBinding;

import kr.co.quavorix.brandi_app.app.page.event_frag.CommentsFragment;

public final class CommentsRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    public final CommentsFragment fragment;

    public CommentsRefreshListener(CommentsFragment _fragment)
    {
        fragment = _fragment;
    }

    @Override
    public final void onRefresh()
    {
        fragment.getCommentsController().onRefreshEvent();
        fragment.onRefresh();
        ((FragmentCommentsMoreBinding)fragment.getBinding()).getRoot().setVisibility(View.GONE);
    }
}
