package social.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The bound function reference handler::requestProfile, with the name, signature and flags that
 * kotlinc records for it; invoking it requests the Naver profile of the receiver handler.
 */
public final class NaverLoginRequestFunction extends FunctionReferenceImpl implements Function0 {

    public NaverLoginRequestFunction(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        ((NaverLoginHandler) this.receiver).requestProfile();
        return Unit.INSTANCE;
    }
}
