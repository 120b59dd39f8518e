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
 * A one-shot coroutine body that never suspends. Unless isDragging is true, it compares the
 * minimum price with the maximum and rewrites the start side, and sometimes the end side, through
 * onRangeChange. Either way it finishes by sending the current dragging flag, ImeAction.START and
 * dragState to rangeState.
 */
@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.filter_dialog.PriceSectionKt$RangePriceSection$3$1", f = "PriceSection.kt", l = {}, m = "invokeSuspend")
public final class RangePriceEndEffect extends SuspendLambda implements Function2 {

    public final String minPrice;
    public final String maxPrice;
    public final SearchKeyReference onRangeChange;
    public final SendBooleanStateActionRef rangeState;
    public final l0_2 dragState;
    public final g1_2<Boolean> isDragging;

    public RangePriceEndEffect(String str, String str2, SearchKeyReference function0, SendBooleanStateActionRef function1, l0_2 actionCallback, g1_2 mutableState, Continuation continuation) {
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
        return new RangePriceEndEffect(this.minPrice, this.maxPrice, this.onRangeChange, this.rangeState, dragFn, this.isDragging, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2){
        // create copies every captured value into a new instance bound to the given continuation,
        // and invoke runs that instance's body once with Unit.
        return ((RangePriceEndEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        g1_2 dragState = this.isDragging;
        // While isDragging is true, all of the rewriting below is skipped and only the final send
        // runs.
        if (!((Boolean) dragState.getValue()).booleanValue()) {
            // The minimum falls back to 1 when p_2.e returns null for minPrice. A value of 1 is
            // also what the first branch treats as "no minimum".
            float minDefault = 1.0f;
            String minVal = this.minPrice;
            Float parsedMin = p_2.e(minVal);
            if (parsedMin != null) {
                minDefault = parsedMin.floatValue();
            }
            // The maximum falls back to 300000, which is also the cap tested below.
            float rangeVal = 300000.0f;
            String rangeValStr = this.maxPrice;
            Float parsedMax = p_2.e(rangeValStr);
            if (parsedMax != null) {
                rangeVal = parsedMax.floatValue();
            }
            SearchKeyReference onChange = this.onRangeChange;
            float resetDefault = 1.0f;
            // A minimum equal to 1 clears the start text: minPrice "1" sends "" with START.
            if (minDefault == resetDefault) {
                String resetVal = "";
                onChange.invoke(resetVal, ImeAction.START);
            } else if (rangeValStr.length() > 0 && rangeVal < minDefault) {
                String swapVal = minDefault > 300000.0f ? "" : minVal;
                onChange.invoke(rangeValStr, ImeAction.START);
                onChange.invoke(swapVal, ImeAction.END);
            } else if (minDefault >= 300000.0f) {
                onChange.invoke("300000", ImeAction.START);
            } else {
                onChange.invoke(minVal, ImeAction.START);
            }
        }
        // This runs whether or not a drag is in progress, so rangeState always receives the latest
        // flag.
        Boolean stateVal = (Boolean) dragState.getValue();
        stateVal.booleanValue();
        l0_2 dragFn = this.dragState;
        this.rangeState.send(stateVal, ImeAction.START, dragFn);
        return Unit.INSTANCE;
    }
}
