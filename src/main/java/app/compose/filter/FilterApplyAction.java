/*
 * A composable content lambda that captures every argument RangePriceSection needs and replays
 * them on each recomposition. The constructor only stores values. invoke casts the first argument
 * to the Composer, derives changed flags from a fixed constant, and passes the fourteen captured
 * values in their stored order. These are the price and discount-rate bounds as strings, the
 * PricePercentFilter, a search key reference and the various action references. No captured value
 * is changed between calls.
 */
package app.compose.filter;

import actions.ActionCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;
import app.dialog.filter.NavigationAction;
import app.dialog.filter.SearchKeyReference;
import app.dialog.filter.SendBoolStateActionRef;
import app.dialog.filter.SendBoolStateActionRefTwo;
import app.dialog.filter.SendNoArgActionRef;
import app.dialog.filter.SendNoArgActionRefThree;
import app.dialog.filter.SendNoArgActionRefTwo;
import app.dialog.filter.SendStringStateActionRef;
import app.filter.PricePercentFilter;

public final class FilterApplyAction implements Function2 {

    public final ActionCallback actionCallback;
    public final String minPrice;
    public final String maxPrice;
    public final SearchKeyReference searchKeyReference;
    public final SendNoArgActionRef sendNoArgAction;
    public final String minDiscountRate;
    public final String maxDiscountRate;
    public final PricePercentFilter pricePercentFilter;
    public final SendStringStateActionRef sendStringStateAction;
    public final SendBoolStateActionRef sendBoolStateAction;
    public final NavigationAction navigationAction;
    public final SendBoolStateActionRefTwo sendBoolStateActionTwo;
    public final SendNoArgActionRefTwo sendNoArgActionTwo;
    public final SendNoArgActionRefThree sendNoArgActionThree;

    /**
     * The parameter order matches RangePriceSection's argument order. Adding, removing or
     * reordering a value means changing this constructor, its fields and the call in invoke
     * together.
     */
    public FilterApplyAction(ActionCallback actionCallback, String minPrice, String maxPrice, SearchKeyReference searchKeyReference, SendNoArgActionRef sendNoArgAction, String minDiscountRate, String maxDiscountRate, PricePercentFilter pricePercentFilter, SendStringStateActionRef sendStringStateAction, SendBoolStateActionRef sendBoolStateAction, NavigationAction navigationAction, SendBoolStateActionRefTwo sendBoolStateActionTwo, SendNoArgActionRefTwo sendNoArgActionTwo, SendNoArgActionRefThree sendNoArgActionThree, int changed) {
        this.actionCallback = actionCallback;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.searchKeyReference = searchKeyReference;
        this.sendNoArgAction = sendNoArgAction;
        this.minDiscountRate = minDiscountRate;
        this.maxDiscountRate = maxDiscountRate;
        this.pricePercentFilter = pricePercentFilter;
        this.sendStringStateAction = sendStringStateAction;
        this.sendBoolStateAction = sendBoolStateAction;
        this.navigationAction = navigationAction;
        this.sendBoolStateActionTwo = sendBoolStateActionTwo;
        this.sendNoArgActionTwo = sendNoArgActionTwo;
        this.sendNoArgActionThree = sendNoArgActionThree;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The flags are computed from a fixed constant each time, not from the incoming changed
        // argument.
        int flags = ChangedFlags.update(16777217);
        // The strings are passed as they were captured; any parsing or range checks happen inside
        // RangePriceSection.
        PriceSectionKt.RangePriceSection(this.actionCallback, this.minPrice, this.maxPrice, this.searchKeyReference, this.sendNoArgAction, this.minDiscountRate, this.maxDiscountRate, this.pricePercentFilter, this.sendStringStateAction, this.sendBoolStateAction, this.navigationAction, this.sendBoolStateActionTwo, this.sendNoArgActionTwo, this.sendNoArgActionThree, composer, flags);
        return Unit.INSTANCE;
    }
}
