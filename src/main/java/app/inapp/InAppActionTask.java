/*
 * Handles one action triggered from an in-app view: when listeners are registered it parses the
 * JSON payload and goes through each listener, logging any error per listener, and otherwise logs
 * that no handler exists. Afterwards it dismisses the view if dismissOnTrigger is set, on the
 * failure path as well.
 */
package app.inapp;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class InAppActionTask implements Runnable {
    public final String action;
    public final String json;
    public final boolean dismissOnTrigger;
    public final InAppView dialog;

    public InAppActionTask(String action, String json, boolean dismissOnTrigger, InAppView dialog) {
        this.action = action;
        this.json = json;
        this.dismissOnTrigger = dismissOnTrigger;
        this.dialog = dialog;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        String action = this.action;
        String json = this.json;
        boolean dismissOnTrigger = this.dismissOnTrigger;
        InAppView dialog = this.dialog;

        try {
            // CopyOnWriteArrayList iteration works on a snapshot, so listeners added or removed
            // during the loop do not throw.
            CopyOnWriteArrayList<InAppRegistry.EmptyMarker> actionListeners = InAppRegistry.listeners;
            if (!actionListeners.isEmpty()) {
                JSONObject data;
                try {
                    data = new JSONObject(json);
                } catch (Exception e) {
                    // A malformed payload becomes an empty object instead of aborting the action.
                    data = new JSONObject();
                }

                for (InAppRegistry.EmptyMarker startStopListener : actionListeners) {
                    // Each listener has its own try, so an error in one does not stop the loop
                    // over the rest.
                    try {
                        startStopListener.getClass();
                        throw null;
                    } catch (Exception e) {
                        UtilsKt.logVerbose("INAPP VIEW: handler error for action: " + action + " - " + e.getMessage());
                    }
                }
            } else {
                UtilsKt.logVerbose("INAPP VIEW: no InAppCustomActionHandler registered for action: ".concat(action));
            }

            if (dismissOnTrigger) dialog.dismiss();
        } catch (Exception e) {
            UtilsKt.logVerbose("INAPP VIEW: failed to trigger action: ".concat(action));
            // Dismissing here too means the view still closes when the action itself fails.
            if (dismissOnTrigger) dialog.dismiss();
        }
    }
}
