/*
 * A zero-argument action whose behaviour depends on kind and on the fragment passed in. Kind 0
 * creates the comments screen's controller, and any other kind logs a debug line and dismisses a
 * coupon bottom sheet. Constructor arguments come fragment first, kind second.
 */
package app.event;

import androidx.fragment.app.Fragment;

import app.coupon3.CouponBottomSheetFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.event_frag.CommentsController;
import kr.co.quavorix.brandi_app.app.page.event_frag.CommentsFragment;

import logging.AppLogger;

public final class CommentsControllerFactory implements Function0
{
    public final int kind;
    public final Fragment fragment;

    public CommentsControllerFactory(Fragment _fragment, int _kind)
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
                // returned. Its listeners are the fragment's LoadMoreAction and
                // DeleteConfirmAction.
                CommentsController controller = new CommentsController(cf.getViewModel(), cf.getEventId(), new CommentsFragment.LoadMoreAction(cf), new CommentsFragment.DeleteConfirmAction(cf));
                cf.setBaseController(controller);
                return controller;
            default:
                // The fragment must be a CouponBottomSheetFragment, or this cast throws. It is
                // then used only through BottomSheetDialogFragment's dismiss.
                com.google.android.material.bottomsheet.BottomSheetDialogFragment cbf = (CouponBottomSheetFragment)fragment;
                AppLogger.debug("callback cart dismiss");
                cbf.dismiss();
                // This branch returns Unit, while kind 0 returns the controller it built.
                return Unit.INSTANCE;
        }
    }
}
