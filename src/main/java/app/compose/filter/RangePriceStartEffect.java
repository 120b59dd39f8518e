package app.compose.filter;

import app.dialog.filter.ImeAction;
import app.dialog.filter.SearchKeyReference;
import app.dialog.filter.SendBooleanStateActionRef;
import coroutines.core.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import mm.ResultKt;
import qm.Continuation;
import rm.CoroutineSingletons;
import sm.DebugMetadata;
import sm.SuspendLambda;
import tp.p_2;
import u0.g1_2;
import g0.l0_2;

/**
 * A one-shot coroutine body that never suspends and mirrors RangePriceEndEffect for the maximum.
 * Unless isDragging is true, it checks maxPrice against the cap and against the minimum, then
 * rewrites the end side and sometimes the start side through onRangeChange. It always ends by
 * sending the dragging flag with ImeAction.END to rangeState.
 */
@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.filter_dialog.PriceSectionKt$RangePriceSection$2$1", f = "PriceSection.kt", l = {}, m = "invokeSuspend")
public final class RangePriceStartEffect extends SuspendLambda implements Function2 {

    public final String minPrice;
    public final String maxPrice;
    public final SearchKeyReference onRangeChange;
    public final SendBooleanStateActionRef rangeState;
    public final l0_2 dragState;
    public final g1_2<Boolean> isDragging;

    public RangePriceStartEffect(String str, String str2, SearchKeyReference function0, SendBooleanStateActionRef function1, l0_2 actionCallback, g1_2 mutableState, Continuation continuation) {
        super(2, continuation);
        this.minPrice = str;
        this.maxPrice = str2;
        this.onRangeChange = function0;
        this.rangeState = function1;
        this.dragState = actionCallback;
        this.isDragging = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        l0_2 dragFn = this.dragState;
        return new RangePriceStartEffect(this.minPrice, this.maxPrice, this.onRangeChange, this.rangeState, dragFn, this.isDragging, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2){
        // create clones the captured values onto a new continuation, and invoke runs that clone's
        // body immediately with Unit.
        return ((RangePriceStartEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        g1_2 dragState = this.isDragging;
        // No text is rewritten while isDragging is true, and only the closing send happens.
        if (!((Boolean) dragState.getValue()).booleanValue()) {
            // The minimum defaults to 1 and the maximum to 300000 when p_2.e returns null for the
            // respective string.
            float minDefault = 1.0f;
            String floatStr = this.minPrice;
            Float parsedMax = p_2.e(floatStr);
            if (parsedMax != null) {
                minDefault = parsedMax.floatValue();
            }
            float maxDefault = 300000.0f;
            String maxVal = this.maxPrice;
            Float parsedMax2 = p_2.e(maxVal);
            if (parsedMax2 != null) {
                maxDefault = parsedMax2.floatValue();
            }
            SearchKeyReference onChange = this.onRangeChange;
            // A maximum at or above 300000 clears the end text. For example, maxPrice "500000"
            // sends "" with END, as does any maxPrice for which p_2.e returns null.
            if (maxDefault >= 300000.0f) {
                onChange.invoke("", ImeAction.END);
            } else if (floatStr.length() > 0 && maxDefault < minDefault) {
                onChange.invoke(maxDefault <= 1.0f ? "" : maxVal, ImeAction.START);
                onChange.invoke(floatStr, ImeAction.END);
            } else {
                // Otherwise the maximum text is sent back unchanged for the end side.
                onChange.invoke(maxVal, ImeAction.END);
            }
        }
        // This always runs, so rangeState hears the current flag even after a drag skipped the
        // rewrite.
        Boolean stateVal = (Boolean) dragState.getValue();
        stateVal.booleanValue();
        l0_2 dragFn = this.dragState;
        this.rangeState.send(stateVal, ImeAction.END, dragFn);
        return Unit.INSTANCE;
    }
}
