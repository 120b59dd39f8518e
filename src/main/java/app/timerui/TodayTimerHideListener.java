/*
 * Dismisses the delivery timer on click by storing false under is_visible_timer in the session
 * preferences and then hiding the layout.
 */
package app.timerui;

import android.view.View;

import kr.co.quavorix.brandi_app.app.view.today_address.TodayDeliveryTimerLayout;

public final class TodayTimerHideListener implements View.OnClickListener {
    public final TodayDeliveryTimerLayout layout;

    public TodayTimerHideListener(TodayDeliveryTimerLayout todayDeliveryTimerLayout) {
        this.layout = todayDeliveryTimerLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultFlag = TodayDeliveryTimerLayout.DEFAULT_FLAG;
        TodayDeliveryTimerLayout todayDeliveryTimerLayout = this.layout;
        // commit() writes synchronously, so the stored flag is already saved by the time the
        // layout is set to View.GONE.
        todayDeliveryTimerLayout.getBrandiSession().preferences.edit().putBoolean("is_visible_timer", false).commit();
        todayDeliveryTimerLayout.setVisibility(8);
    }
}
