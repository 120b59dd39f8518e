/*
 * Runs one of two actions chosen by kind. Kind 0 refreshes a delivery countdown: on each call it
 * reads the remaining seconds from a TodayDeliveryData and either writes them into the layout's
 * timer text or hides the layout once none remain. Any other kind forwards a Pair with a view
 * model and a fragment to BaseFragment.onProgressChanged2. The types expected in receiver and
 * layout change with kind.
 */
package app.timerui;

import android.widget.TextView;

import app.base.ui.BaseFragment;
import app.base.ui.BaseViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import brandi.response.TodayDeliveryData;

import kr.co.quavorix.brandi_app.app.view.today_address.TodayDeliveryTimerLayout;

public final class TimerCountdownAction implements Function1 {
    public final Object layout;
    public final Object receiver;
    public final int kind;

    public TimerCountdownAction(Object value, int kind, Object value2) {
        this.kind = kind;
        this.receiver = value;
        this.layout = value2;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Object layoutValue = this.layout;
        Object receiverValue = this.receiver;
        switch (kind) {
            case 0:
                {
                    TodayDeliveryData todayDeliveryData = (TodayDeliveryData) receiverValue;
                    TodayDeliveryTimerLayout todayDeliveryTimerLayout = (TodayDeliveryTimerLayout) layoutValue;
                    Long l = (Long) value;
                    int defaultFlag = TodayDeliveryTimerLayout.DEFAULT_FLAG;
                    // The displayed time is recomputed from remainingSeconds() on every call, so
                    // it follows the data rather than the incoming Long.
                    long remainingSeconds = todayDeliveryData.remainingSeconds();
                    if (remainingSeconds > 0) {
                        TextView textView = todayDeliveryTimerLayout.timerView;
                        // With a null timerView the text is left as is and the layout stays
                        // visible.
                        if (textView != null) {
                            // Shows the remaining time as hours : minutes : seconds
                            long j = remainingSeconds / 3600;
                            int floor = (int) Math.floor(j % 3600);
                            int floor2 = (int) Math.floor((remainingSeconds - ((long) (floor * 3600))) / 60 % 60);
                            textView.setText(String.format("%02d : %02d : %02d", Integer.valueOf(floor), Integer.valueOf(floor2), Integer.valueOf((int) Math.floor((remainingSeconds - ((long) (floor2 * 60))) % 60))));
                        }
                    } else {
                        // Zero or negative remaining time hides the layout with View.GONE; this
                        // branch never makes it visible again.
                        todayDeliveryTimerLayout.setVisibility(8);
                    }
                    return Unit.INSTANCE;
                }
            default:
                // Other kinds need receiver to be a BaseViewModel, layout a BaseFragment and the
                // value a Pair, or the casts throw.
                return BaseFragment.onProgressChanged2((BaseViewModel) receiverValue, (BaseFragment) layoutValue, (Pair) value);
        }
    }
}
