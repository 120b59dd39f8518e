package app.attendance2;

import kotlin.jvm.functions.Function1;

/**
 * Ignores its argument and always yields RewardType.STAMP.
 */
public final class StampStateMapper implements Function1 {
    @Override
    public Object invoke(Object a) {
        return RewardType.STAMP;
    }
}
