/*
 * Reads tomorrow's StampData from the view model's saved state through the holder, sets its
 * additionalPoint to the value fixed at construction, and returns that object whatever argument
 * invoke receives.
 */
package app.attendance2;

import app.base.ui.SavedValueState;

import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.attendance.AttendanceViewModel;

public final class AfterStampMapper implements Function1 {
    public final AttendanceViewModel state;
    public final AttendanceState holder;
    public final int value;

    public AfterStampMapper(AttendanceViewModel state, AttendanceState holder, int value) {
        this.state = state;
        this.holder = holder;
        this.value = value;
    }

    @Override
    public Object invoke(Object a) {
        SavedValueState<StampData> tomorrowState = holder.getTomorrowStampData();
        StampData stampData = (StampData) state.readState((SavedValueState) tomorrowState);
        // Any earlier additionalPoint is overwritten, and value is not range-checked, so zero or
        // negative values pass through as given.
        stampData.additionalPoint = value;
        return stampData;
    }
}
