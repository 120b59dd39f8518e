package app.weather.search;

import app.compose.lambda.TopBarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u0.k_2;

public final class TitleContent implements Function2 {
    public static final TitleContent INSTANCE = new TitleContent();

    @Override
    public final Object invoke(Object p0, Object p1) {
        k_2 composer = (k_2) p0;
        Number arg = (Number) p1;
        // p1 must be a non-null Number. When (p1 & 0xb) != 2, TitleText runs without consulting
        // composer.r().
        if ((arg.intValue() & 0xb) == 2 && composer.r()) {
            composer.v();
        } else {
            TopBarKt.TitleText(null, "주소 검색", null, null, composer, 48, 29);
        }
        return Unit.INSTANCE;
    }
}
