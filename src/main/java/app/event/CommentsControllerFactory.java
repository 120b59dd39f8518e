package app.event;

import androidx.fragment.app.t_2;

import app.coupon3.CouponBottomSheetFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.event_frag.CommentsController;
import kr.co.quavorix.brandi_app.app.page.event_frag.CommentsFragment;

import logging.Logger;

/**
 * The constructor takes the fragment before kind. kind 0 builds the comments controller; any other
 * value handles the coupon bottom sheet's dismiss callback.
 */
public final class CommentsControllerFactory implements Function0
{
    public final int kind;
    public final t_2 fragment;

    public CommentsControllerFactory(t_2 _fragment, int _kind)
    {
        kind = _kind;
        fragment = _fragment;
    }

    @Override
    public final Object invoke()
    {
        switch (kind)
        {
            case 0:
                CommentsFragment cf = (CommentsFragment)fragment;
                // A fresh controller is built on each call and stored on the fragment as well as
                // returned. The name and signature strings describe onMoreComments and
                // onCommentDelete.
                CommentsController controller = new CommentsController(cf.getViewModel(), cf.eventId, new CommentsFragment.LoadMoreAction(0, cf, CommentsFragment.class, "onMoreComments", "onMoreComments()V", 0), new CommentsFragment.DeleteConfirmAction(2, cf, CommentsFragment.class, "onCommentDelete", "onCommentDelete(Ljava/lang/String;Lkr/co/quavorix/design_system/domain/brandi/model/response/ItemsData$DataEntity$CommentsEntity;)V", 0));
                cf.setBaseController(controller);
                return controller;
            default:
                com.google.android.material.bottomsheet.c_2 cbf = (CouponBottomSheetFragment)fragment;
                Logger.debug("callback cart dismiss");
                cbf.g();
                return Unit.INSTANCE;
        }
    }
}
