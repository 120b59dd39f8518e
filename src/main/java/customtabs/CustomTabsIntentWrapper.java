/*
 * Holds one non-null Intent in a final field.
 */
package customtabs;

import android.content.Intent;

import androidx.annotation.NonNull;

public final class CustomTabsIntentWrapper {
    @NonNull
    public final Intent intent;

    public CustomTabsIntentWrapper(@NonNull Intent intent) {
        this.intent = intent;
    }

}
