/*
 * Handles a tap on a product detail inquiry item. A checked holder posts a sign-up popup event
 * with a fixed label and code 1; otherwise the check icon's selection is flipped and reported.
 */
package app.epoxy;

import android.widget.ImageView;

import app.databinding.QnaItemBinding;
import app.navigation.UiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductDetailInquiryClick implements Function0 {
    public final QnaItemBinding binding;
    public final QnaItemModel.QnaItemHolder holder;

    public ProductDetailInquiryClick(QnaItemModel.QnaItemHolder qnaItemHolder, QnaItemBinding qnaItemBinding) {
        this.holder = qnaItemHolder;
        this.binding = qnaItemBinding;
    }

    @Override
    public final Object invoke() {
        QnaItemModel.QnaItemHolder this_run = this.holder;
        ImageView anchor = this.binding.checkIcon;
        if (this_run.checked) {
            new UiEvent.ShowSignUpPopupEvent("상품상세 문의 탭에서 내 문의 클릭", 1).postEvent();
        } else {
            // The icon is toggled before the listener reads it, so the listener gets the new
            // selection; with no listener, only the icon changes.
            anchor.setSelected(!anchor.isSelected());
            QnaItemModel.QnaItemListener qnaItemListener = this_run.listener;
            if (qnaItemListener != null) {
                qnaItemListener.onCheckChanged(anchor.isSelected());
            }
        }
        return Unit.INSTANCE;
    }
}
