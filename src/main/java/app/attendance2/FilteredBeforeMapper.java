/*
 * Builds the list of benefits already reached from a DataBean captured at construction, comparing
 * each benefit's frequency with the attendance count held in the view model's saved state under
 * the AttendanceState holder. The invoke argument plays no part in the result.
 */
package app.attendance2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.base.ui.SavedValueState;

import brandi.response.AttendanceData;

import kr.co.quavorix.brandi_app.app.page.attendance.AttendanceViewModel;
import kotlin.collections.CollectionsKt;


/**
 * Keeps the benefits whose frequency is at most the current attendance count, sorted with
 * AttendanceDateComparatorAlt. If info or its benefits are null, the result is CollectionsKt.emptyList().
 */
public final class FilteredBeforeMapper implements Function1 {
    public final AttendanceData.DataBean info;
    public final AttendanceViewModel state;
    public final AttendanceState holder;

    public FilteredBeforeMapper(AttendanceData.DataBean info, AttendanceViewModel state, AttendanceState holder) {
        this.info = info;
        this.state = state;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object a) {
        AttendanceData.DataBean data = info;
        if (data != null) {
            List<AttendanceData.Benefit> benefits = data.benefits;
            if (benefits != null) {
                Iterable<AttendanceData.Benefit> iterable = benefits;
                // Kept benefits are collected in their original order; the comparator alone
                // decides the final order.
                ArrayList destination = new ArrayList();
                for (Object element : iterable) {
                    AttendanceData.Benefit benefit = (AttendanceData.Benefit) element;
                    int frequency = benefit.frequency;
                    // The count is read from saved state once per benefit, inside the loop.
                    SavedValueState<Integer> countState = holder.getNumberOfAttendance();
                    int count = ((Number) state.readState((SavedValueState) countState)).intValue();
                    // Inclusive: with a count of 5 and frequencies 3, 5 and 7, both 3 and 5 are
                    // kept. This is the exact complement of FilteredAfterMapper's strict > test
                    // for the same count.
                    if (frequency <= count) {
                        destination.add(element);
                    }
                }
                // The ordering comes from AttendanceDateComparatorAlt, a different comparator from
                // the one FilteredAfterMapper uses.
                List sorted = CollectionsKt.sortedWith((List) destination, new AttendanceDateComparatorAlt());
                if (sorted != null) {
                    return sorted;
                }
            }
        }
        return CollectionsKt.emptyList();
    }
}
