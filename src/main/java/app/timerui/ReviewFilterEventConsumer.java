/*
 * Serves two interfaces with one delegate whose runtime type must suit the method called: accept
 * casts it to TimerCountdownAction and forwards the value, while b casts it to
 * ReviewFilterBottomDialogController for defaultSpanForShoesSection.
 */
package app.timerui;

import com.airbnb.epoxy.q_2;

import kr.co.quavorix.brandi_app.app.dialog.filter.review.ReviewFilterBottomDialogController;
import kr.co.quavorix.brandi_app.app.view.today_address.TodayDeliveryTimerLayout;

public final class ReviewFilterEventConsumer implements xl.a_2, q_2.b_2 {
    public final Object delegate;

    public ReviewFilterEventConsumer(Object value) {
        this.delegate = value;
    }

    @Override
    public void accept(Object value) {
        // Calling accept on an instance built around a controller, or b on one built around an
        // action, throws ClassCastException.
        TimerCountdownAction action = (TimerCountdownAction) this.delegate;
        int defaultFlag = TodayDeliveryTimerLayout.DEFAULT_FLAG;
        action.invoke(value);
    }

    @Override
    public int b(int value, int value2, int value3) {
        return ReviewFilterBottomDialogController.defaultSpanForShoesSection((ReviewFilterBottomDialogController) this.delegate, value, value2, value3);
    }
}
