/*
 * Passes the three ints of b unchanged to spanOneForShoesChip on the controller and returns its
 * result. It holds no state.
 */
package reviewfilter2;

import com.airbnb.epoxy.q_2;

import kr.co.quavorix.brandi_app.app.dialog.filter.review.ReviewFilterBottomDialogController;

public final class ReviewFilterGridSpanLookupC implements q_2.b_2 {
    @Override // com.airbnb.epoxy.q_2.b_2
    public final int b(int i, int i2, int i3) {
        return ReviewFilterBottomDialogController.spanOneForShoesChip(i, i2, i3);
    }
}
