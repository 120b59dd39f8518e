/*
 * Three one-argument callbacks are picked by kind, each casting target and value to the types that
 * case needs. Kind 0 feeds a loaded comments page and its paging flag into the comments controller
 * and shows the screen again. Kind 1 extracts the order data from a success result. The default
 * passes a product data group to the product info page's controller.
 */
package app.event;

import android.view.View;

import kr.co.quavorix.brandi_app.databinding.FragmentCommentsMoreBinding;
import app.model.Result;
import app.page.inquiry.ProductInfoFragment;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.event_frag.CommentsController;
import kr.co.quavorix.brandi_app.app.page.event_frag.CommentsFragment;
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.InfoController;

import brandi.response.BookMarkRoute;
import brandi.response.CommentsEntity;
import brandi.response.CommentsListData;
import brandi.response.CouponShopOrdersCompleteData;

public final class CommentsResultHandler implements Function1
{
    public final int kind;
    public final Object target;

    public CommentsResultHandler(int _kind, Object _target)
    {
        kind = _kind;
        target = _target;
    }

    @Override
    public final Object invoke(Object value)
    {
        switch (kind)
        {
            case 0:
                CommentsFragment cf = (CommentsFragment)target;
                Pair pair = (Pair)value;

                CommentsController controller = cf.getCommentsController();
                // A null pair, or a pair whose first item is null, hands the controller a null
                // list. A null pair also passes false as the flag.
                List<CommentsEntity> entities = null;
                if (pair != null)
                {
                    CommentsListData data = (CommentsListData)pair.getFirst();
                    if (data != null)
                    {
                        entities = data.data;
                    }
                }
                // The pair's second item must be a non-null Boolean, or unboxing throws.
                // Visibility is restored only after the data is handed over, ending the hiding
                // done by CommentsRefreshListener.
                controller.addCommentDataList(entities, pair != null ? ((Boolean)pair.getSecond()).booleanValue() : false);
                ((FragmentCommentsMoreBinding)cf.getBinding()).getRoot().setVisibility(View.VISIBLE);

                return Unit.INSTANCE;
            case 1:
                Result res = (Result)target;
                CouponShopOrdersCompleteData.DataBean orderData = (CouponShopOrdersCompleteData.DataBean)value;

                // The returned data comes from target, not value. Target must be a Result.Success,
                // or the cast throws.
                CouponShopOrdersCompleteData ordersCompleteData = (CouponShopOrdersCompleteData)((Result.Success)res).data;

                // A null payload gives null instead of an exception.
                return (ordersCompleteData != null ? ordersCompleteData.data : null);

            default:
                ProductInfoFragment pif = (ProductInfoFragment)target;
                BookMarkRoute.OrderModelGroup modelGroup = (BookMarkRoute.OrderModelGroup)value;

                // Kotlin's Lazy builds the controller on first getValue and returns the same
                // instance on later calls.
                InfoController ic = (InfoController)pif.infoControllerLazy.getValue();
                ic.setProductItemDataSection1(modelGroup);

                return Unit.INSTANCE;
        }
    }
}
