/*
 * Creates a coroutine from block with the two Completion values, routes it through
 * interceptCoroutine and resumes it with Unit to start it. If any step throws, completion is first
 * resumed with a failure wrapping the exception, and the exception is then rethrown to the caller.
 */
package app.coroutine;

import dispatch.Resumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import core.Result;
import core.ResultKt;

import continuations.Continuation;

import intrinsics.CoroutineUtils;

import coroutines.Completion;

public final class CoroutineStarter {
    public static void startCoroutine(Function2 block, Completion owner, Completion completion) {
        try {
            Continuation receiver = CoroutineUtils.interceptCoroutine(CoroutineUtils.createCoroutine(block, owner, completion));
            Result.Companion companion = Result.INSTANCE;
            Resumer.resume(Unit.INSTANCE, receiver);
            return;
        } catch (Throwable e) {
            Result.Companion companion = Result.INSTANCE;
            completion.resumeWith(ResultKt.createFailure(e));
            throw e;
        }
    }
}
