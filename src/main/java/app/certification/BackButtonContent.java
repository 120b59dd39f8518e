/*
 * Composable top-bar slot that draws an icon button with the left-arrow app-bar drawable. Its
 * click block is a LazyBlockProvider built with tag 1 and the captured CertificationScreen, so
 * what a press does is decided by that provider.
 */
package app.certification;

import androidx.compose.runtime.Composer;

import com.brandicorp.brandi3.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.actions.LazyBlockProvider;
import app.compose.lambda.TopBarKt;

public final class BackButtonContent implements Function2 {
    public final CertificationScreen host;

    public BackButtonContent(CertificationScreen certificationScreen) {
        this.host = certificationScreen;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the changed flags mark this slot unchanged and the composer allows skipping, the
        // button is not emitted again.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TopBarKt.IconButton(null, R.drawable.ic_appbar_arrowleft_line_r, new LazyBlockProvider(1, this.host), composer, 48, 1);
        }
        return Unit.INSTANCE;
    }
}
