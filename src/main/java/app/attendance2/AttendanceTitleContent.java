package app.attendance2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import analytics.payback.NavItem;

import app.compose.lambda.TopBarKt;

import u0.k_2;

public final class AttendanceTitleContent implements Function2 {
    @Override
    public Object invoke(Object a, Object b) {
        k_2 composer = (k_2) a;
        if ((((Number) b).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            String title = NavItem.AttendanceCheck.INSTANCE.title;
            // A null title is passed as an empty string, so TitleText never receives null.
            TopBarKt.TitleText(null, title == null ? "" : title, null, null, composer, 0, 29);
        }
        return Unit.a;
    }
}
