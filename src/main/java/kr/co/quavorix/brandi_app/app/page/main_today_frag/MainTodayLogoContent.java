package kr.co.quavorix.brandi_app.app.page.main_today_frag;

import app.compose.lambda.TopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import todayaction.MainTodayAction;

import androidx.compose.runtime.Composer;

/**
 * Draws the logo image in the app bar and hands AppBarLogo a MainTodayAction built from the owner
 * and 1.
 */
public final class MainTodayLogoContent implements Function2 {
    public final SearchViewModel owner;

    public MainTodayLogoContent(SearchViewModel searchviewmodel) {
        this.owner = searchviewmodel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Drawing is replaced by composer.skipToGroupEnd() only when obj2 & 0xb is 2 (for example 6 & 0xb = 2)
        // and composer.getSkipping() is true.
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TopBarKt.AppBarLogo(com.brandicorp.brandi3.R.drawable.ic_haru_logo, new MainTodayAction(this.owner, 1), composer, 6);
        }
        return Unit.INSTANCE;
    }
}
