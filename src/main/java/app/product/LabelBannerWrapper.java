/*
 * Reruns CouponButtonKt.CouponDownloadButton with a captured label text and enabled flag. The
 * composer comes from the first argument, the second is ignored, and the changed flags are fixed.
 */
package app.product;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;

public final class LabelBannerWrapper implements Function2 {

    public final String text;

    public final boolean isEnabled;

    public LabelBannerWrapper(int i, String str, boolean z) {
        this.text = str;
        this.isEnabled = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        runtime.Composer composer = (runtime.Composer) obj;
        CouponButtonKt.CouponDownloadButton(this.text, this.isEnabled, composer, ChangedFlags.update(1));
        return Unit.INSTANCE;
    }
}
