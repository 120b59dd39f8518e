/*
 * Coroutine body that reports an impression for the banner selected by the page counter. It reads
 * the counter from pageIndexState and wraps it into the banner list with a modulo. Unless the
 * nm.t_2.p check on the list and click type returns true, it then sends a
 * BannerEvent.SendImpressionBannerEvent with that banner and its one-based position. create builds
 * a fresh copy for each launch, and invoke runs it to completion without suspending.
 */
package app.category3;

import java.util.List;

import analytics.payback.NavItem;
import app.navigation.BannerEvent;
import brandi.response.BannerData;
import app.status.ClickTracker;
import coroutines.core.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import mm.ResultKt;
import qm.Continuation;
import rm.CoroutineSingletons;
import sm.DebugMetadata;
import sm.SuspendLambda;

import u0.State;

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.common.BannerSliderKt$BannerSlider$2", f = "BannerSlider.kt", l = {}, m = "invokeSuspend")
public final class BannerSliderEffect extends SuspendLambda implements Function2 {
    public final vp.a_2<BannerData> banners;
    public final NavItem pagerState;
    public final State<Integer> pageIndexState;

    public BannerSliderEffect(vp.a_2 banners, NavItem navItem, State pageIndexState, Continuation continuation) {
        super(2, continuation);
        ClickTracker clickType = ClickTracker.NORMAL;
        this.banners = banners;
        this.pagerState = navItem;
        this.pageIndexState = pageIndexState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClickTracker clickType = ClickTracker.NORMAL;
        return new BannerSliderEffect(this.banners, this.pagerState, this.pageIndexState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BannerSliderEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ClickTracker clickType = ClickTracker.NORMAL;
        // The counter can exceed the list size, so the modulo maps it back into range: with 3
        // banners and a counter of 7, index 7 % 3 = 1 is chosen. The list must not be empty, since
        // a zero divisor makes % throw ArithmeticException.
        int intValue = ((Number) this.pageIndexState.getValue()).intValue() % this.banners.size();
        List banners = this.banners;
        if (!nm.t_2.p(null, new Object[]{banners, clickType})) {
            // The position is sent one-based, so index 1 is reported as 2, and the pager state
            // goes in as the last argument.
            new BannerEvent.SendImpressionBannerEvent((BannerData) banners.get(intValue), clickType, intValue + 1, "노출", null, this.pagerState).track();
        }
        return Unit.INSTANCE;
    }
}
