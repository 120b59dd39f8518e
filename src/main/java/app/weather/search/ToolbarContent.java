package app.weather.search;

import app.compose.lambda.TopBarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ToolbarContent implements Function2 {
    public static final ToolbarContent INSTANCE = new ToolbarContent();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        Number arg = (Number) p1;
        // Only bits 0xb of p1 count: p1 = 6 gives 2 and may skip, while p1 = 3 always calls
        // BackButton.
        if ((arg.intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int i = 0;
            TopBarKt.BackButton(i, i, 3, null, composer);
        }
        return Unit.INSTANCE;
    }
}
