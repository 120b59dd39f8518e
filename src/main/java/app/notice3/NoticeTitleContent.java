package app.notice3;

import app.compose.lambda.TopBarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class NoticeTitleContent implements Function2 {
    public static final NoticeTitleContent INSTANCE = new NoticeTitleContent();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // p1 must be a non-null Number. A masked 2 with composer.getSkipping() true skips; otherwise
        // TitleText gets the fixed title.
        if ((((Number) p1).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TopBarKt.TitleText(null, "공지사항", null, null, composer, 48, 29);
        }
        return Unit.INSTANCE;
    }
}
