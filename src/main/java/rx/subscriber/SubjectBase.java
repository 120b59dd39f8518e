/*
 * Combines DelayTask, SignalProcessor and StreamSubscriber into one type, adding no members.
 */
package rx.subscriber;

import rx.core.DelayTask;
import rx.core.StreamSubscriber;
import rx.streams.SignalProcessor;

public abstract class SubjectBase<T> extends DelayTask<T> implements SignalProcessor, StreamSubscriber<T> {
}
