/*
 * Runnable that records a click on an in-app message button: it sends the opened event for the
 * message's notification id, then logs the button label.
 */
package app.inapp;

public final class ButtonClickRunnable implements Runnable {
    public final InAppView dialog;
    public final String buttonLabel;

    public ButtonClickRunnable(InAppView inAppView, String buttonLabel) {
        this.dialog = inAppView;
        this.buttonLabel = buttonLabel;
    }

    @Override
    public final void run() {
        InAppView inAppView = this.dialog;
        InAppView.sendOpenedEvent(inAppView.activity, inAppView.message.notificationId);
        UtilsKtKt.logVerbose("INAPP VIEW: tracked click for button: ".concat(this.buttonLabel));
    }
}
