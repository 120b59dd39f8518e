/*
 * Holds the saved state of a suspended EventService.performRequest call and, when resumed, stores
 * the result and calls performRequest again with itself.
 */
package app.inapp;

import app.semaphore.Permit;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.braridor.EventService", f = "EventService.kt", l = {175, 99}, m = "performRequest")
public final class PerformRequestContinuation extends ContinuationImpl {
    public Object resultValue;
    public Permit flowResult;
    public Object continuationResult;
    public int continuationState;
    public final EventService eventService;

    public PerformRequestContinuation(EventService eventService, ContinuationImpl continuation) {
        super(continuation);
        this.eventService = eventService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.continuationResult = obj;
        // Setting the sign bit marks this as a resumption, so performRequest continues from its
        // saved state instead of starting a new call.
        this.continuationState |= Integer.MIN_VALUE;
        EventService eventService = EventService.instance;
        return this.eventService.performRequest(null, this);
    }
}
