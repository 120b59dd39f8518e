package app.weather.search;

import app.compose.lambda.TopBarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class TitleContent implements Function2 {
    public static final TitleContent INSTANCE = new TitleContent();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        Number arg = (Number) p1;
        // p1 must be a non-null Number. When (p1 & 0xb) != 2, TitleText runs without consulting
        // composer.getSkipping().
        if ((arg.intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TopBarKt.TitleText(null, "주소 검색", null, null, composer, 48, 29);
        }
        return Unit.INSTANCE;
    }
}
