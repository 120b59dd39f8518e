package app.page.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.compose.lambda.TopBarKt;
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteScreen;

public final class BackButtonRenderer implements Function2 {
    public final ReviewWriteScreen viewModel;

    public BackButtonRenderer(ReviewWriteScreen viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Render unless the composer can skip this unchanged group
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
            int resId = com.brandicorp.brandi3.R.drawable.ic_appbar_arrowleft_line_r;
            // The name and signature strings must match ReviewWriteScreen.back,
            // which takes no arguments and returns void.
            ReviewWriteActionRef clickRef = new ReviewWriteActionRef(0, this.viewModel,
                    ReviewWriteScreen.class, "back",
                    "back()V", 0);
            // The reference is rebuilt on each recomposition and passed as the icon button's
            // action.
            TopBarKt.IconButton(null, resId, clickRef, composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
