/*
 * Binds one AddBean option to a callback so a no-argument handler can report which option it
 * belongs to. Every invoke passes the same stored option to the callback and returns Unit.
 */
package review;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import brandi.response.ReviewAdditionalInfoData;

public final class ReviewCallbackAction implements Function0 {
    public final Function1 $reviewCheckIndex;
    public final ReviewAdditionalInfoData.DataBean.AddBean $option;

    public ReviewCallbackAction(Function1<? super ReviewAdditionalInfoData.DataBean.AddBean, Unit> callback, ReviewAdditionalInfoData.DataBean.AddBean option) {
        this.$reviewCheckIndex = callback;
        this.$option = option;
    }

    @Override
    public final Object invoke() {
        this.$reviewCheckIndex.invoke(this.$option);
        return Unit.INSTANCE;
    }
}
