/*
 * Applies the sort option picked in an order-filter row to the adapter's shared ProductFilter,
 * then reports the updated filter. The row's FilterType picks a branch through caseOf. Most
 * branches call clearAll and set one flag on orderFilter, while the popular and daily types use
 * selectPopular and selectDaily instead. The filter is changed in place, so anything holding
 * filterSet sees the new order.
 */
package app.orderfilter;

import app.filter.FilterType;
import app.filter.OrderFilter;
import app.filter.ProductFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.dialog.filter.OrderFilterDialogFragment.SelectSortAdapter;

public final class OrderSortAction implements Function0 {
    public final OrderFilterAdapter.ViewHolder state;
    public final OrderFilterAdapter holder;

    public OrderSortAction(OrderFilterAdapter.ViewHolder state, OrderFilterAdapter holder) {
        this.state = state;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        OrderFilter orderFilter;
        // Here holder is the adapter and state is the view holder: filterSet comes from the
        // adapter, while type and typeListener come from the view holder.
        ProductFilter filterSet = this.holder.filterSet;
        OrderFilterAdapter.ViewHolder state = this.state;
        FilterType type = state.type;
        // A null type yields -1, which matches no case, so the filter is left as is but the
        // listener below is still called.
        switch (type == null ? -1 : caseOf(type)) {
            // The three popular variants share one branch, and all of them end in selectPopular.
            case 1:
            case 2:
            case 3:
                filterSet.orderFilter.selectPopular();
                break;
            case 4:
                // clearAll comes before the flag is set, so the new flag is not among what it
                // resets; every single-flag branch keeps this order.
                orderFilter = filterSet.orderFilter;
                orderFilter.clearAll();
                orderFilter.isReg = true;
                break;
            case 5:
                orderFilter = filterSet.orderFilter;
                orderFilter.clearAll();
                orderFilter.isReview = true;
                break;
            case 6:
                orderFilter = filterSet.orderFilter;
                orderFilter.clearAll();
                orderFilter.isRecommend = true;
                break;
            // Both low variants set the same isLow flag.
            case 7:
            case 8:
                orderFilter = filterSet.orderFilter;
                orderFilter.clearAll();
                orderFilter.isLow = true;
                break;
            case 9:
                filterSet.orderFilter.selectDaily();
                break;
            case 10:
                orderFilter = filterSet.orderFilter;
                orderFilter.clearAll();
                orderFilter.isWeekly = true;
                break;
            case 11:
                orderFilter = filterSet.orderFilter;
                orderFilter.clearAll();
                orderFilter.isRelevance = true;
                break;
            case 12:
                orderFilter = filterSet.orderFilter;
                orderFilter.clearAll();
                orderFilter.isRecentBookmark = true;
                break;
            case 13:
                orderFilter = filterSet.orderFilter;
                orderFilter.clearAll();
                orderFilter.isHigh = true;
                break;
            case 14:
                orderFilter = filterSet.orderFilter;
                orderFilter.clearAll();
                orderFilter.isRecent = true;
                break;
            case 15:
                orderFilter = filterSet.orderFilter;
                orderFilter.clearAll();
                orderFilter.isOld = true;
                break;
            case 16:
                orderFilter = filterSet.orderFilter;
                orderFilter.clearAll();
                orderFilter.highScore = true;
                break;
            case 17:
                orderFilter = filterSet.orderFilter;
                orderFilter.clearAll();
                orderFilter.lowScore = true;
                break;
        }
        // This runs after every branch, including a null or unmapped type; with no listener set,
        // the change is not reported.
        SelectSortAdapter listener = state.typeListener;
        if (listener != null) {
            listener.invoke(filterSet);
        }
        return Unit.INSTANCE;
    }
    /**
     * The case number of each sort type in invoke's switch; MONTHLY has no case, so it leaves the
     * filter unchanged like a null type.
     */
    private static int caseOf(FilterType type) {
        switch (type) {
            case POP_1: return 1;
            case POP_2: return 2;
            case POP_3: return 3;
            case REG: return 4;
            case REVIEW: return 5;
            case RECOMMEND: return 6;
            case LOW_1: return 7;
            case LOW_2: return 8;
            case DAILY: return 9;
            case WEEKLY: return 10;
            case RELEVANCE: return 11;
            case RECENT_BOOKMARK: return 12;
            case HIGH: return 13;
            case RECENT: return 14;
            case OLD: return 15;
            case HIGH_SCORE: return 16;
            case LOW_SCORE: return 17;
            default: return -1;
        }
    }
}
