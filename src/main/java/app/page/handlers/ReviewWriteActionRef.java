package app.page.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteScreen;

/**
 * A bound reference to a no-argument ReviewWriteScreen action, as the review write top bar's back
 * icon passes it: invoking it runs the screen's back().
 */
public final class ReviewWriteActionRef extends FunctionReferenceImpl implements Function0 {

    public ReviewWriteActionRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        ((ReviewWriteScreen) this.receiver).back();
        return Unit.INSTANCE;
    }
}
