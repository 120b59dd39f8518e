/*
 * Supplies a default value by kind: 0 gives a new ScrollCommand.IndexScroll(0), and any other kind
 * gives the shared ReviewStateEmpty instance.
 */
package app.page.best;

import kotlin.jvm.functions.Function0;
import newproduct.ReviewState;

public final class ScrollTargetProvider implements Function0 {
    public final int kind;

    public ScrollTargetProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        // Each kind-0 call allocates a new IndexScroll, but all of them are equal since equality
        // uses only the index.
        return i != 0 ? ReviewState.ReviewStateBase.ReviewStateEmpty.INSTANCE : new ScrollCommand.IndexScroll(0);
    }
}
