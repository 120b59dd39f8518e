/*
 * Draws the app bar logo, wired to a MainTodayAction built from the SearchViewModel and 1, unless
 * the masked change flags equal 2 and composer.r() is true.
 */
package kr.co.quavorix.brandi_app.app.page.main_today_frag;

import app.compose.lambda.TopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import todayaction.MainTodayAction;

import u0.k_2;

public final class MainTodayLogoContent implements Function2 {
    public final SearchViewModel owner;

    public MainTodayLogoContent(SearchViewModel searchviewmodel) {
        this.owner = searchviewmodel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        // obj2 = 6 masks to 2, so composer.v() runs if composer.r() is true; 3 masks to 3, so the
        // logo is drawn.
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.r()) {
            composer.v();
        } else {
            TopBarKt.AppBarLogo(com.brandicorp.brandi3.R.drawable.ic_haru_logo, new MainTodayAction(this.owner, 1), composer, 6);
        }
        return Unit.INSTANCE;
    }
}
