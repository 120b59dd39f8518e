package app.epoxy

import com.airbnb.epoxy.ModelCollector

/**
 * Kotlin builders for the Epoxy models of this package: each call makes a new model, runs the
 * block on it to set its id and attributes, and adds it to the controller.
 */

inline fun ModelCollector.commentEpoxyItem(modelInitializer: CommentEpoxyItem.() -> Unit) {
    add(
        CommentEpoxyItem().apply {
            modelInitializer()
        }
    )
}

inline fun ModelCollector.commentMoreLoadEpoxyItem(modelInitializer: CommentMoreLoadEpoxyItem.() -> Unit) {
    add(
        CommentMoreLoadEpoxyItem().apply {
            modelInitializer()
        }
    )
}

inline fun ModelCollector.couponHeaderEpoxyItem(modelInitializer: CouponHeaderEpoxyItem.() -> Unit) {
    add(
        CouponHeaderEpoxyItem().apply {
            modelInitializer()
        }
    )
}

inline fun ModelCollector.lineColorEpoxyItem(modelInitializer: LineColorEpoxyItem.() -> Unit) {
    add(
        LineColorEpoxyItem().apply {
            modelInitializer()
        }
    )
}

inline fun ModelCollector.paymentCompleteBottomButton(modelInitializer: PaymentCompleteBottomButtonItem.() -> Unit) {
    add(
        PaymentCompleteBottomButtonItem().apply {
            modelInitializer()
        }
    )
}

inline fun ModelCollector.paymentCompleteExpandTitle(modelInitializer: PaymentCompleteExpandTitleEpoxyItem.() -> Unit) {
    add(
        PaymentCompleteExpandTitleEpoxyItem().apply {
            modelInitializer()
        }
    )
}

inline fun ModelCollector.paymentCompleteExpandValue(modelInitializer: PaymentCompleteExpandValueEpoxyItem.() -> Unit) {
    add(
        PaymentCompleteExpandValueEpoxyItem().apply {
            modelInitializer()
        }
    )
}

inline fun ModelCollector.paymentCompleteTop(modelInitializer: PaymentCompleteTopEpoxyItem.() -> Unit) {
    add(
        PaymentCompleteTopEpoxyItem().apply {
            modelInitializer()
        }
    )
}

inline fun ModelCollector.photoPickerEpoxyItem(modelInitializer: PhotoPickerEpoxyItem.() -> Unit) {
    add(
        PhotoPickerEpoxyItem().apply {
            modelInitializer()
        }
    )
}

inline fun ModelCollector.pointEpoxyItem(modelInitializer: PointEpoxyItem.() -> Unit) {
    add(
        PointEpoxyItem().apply {
            modelInitializer()
        }
    )
}

inline fun ModelCollector.productBookmarkCount2EpoxyItem(modelInitializer: ProductBookmarkCount2EpoxyItem.() -> Unit) {
    add(
        ProductBookmarkCount2EpoxyItem().apply {
            modelInitializer()
        }
    )
}

inline fun ModelCollector.signUpTermEpoxyItem(modelInitializer: SignUpTermEpoxyItem.() -> Unit) {
    add(
        SignUpTermEpoxyItem().apply {
            modelInitializer()
        }
    )
}

inline fun ModelCollector.sponsoredTitleEpoxyItem(modelInitializer: SponsoredTitleEpoxyItem.() -> Unit) {
    add(
        SponsoredTitleEpoxyItem().apply {
            modelInitializer()
        }
    )
}

inline fun ModelCollector.titleEpoxyItem(modelInitializer: TitleEpoxyItem.() -> Unit) {
    add(
        TitleEpoxyItem().apply {
            modelInitializer()
        }
    )
}
