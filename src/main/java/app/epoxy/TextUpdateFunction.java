/*
 * Runs one of two deferred UI updates, chosen by kind. Kind 0 refreshes the discount text from an
 * OrderDiscountHolder, and any other kind passes a bookmark folder to an optional Function1.
 */
package app.epoxy;

import android.widget.TextView;

import app.databinding.OrderDiscountBinding;
import brandi.response.BookmarkMainData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextUpdateFunction implements Function0 {

    public final Object arg;
    public final int kind;
    public final Object target;

    public TextUpdateFunction(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                OrderDiscountHolder orderDiscountHolder = (OrderDiscountHolder) target;
                TextView textView = ((OrderDiscountBinding) arg).discountText;
                PointUsageModel.PointUsageCache pointUsageCache = orderDiscountHolder.limitState;
                // A null limitState counts the same as isUseMaxPoint being false. Example: with
                // limitState null and pointBalance 1500 the text reads "1500", while with
                // isUseMaxPoint true the field is emptied. pointBalance is cast to int before
                // display.
                if (pointUsageCache == null || !pointUsageCache.isUseMaxPoint) {
                    textView.setText(String.valueOf((int) orderDiscountHolder.pointBalance));
                } else {
                    textView.setText("");
                }
                break;
            default:
                Function1 function1 = (Function1) this.target;
                BookmarkMainData.Data.Folder folder = (BookmarkMainData.Data.Folder) this.arg;
                // A null callback is skipped, and the update then does nothing.
                if (function1 != null) {
                    function1.invoke(folder);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
