/*
 * Composable lambda that draws a PendingMileageCard for the captured index, pending-mileage bean
 * and bits, unless the changed-bit check sends the composer to composer.v().
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import brandi.response.UsersMileageData;

import u0.k_2;

public final class ConfigContentAction implements Function2 {
    public final int index;
    public final UsersMileageData.PendingMileagesBean config;
    public final int bits;

    public ConfigContentAction(int index, UsersMileageData.PendingMileagesBean config, int bits) {
        this.index = index;
        this.config = config;
        this.bits = bits;
    }

    @Override
    public Object invoke(Object a, Object b) {
        k_2 composer = (k_2) a;
        if ((((Number) b).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            // Shifting left by 3 multiplies by 8; for example, a SIZE of 2 would give 16.
            int changed = UsersMileageData.PendingMileagesBean.SIZE << 3;
            PendingMileageItem.PendingMileageCard(index, config, bits, composer, changed);
        }
        return Unit.INSTANCE;
    }
}
