/*
 * Adapts a screen object and its state into a two-argument composable callback that forwards to
 * the screen's MviEffect.
 */
package app.coupon6;

import app.compose.ComposeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.CouponPagerScreen;

public final class CouponPageContent implements Function2 {
	public final CouponPagerScreen viewModel;
	public final ComposeState state;
    
    public CouponPageContent(CouponPagerScreen viewModel,
    		ComposeState state,
    		int changed) {
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // The incoming changed value is only null-checked by the getClass call above. The flags
        // passed on are computed from the fixed value 65 through updateChangedFlags, so every
        // invocation sends the same flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(65);
        this.viewModel.MviEffect(this.state, 
        		composer2, flags);
        
        return Unit.INSTANCE;
    }
}
