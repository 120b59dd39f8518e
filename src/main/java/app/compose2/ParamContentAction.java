/*
 * Composable lambda that redraws a PendingMileageCard for the captured index, bean and count, with
 * flags taken from the captured bits.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import brandi.response.UsersMileageData;

import u0.e2_2;
import u0.k_2;

public final class ParamContentAction implements Function2 {
    public final int index;
    public final UsersMileageData.PendingMileagesBean config;
    public final int count;
    public final int bits;

    public ParamContentAction(int index, UsersMileageData.PendingMileagesBean config, int count, int bits) {
        this.index = index;
        this.config = config;
        this.count = count;
        this.bits = bits;
    }

    @Override
    public Object invoke(Object a, Object b) {
        k_2 composer = (k_2) a;
        ((Integer) b).intValue();
        // bits | 1 forces bit 0 on: bits 6 becomes 7, and bits 7 stays 7.
        int changed = e2_2.a(bits | 1);
        PendingMileageItem.PendingMileageCard(index, config, count, composer, changed);
        return Unit.INSTANCE;
    }
}
