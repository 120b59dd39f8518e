/*
 * Runs one of two deferred actions picked by kind and rethrows any failure unchanged. Kind 0 hands
 * a filter category to a callback. Any other kind moves the product screen to its second tab,
 * collapses the app bar, and builds a JSON object from the product info and review summary values
 * the view model currently holds. Each group of keys is added only when its source value is
 * present.
 */
package app.compose.callbacks;

import androidx.lifecycle.LifecycleOwnerKt;

import app.databinding.MainScreenBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2;
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.SelectTabOneCollapse;

import org.json.JSONObject;

import coroutine.builders.CoroutineBuildersKt;
import app.callbacks3.FilterCategory;
import brandi.response.BookMarkRoute;
import brandi.response.ReviewMetaData;

public final class GuardedTask implements Function0 {
    public final Object owner;
    public final Object payload;
    /**
     * 0 means owner is a Function1 and payload a FilterCategory; otherwise owner is a
     * ProductFragment2 and payload its MainScreenBinding.
     */
    public final int kind;

    public GuardedTask(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // JSONObject.put declares the checked JSONException, which invoke cannot declare, so the
        // catch passes any throwable through sneakyThrow as is.
        try {
            int kind = this.kind;
            Object owner = this.owner;
            Object payload = this.payload;
            switch (kind) {
                case 0:
                    ((Function1) owner).invoke((FilterCategory) payload);
                    return Unit.INSTANCE;
                default:
                    ProductFragment2 productFragment2 = (ProductFragment2) owner;
                    MainScreenBinding mainStateBinding = (MainScreenBinding) payload;
                    // Moves the pager to the second tab and collapses the app bar before the
                    // event data is built.
                    new SelectTabOneCollapse(mainStateBinding).collapse();
                    JSONObject json = new JSONObject();
                    // The current LiveData value is read once without observing it; a null product
                    // info leaves out the name and number keys.
                    BookMarkRoute.OrderModelGroup orderModelGroup = (BookMarkRoute.OrderModelGroup) productFragment2.getViewModel().productInfo.getValue();
                    if (orderModelGroup != null) {
                        json.put("상품명", orderModelGroup.productName);
                        json.put("상품번호", orderModelGroup.productNo);
                    }
                    // A null review summary leaves out the three count keys, so the object holds
                    // zero, two, three or five entries.
                    ReviewMetaData.DataBean reviewDataBean = productFragment2.getViewModel().reviewSummary.getValue();
                    if (reviewDataBean != null) {
                        json.put("전체리뷰수", reviewDataBean.getTotal_review_count());
                        json.put("텍스트리뷰수", reviewDataBean.getText_review_count());
                        json.put("포토리뷰수", reviewDataBean.getPhoto_review_count());
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Casts the throwable to an inferred unchecked type and throws it, so checked exceptions
     * propagate unwrapped; the return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
