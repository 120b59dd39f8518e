/*
 * Holds two composable lambdas as shared singletons, each wrapped in a c1.a_2 with a fixed integer
 * and a false flag so callers reuse the same objects. Both lambdas follow one pattern: they run
 * their UI call unless the changed flags and the composer show that nothing needs redrawing, in
 * which case they jump to the end of the group.
 */
package app.coupon6;

import androidx.compose.runtime.Composer;

import k2.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import p2.e0_2;

import app.compose.lambda.TopBarKt;
import app.theme.AppColors;
import app.ui.compose3.PretendardText;
import app.ui.theme.AppTheme;

public final class CouponComposables {
    /**
     * Wraps EmptyCouponComposable, whose code draws a back button rather than any empty-state
     * view.
     */
    public static final c1.a_2 emptyCouponContent = 
    		new c1.a_2(
    		false, 507762658, 
    		EmptyCouponComposable.instance);

    public static final c1.a_2 couponFooterContent = 
    		new c1.a_2(
    		false, 1587304705, 
    		CouponFooterComposable.instance);
    

    public static final class EmptyCouponComposable implements Function2 {
        public static final EmptyCouponComposable instance = 
        		new EmptyCouponComposable(); 

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object composer, Object changed) {
            Composer composer2 = (Composer) composer;
            // Skips only when (changed & 11) equals 2 and the composer is skipping; any other flag
            // value, or a composer that is not skipping, draws the button again.
            if ((((Number) changed).intValue() & 11) != 2 ||
            		!composer2.getSkipping()) {
                // The back button gets zero or null for its other arguments.
                TopBarKt.BackButton(0, 
                		0, 3, null, composer2);
            } else {
                composer2.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }

    public static final class CouponFooterComposable implements Function2 {
        public static final CouponFooterComposable instance = 
        		new CouponFooterComposable(); 

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object composer, Object changed) {
            Composer composer2 = (Composer) composer;
            if ((((Number) changed).intValue() & 11) != 2 || 
            		!composer2.getSkipping()) {
                // Draws the fixed title "쿠폰함" with the style value that z_2.a builds from the
                // palette primary color and textPrimary, passing null, zero or false for the
                // remaining parameters.
                PretendardText.Text("쿠폰함", null, 0L, 0L, 0L, 
                		null, null, 0L, null, null, 0L, 
                		0, false, 0, null, z_2.a(
                		AppTheme.Palette.primary, AppColors.textPrimary, 
                		0L, e0_2.o, null, null, 0L, null, 0, 0L, 
                		null, null, 16777210), false, false, composer2, 6, 0, 
                		458750);
            } else {
                composer2.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
}
