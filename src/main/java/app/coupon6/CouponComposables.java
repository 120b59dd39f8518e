package app.coupon6;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.font.FontWeight;

import app.compose.lambda.TopBarKt;
import app.theme.AppColors;
import app.ui.compose3.PretendardText;
import app.theme.AppTheme;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.ui.compose.ComposeJavaBridges;

/**
 * Composable lambdas used by the coupon screen, each wrapped once at class load and reused.
 */
public final class CouponComposables {
    public static final ComposableLambdaImpl emptyCouponContent = 
    		new ComposableLambdaImpl(
    		false, 507762658, 
    		EmptyCouponComposable.instance);

    public static final ComposableLambdaImpl couponFooterContent = 
    		new ComposableLambdaImpl(
    		false, 1587304705, 
    		CouponFooterComposable.instance);
    

    /**
     * Draws only a back button.
     */
    public static final class EmptyCouponComposable implements Function2 {
        public static final EmptyCouponComposable instance = 
        		new EmptyCouponComposable(); 

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object composer, Object changed) {
            Composer composer2 = (Composer) composer;
            // Compose skips the body only when no inputs changed and the composer allows skipping.
            if ((((Number) changed).intValue() & 11) != 2 ||
            		!composer2.getSkipping()) {
                TopBarKt.BackButton(0, 
                		0, 3, null, composer2);
            } else {
                composer2.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Draws the fixed title text with the primary palette color and the primary text color.
     */
    public static final class CouponFooterComposable implements Function2 {
        public static final CouponFooterComposable instance = 
        		new CouponFooterComposable(); 

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object composer, Object changed) {
            Composer composer2 = (Composer) composer;
            // Compose skips the body only when no inputs changed and the composer allows skipping.
            if ((((Number) changed).intValue() & 11) != 2 || 
            		!composer2.getSkipping()) {
                PretendardText.Text("쿠폰함", null, 0L, 0L, 0L, 
                		null, null, null, 0L, null, null, 0L, 
                		0, false, 0, null, ComposeJavaBridges.copyColorAndWeight(AppTheme.typography.primary, AppColors.textPrimary(), FontWeight.Companion.getBold()), false, false, composer2, 6, 0, 
                		458750);
            } else {
                composer2.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
}
