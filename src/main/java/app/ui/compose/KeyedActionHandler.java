/*
 * Forwards a call to one of two screens chosen by kind, passing the stored value through. Kind 0
 * treats owner as a CategoryPagerScreen and value as a j0.n0_2 for collectCategoryEffects. Any
 * other kind treats them as a FolderDetailScreen and a q0.z0_2 for BottomSheetEffect.
 */
package app.ui.compose;

import app.base.ui.BaseComposeScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailScreen;

public final class KeyedActionHandler implements Function2 {

    public final int kind;
    public final BaseComposeScreen owner;
    /**
     * Its type must match kind together with owner, since each branch casts both without checks.
     */
    public final Object value;

    public KeyedActionHandler(BaseComposeScreen owner, Object value, int changed, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            default: {
                q0.z0_2 coroutineScope = (q0.z0_2) this.value;
                u0.k_2 $composer = (u0.k_2) obj;
                ((Number) obj2).intValue();
                // Both branches compute flags from the constant 65 and ignore the incoming
                // integer.
                int $dirty = u0.e2_2.a(65);
                ((FolderDetailScreen) this.owner).BottomSheetEffect(coroutineScope, $composer, $dirty);
                return Unit.INSTANCE;
            }
            case 0:
                j0.n0_2 pagerState = (j0.n0_2) this.value;
                u0.k_2 $composer2 = (u0.k_2) obj;
                ((Number) obj2).intValue();
                int $dirty2 = u0.e2_2.a(65);
                ((CategoryPagerScreen) this.owner).collectCategoryEffects(pagerState, $composer2, $dirty2);
                return Unit.INSTANCE;
        }
    }
}
