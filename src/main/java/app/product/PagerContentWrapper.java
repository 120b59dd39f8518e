/*
 * Reruns SearchKeywordBar.ProductListPager with five values captured at construction. They are the
 * text field value, the store-detail event sender, the keyword-update and search-cancel
 * references, and a controller function. Invoking it passes them through unchanged with fixed
 * changed flags, using the first argument as the composer and ignoring the second. The
 * constructor's trailing int is not kept.
 */
package app.product;

import app.order.actions.ControllerFunction0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;

import storedetail.CancelSearchRef;
import storedetail.StoreDetailEventSender;
import storedetail.UpdateSearchKeywordRef;

import textinput.TextFieldValue;

public final class PagerContentWrapper implements Function2 {

    /**
     * Captured once, so every recomposition through this callback passes the same object rather
     * than any value set later.
     */
    public final TextFieldValue textFieldValue;

    public final StoreDetailEventSender eventSender;

    public final UpdateSearchKeywordRef updateKeyword;

    public final CancelSearchRef cancelSearch;

    public final ControllerFunction0 controller;

    public PagerContentWrapper(TextFieldValue textFieldValue, StoreDetailEventSender storeDetailEventSender, UpdateSearchKeywordRef updateSearchKeywordRef, CancelSearchRef cancelSearchRef, ControllerFunction0 controllerFunction0, int i) {
        this.textFieldValue = textFieldValue;
        this.eventSender = storeDetailEventSender;
        this.updateKeyword = updateSearchKeywordRef;
        this.cancelSearch = cancelSearchRef;
        this.controller = controllerFunction0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        runtime.Composer composer = (runtime.Composer) obj;
        SearchKeywordBar.ProductListPager(this.textFieldValue, this.eventSender, this.updateKeyword, this.cancelSearch, this.controller, composer, ChangedFlags.update(1));
        return Unit.INSTANCE;
    }
}
