/*
 * Reacts to page events for the Q&A fragment. Only an OtherDeliveryObject event has an effect: it
 * reinitializes the fragment's list view model and, in self-only mode, raises that model's
 * pageCount by one. Any other argument, including values that are not DeliveryEvents, is ignored.
 */
package app.page.inquiry;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.PageEvent;
import androidx.lifecycle.MutableLiveData;

public final class ReloadCountObserver implements Function1 {
    public final QaFragment qaFragment;

    public ReloadCountObserver(QaFragment fragment) {
        this.qaFragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        PageEvent.DeliveryEvent event = arg instanceof PageEvent.DeliveryEvent ? (PageEvent.DeliveryEvent) arg : null;
        if (event instanceof PageEvent.DeliveryEvent.OtherDeliveryEvent.OtherDeliveryObject) {
            ProductListViewModel listViewModel = qaFragment.getViewModel();
            listViewModel.initialize();
            ProductListViewModel listViewModel2 = qaFragment.getViewModel();
            if (listViewModel2.selfOnly) {
                ProductListViewModel listViewModel3 = qaFragment.getViewModel();
                MutableLiveData pageCount = listViewModel3.pageCount;
                Integer current = (Integer) pageCount.getValue();
                // Example: a count of 4 becomes 5, and a null count stays null. remainingCount is
                // left as it is, unlike subtractCounts, which lowers both counts.
                Integer updated = current != null ? current + 1 : null;
                pageCount.setValue(updated);
            }
        }
        return Unit.INSTANCE;
    }
}
