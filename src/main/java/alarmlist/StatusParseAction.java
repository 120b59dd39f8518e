/*
 * Click action that turns the alarm's linkTypeMap string into a LinkType constant. It hands that
 * constant to the status callback and then runs the completion callback.
 */
package alarmlist;

import app.ui.search.AlarmOtherClickAdapter;
import app.ui.search.SearchWordSupplier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import brandi.response.AlarmNotification;

public final class StatusParseAction implements Function0 {
    public final AlarmNotification.MyAlarmData state;
    public final AlarmOtherClickAdapter onStatus;
    public final SearchWordSupplier onDone;

    public StatusParseAction(AlarmOtherClickAdapter onStatus, AlarmNotification.MyAlarmData state, SearchWordSupplier onArg) {
        this.onStatus = onStatus;
        this.state = state;
        this.onDone = onArg;
    }

    @Override
    public final Object invoke() {
        AlarmNotification.MyAlarmData.LinkType statusMap = null;

        String statusKey = state.linkTypeMap;
        try {
            // A null or empty key skips valueOf and leaves the value null. A name with no matching
            // constant makes valueOf throw IllegalArgumentException, which is caught below.
            if (statusKey != null && !(statusKey.length() == 0)) {
                statusMap = AlarmNotification.MyAlarmData.LinkType.valueOf(statusKey);
            }
        } catch (Exception exception) {
            statusMap = null;
        }

        // unknown or missing values fall back to NULL
        if (statusMap == null) {
            statusMap = AlarmNotification.MyAlarmData.LinkType.NULL;
        }

        // The status handler always receives a non-null constant and runs before onDone.
        onStatus.invoke(statusMap);
        onDone.invoke();

        return Unit.INSTANCE;
    }
}
