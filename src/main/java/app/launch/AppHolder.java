/*
 * Holds one RootApplication reference, set in the constructor and exposed as a final field.
 */
package app.launch;

import kr.co.quavorix.brandi_app.RootApplication;

public final class AppHolder {
    public final RootApplication app;

    public AppHolder(RootApplication app) {
        this.app = app;
    }
}
