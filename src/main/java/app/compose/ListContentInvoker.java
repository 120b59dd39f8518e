/*
 * Composable callback that re-invokes ReviewDetailContent on the stored screen with the title,
 * item list, start and end values and flag captured at construction. It also passes the composer
 * given at call time.
 */
package app.compose;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.Composer;
import u0.e2_2;

public final class ListContentInvoker implements Function2 {
    public final PhotoReviewDetailScreen viewModel;
    public final String title;
    public final List items;
    public final int start;
    public final int end;
    public final boolean flag;

    public ListContentInvoker(PhotoReviewDetailScreen photoReviewDetailScreen, String str, List list, int i, int i2, boolean z, int i3) {
        this.viewModel = photoReviewDetailScreen;
        this.title = str;
        this.items = list;
        this.start = i;
        this.end = i2;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed value comes from a fixed constant through e2_2.a, so it does not vary with
        // the incoming Integer.
        int changed = e2_2.a(262209);
        this.viewModel.ReviewDetailContent(this.title, this.items, this.start, this.end, this.flag, composer, changed);
        return Unit.INSTANCE;
    }
}
