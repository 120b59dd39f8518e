/*
 * Ignores its argument and always yields RewardType.NONE.
 */
package app.attendance2;

import kotlin.jvm.functions.Function1;

public final class NoneStateMapper implements Function1 {
    @Override
    public Object invoke(Object a) {
        return RewardType.NONE;
    }
}
