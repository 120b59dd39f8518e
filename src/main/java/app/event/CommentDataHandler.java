package app.event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment;

import brandi.response.CommentsListData;

public final class CommentDataHandler implements Function1
{
    public final EventPageFragment fragment;

    public CommentDataHandler(EventPageFragment _fragment)
    {
        fragment = _fragment;
    }

    @Override
    public final Object invoke(Object value)
    {
        // value must be a non-null CommentsListData, or reading data throws. Unlike the comments
        // screen, no paging flag is passed.
        CommentsListData commentsListData = (CommentsListData)value;
        fragment.getController().addCommentDataList(commentsListData.data);
        return Unit.INSTANCE;
    }
}
