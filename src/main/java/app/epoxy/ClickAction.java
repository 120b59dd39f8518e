/*
 * Serves three unrelated handlers in one function object, chosen by the type code given with a
 * target whose class must match that code. Type 0 works on a cash receipt binding, type 1
 * navigates by an ActionKind, and any other code reads a LazyListState.
 */
package app.epoxy;

import android.widget.CompoundButton;

import app.bookmark.main.ActionKind;
import kr.co.quavorix.brandi_app.databinding.EpoxyItemFastPayCashReceiptBinding;
import app.navigation.NavigationEvent2;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListItemInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class ClickAction implements Function0 {
    public final int type;
    public final Object target;

    public ClickAction(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                EpoxyItemFastPayCashReceiptBinding holder = (EpoxyItemFastPayCashReceiptBinding) obj;
                // Only an unchecked business receipt button is changed, so repeated clicks leave
                // it checked instead of toggling it off.
                if (!holder.rbBusinessRecipt.isChecked()) {
                    CompoundButton photoView = holder.rbBusinessRecipt;
                    photoView.setChecked(!photoView.isChecked());
                }
                return Unit.INSTANCE;
            case 1:
                // Ordinals 0 to 4 each map to one navigation event; any other ordinal throws
                // NoWhenBranchMatchedException.
                switch (((ActionKind) obj).ordinal()) {
                    case 0:
                        new NavigationEvent2.GoToRecentProductEvent().navigate();
                        break;
                    case 1:
                        new NavigationEvent2.GoToRestockEvent().navigate();
                        break;
                    case 2:
                        new NavigationEvent2.GoToDiscountEvent().navigate();
                        break;
                    case 3:
                        new NavigationEvent2.GoToSoldOutEvent().navigate();
                        break;
                    case 4:
                        NavigationEvent2.GoToEmptyEventB.INSTANCE.navigate();
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            default:
                // Returns the first visible item's info instead of Unit, or null when no items are
                // visible.
                return (LazyListItemInfo) CollectionsKt.getOrNull(((LazyListState) obj).getLayoutInfo().getVisibleItemsInfo(), 0);
        }
    }
}
