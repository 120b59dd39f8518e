package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.lambda.TopBarKt;

import androidx.compose.runtime.Composer;

public final class ComposeBlockHolder implements Function2 {
    public static final ComposeBlockHolder INSTANCE = new ComposeBlockHolder();

    @Override
    public Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        // When b masked with 11 equals 2 and composer.getSkipping() holds, only composer.skipToGroupEnd() runs and no
        // BackButton is emitted.
        if ((((Number) b).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TopBarKt.BackButton(0, 0, 3, null, composer);
        }
        return Unit.INSTANCE;
    }
}
