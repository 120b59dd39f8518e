package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import brandi.response.UsersMileageData;

import androidx.compose.runtime.Composer;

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
        Composer composer = (Composer) a;
        // If b masked with 11 equals 2 and composer.getSkipping() holds, only composer.skipToGroupEnd() runs; otherwise
        // the card is emitted.
        if ((((Number) b).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Derived from a constant, not from b or bits: SIZE shifted left by 3, which is SIZE
            // times 8.
            int changed = UsersMileageData.PendingMileagesBean.SIZE << 3;
            PendingMileageItem.PendingMileageCard(index, config, bits, composer, changed);
        }
        return Unit.INSTANCE;
    }
}
