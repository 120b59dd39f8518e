/*
 * Sends a back-navigation event when invoked as a Kotlin no-argument callback and returns Unit.
 * Anything thrown inside the try block is rethrown unchanged through sneakyThrow.
 */
package app.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import app.navigation.NavigationEvent;

public final class TrackClickEventAction implements Function0 {
    @Override
    public final Object invoke() {
        try {
            JSONObject param = new JSONObject();
            param.put("영역명", "카톡상담");
            param.put("행동유형", "click");
            NavigationEvent.BackEvent.INSTANCE.navigate();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // The throw keyword lets Java treat this branch as ending the method; sneakyThrow
            // itself always throws and never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the original exception unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
