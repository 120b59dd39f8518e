package app.inapp;

import android.content.Context;

/**
 * Carries the context a push token request was made with to the listener that hears its result.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
