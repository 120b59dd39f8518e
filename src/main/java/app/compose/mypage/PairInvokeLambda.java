/*
 * Turns a click into a call of the held FaqOpenFunction, passing the id and name of the held
 * ExchangeItem, then returns Unit.
 */
package app.compose.mypage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.home3.FaqOpenFunction;
import brandi.response.ExchangeItem;

public final class PairInvokeLambda implements Function0 {
    public final FaqOpenFunction onSelect;
    public final ExchangeItem item;

    public PairInvokeLambda(FaqOpenFunction callback, ExchangeItem item) {
        this.onSelect = callback;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ExchangeItem item = this.item;
        // id stays a boxed Integer, so a null id reaches onSelect without any unboxing.
        Integer id = item.id;
        String name = item.name;
        onSelect.invoke(id, name);
        return Unit.INSTANCE;
    }
}
