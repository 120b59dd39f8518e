/*
 * Maps a Boolean input to the captured DataBean's isTodayAttendance, yielding false when no
 * DataBean was supplied. The input is cast, so a non-Boolean argument throws.
 */
package app.attendance2;

import kotlin.jvm.functions.Function1;

import brandi.response.AttendanceData;

public final class InfoVisibilityMapper implements Function1 {
    public final AttendanceData.DataBean info;

    public InfoVisibilityMapper(AttendanceData.DataBean info) {
        this.info = info;
    }

    @Override
    public Object invoke(Object a) {
        ((Boolean) a).booleanValue();
        AttendanceData.DataBean data = info;
        return data != null ? data.isTodayAttendance : false;
    }
}
