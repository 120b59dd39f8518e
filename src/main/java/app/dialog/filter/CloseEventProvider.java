/*
 * Returns the shared SectionEvent.TopEvent instance on every call and takes no input.
 */
package app.dialog.filter;

import kotlin.jvm.functions.Function0;

public final class CloseEventProvider implements Function0 {
    public final Object invoke() {
        return SectionEvent.TopEvent.INSTANCE;
    }
}
