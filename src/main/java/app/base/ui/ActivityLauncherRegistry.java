/*
 * Holds a raw, initially empty list of launchers and a nested ActivityLauncher value type that
 * carries no fields.
 */
package app.base.ui;

import java.util.ArrayList;

public final class ActivityLauncherRegistry {
    public final ArrayList launchers = new ArrayList<>();

    public static final class ActivityLauncher {

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Any two ActivityLauncher instances compare equal, since the class has no fields to
            // compare.
            if (!(other instanceof ActivityLauncher)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            throw null;
        }

        @Override
        public final String toString() {
            // The text is fixed and reflects no state of the instance.
            return "ActivityLauncher(activity=null, requestCode=0, activityResultLauncher=null)";
        }
    }
}
