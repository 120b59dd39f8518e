package overseaaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.oversea_frag.OverseaCategoryListEvent;
import kr.co.quavorix.brandi_app.app.page.oversea_frag.OverseaCategoryListPagerScreen;

/**
 * The logo click of the oversea category pager's app bar: sends ChangeTab, which brings the pager
 * back to its first tab, as back does from any later tab (OverseaCategoryListPagerComposeFragment).
 * kind is the caller's lambda index (the app bar passes 0) and does not change what happens.
 */
public final class OverseaAction implements Function0 {
    public final int kind;
    public final OverseaCategoryListPagerScreen owner;

    public OverseaAction(int kind, OverseaCategoryListPagerScreen owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        this.owner.viewModel.sendEvent(new OverseaCategoryListEvent.ChangeTab(0, null));
        return Unit.INSTANCE;
    }
}
