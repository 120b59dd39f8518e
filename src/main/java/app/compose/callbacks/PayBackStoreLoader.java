/*
 * A coroutine body that looks up a seller's bookmark status and writes it into a visible state.
 * invoke builds a fresh copy through create with the same captured state, screen and seller, then
 * runs invokeSuspend on that copy. The body completes in one pass without suspending. The status
 * comes from the bookmark DAO in the view model's session, keyed by seller number, the seller's
 * own bookmark flag and the payback-store data type.
 */
package app.compose.callbacks;

import app.data.BookMarkDao;
import bookmarktype.BookmarkDataType;
import continuation.Continuation;
import coroutines.core.CoroutineScope;
import coroutinesupport.DebugMetadata;
import coroutinesupport.SuspendLambda;
import intrinsics.CoroutineSingletons;
import brandi.response.PbSellerInfoMainData;
import result.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.MutableState;

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.page.main_payback_frag.PayBackMainStoreListScreen$CreateBody$4$5$1$2$2", f = "PayBackMainStoreListScreen.kt", l = {}, m = "invokeSuspend")
public final class PayBackStoreLoader extends SuspendLambda implements Function2 {
    public final MutableState<Boolean> visibleState;
    public final PayBackMainStoreListScreen host;
    public final PbSellerInfoMainData.SellerBean detail;

    public PayBackStoreLoader(MutableState<Boolean> visibleState, PayBackMainStoreListScreen payBackMainStoreListScreen, PbSellerInfoMainData.SellerBean sellerBean, Continuation<? super PayBackStoreLoader> continuation) {
        // Arity 2 matches invoke's scope and continuation arguments.
        super(2, (Continuation) continuation);
        this.visibleState = visibleState;
        this.host = payBackMainStoreListScreen;
        this.detail = sellerBean;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PayBackStoreLoader(this.visibleState, this.host, this.detail, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PayBackStoreLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the resumed result carries a failure, before any lookup.
        ResultKt.throwOnFailure(obj);
        BookMarkDao bookmarkDao = this.host.viewModel.getSession().bookmarks.dao;
        PbSellerInfoMainData.SellerBean data = this.detail;
        Boolean isBookmarked = bookmarkDao.isBookmarked(data.sellerNo, data.sellerBookmarkYn, BookmarkDataType.PAYBACK_STORE);
        // The Boolean from isBookmarked is stored unchanged.
        this.visibleState.setValue(isBookmarked);
        return Unit.INSTANCE;
    }
}
