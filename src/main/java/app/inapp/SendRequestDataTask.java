/*
 * Queued task that launches an asynchronous EventService job to send a list of event JSON objects;
 * an empty list starts no job.
 */
package app.inapp;

import app.errors.ErrorReporter;

import coroutine.builders.CoroutineBuildersKt;

import java.util.LinkedList;

public final class SendRequestDataTask extends ActionRunnable {
    public final LinkedList requests;

    public SendRequestDataTask(LinkedList linkedList) {
        super("sendRequestData");
        this.requests = linkedList;
    }

    @Override
    public final void run() {
        try {
            LinkedList linkedList = this.requests;
            EventService eventService = EventService.INSTANCE;
            if (!linkedList.isEmpty()) {
                CoroutineBuildersKt.async(EventService.scope, null, new SendEventJob(linkedList, null), 3);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        } finally {
            // Runs in finally, so completion is signalled even for an empty list or an exception.
            // The signal comes once the job is launched, not when sending finishes.
            invokeCallback();
        }
    }
}
