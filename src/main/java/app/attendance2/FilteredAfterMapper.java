/*
 * Builds the list of benefits still ahead of the user from a DataBean captured at construction,
 * comparing each benefit's frequency with the attendance count held in the view model's saved
 * state under the AttendanceState holder. The invoke argument plays no part in the result.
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
 * Keeps the benefits whose frequency is above the current attendance count, then sorts them with
 * AttendanceDateComparator. If info or its benefits are null, the result is CollectionsKt.emptyList().
 */
public final class FilteredAfterMapper implements Function1 {
    public final AttendanceData.DataBean info;
    public final AttendanceViewModel state;
    public final AttendanceState holder;

    public FilteredAfterMapper(AttendanceData.DataBean info, AttendanceViewModel state, AttendanceState holder) {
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
                    // Strictly greater: with a count of 5 and frequencies 3, 5 and 7, only 7 is
                    // kept. A frequency equal to the count passes FilteredBeforeMapper's <= test
                    // instead, so for the same count the two mappers split the benefits with no
                    // overlap and no gap.
                    if (frequency > count) {
                        destination.add(element);
                    }
                }
                List sorted = CollectionsKt.sortedWith((List) destination, new AttendanceDateComparator());
                if (sorted != null) {
                    return sorted;
                }
            }
        }
        return CollectionsKt.emptyList();
    }
}
