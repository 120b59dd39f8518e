/*
 * A single Function0 serves several handlers chosen by kind, and target is cast to the type that
 * kind expects. Kind 0 navigates from the customer center fragment to the IxvaVex screen, 1
 * retries the review list, and 2 checks the personal cash receipt button. A target of the wrong
 * type throws ClassCastException.
 */
package app.home3;

import android.widget.CompoundButton;

import com.brandicorp.brandi3.R;

import androidx.compose.foundation.lazy.LazyListState;

import kr.co.quavorix.brandi_app.databinding.EpoxyItemFastPayCashReceiptBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.fragment.FragmentKt;

import kr.co.quavorix.brandi_app.app.page.review_frag.review_list.ReviewListItemController;

public final class SwitchedClickAction implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchedClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Navigates through the global action with no arguments, options or extras.
                FragmentKt.findNavController(((CustomerCenterScreen) target).fragment).navigate(R.id.action_global_ixvaVexFragment, null, null, null);
                return Unit.INSTANCE;
            case 1:
                ((ReviewListItemController) target).onClickRetryButton();
                return Unit.INSTANCE;
            case 2:
                EpoxyItemFastPayCashReceiptBinding binding = (EpoxyItemFastPayCashReceiptBinding) target;
                // The toggle only runs while the button is unchecked, so it always ends up
                // checked, and repeated clicks leave it checked.
                if (!binding.rbPersonalReceipt.isChecked()) {
                    CompoundButton check_agree = binding.rbPersonalReceipt;
                    check_agree.setChecked(true ^ check_agree.isChecked());
                }
                return Unit.INSTANCE;
            // Any kind other than 0 to 2 treats target as a LazyListState: its visible items.
            default:
                return ((LazyListState) target).getLayoutInfo().getVisibleItemsInfo();
        }
    }
}
