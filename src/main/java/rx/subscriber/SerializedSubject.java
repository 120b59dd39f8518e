/*
 * Serializes signals to a wrapped Subscriber so that one thread at a time calls into it. A thread
 * that finds nobody emitting takes the emitting flag and calls actual directly. Calls that arrive
 * meanwhile are queued and replayed by that thread in drainQueue. After onError or onComplete sets
 * done, later signals are dropped.
 */
package rx.subscriber;

import rx.core.StreamSubscriber;
import rx.errors.ErrorReporter;
import rx.streams.StreamSubscription;
import rx.util.LinkedArrayQueue;
import rx.util.Signal;

public final class SerializedSubject<T> extends SubjectBase<T> {
    public final Subscriber actual;
    /**
     * True while some thread owns delivery to actual; read and written only under this lock.
     */
    public boolean emitting;
    /**
     * Created lazily for signals that arrive during another thread's emission; null means nothing
     * pending.
     */
    public LinkedArrayQueue<Object> queue;
    /**
     * Volatile so the unlocked fast-path checks see termination; each is rechecked under the lock.
     */
    public volatile boolean done;

    public SerializedSubject(Subscriber subject) {
        this.actual = subject;
    }

    @Override
    public final void subscribeActual(StreamSubscriber observer) {
        this.actual.subscribe(observer);
    }

    @Override
    public final void onSubscribe(StreamSubscription s) {
        boolean cancel = true;
        if (!this.done) {
            synchronized (this) {
                if (!this.done) {
                    if (this.emitting) {
                        LinkedArrayQueue<Object> q = this.queue;
                        if (q == null) {
                            q = new LinkedArrayQueue<>();
                            this.queue = q;
                        }
                        // Wrapped in a SubscriptionSignal so the replay can tell it apart from an
                        // ordinary item.
                        q.add(new Signal.SubscriptionSignal(s));
                        return;
                    }
                    this.emitting = true;
                    cancel = false;
                }
            }
        }
        // Reached when already terminated, so the late subscription is cancelled instead of being
        // handed to actual.
        if (cancel) {
            s.cancel();
            return;
        }
        this.actual.onSubscribe(s);
        drainQueue();
    }

    /**
     * Takes the whole queue under the lock and replays it outside the lock. Anything enqueued
     * during replay lands in a fresh queue that the next loop pass picks up. Emitting is cleared
     * only when the queue is null, under the same lock, so no signal is stranded.
     */
    public final void drainQueue() {
        while (true) {
            LinkedArrayQueue<Object> q;
            synchronized (this) {
                q = this.queue;
                if (q == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            q.accept(this.actual);
        }
    }

    @Override
    public final void onNext(T t) {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                LinkedArrayQueue<Object> q = this.queue;
                if (q == null) {
                    q = new LinkedArrayQueue<>();
                    this.queue = q;
                }
                q.add(t);
                return;
            }
            this.emitting = true;
        }
        // Delivered outside the lock so other threads block only briefly while enqueuing.
        this.actual.onNext(t);
        drainQueue();
    }

    @Override
    public final void onError(Throwable t) {
        if (this.done) {
            // An error after termination goes to the global reporter rather than to actual.
            ErrorReporter.report(t);
            return;
        }
        boolean report = false;
        synchronized (this) {
            if (this.done) {
                report = true;
            } else {
                // Set before queuing, so every later signal is dropped at the done checks.
                this.done = true;
                if (this.emitting) {
                    LinkedArrayQueue q = this.queue;
                    if (q == null) {
                        q = new LinkedArrayQueue<>();
                        this.queue = q;
                    }
                    Signal.ErrorSignal errorSignal = new Signal.ErrorSignal(t);
                    // the error takes the queue's first slot
                    Object[] head = q.head;
                    head[0] = errorSignal;
                    return;
                }
                this.emitting = true;
            }
        }
        if (report) {
            ErrorReporter.report(t);
        } else {
            // No drain follows, because emitting was false, so the queue was already null.
            this.actual.onError(t);
        }
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            // Marked done under the lock so a racing onNext or onError sees termination.
            this.done = true;
            if (this.emitting) {
                LinkedArrayQueue<Object> q = this.queue;
                if (q == null) {
                    q = new LinkedArrayQueue<>();
                    this.queue = q;
                }
                // The COMPLETE marker makes replay deliver onComplete after earlier queued items.
                q.add(Signal.COMPLETE);
                return;
            }
            this.emitting = true;
        }
        this.actual.onComplete();
    }
}
