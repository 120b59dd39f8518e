/*
 * Builds an error-dialog event from a review-availability response, taking the title and text from
 * its availability reason. The stored Result must be a Success, or invoke throws
 * ClassCastException. A null at any level of the chain gives null for the matching field instead
 * of failing.
 */
package app.delivery;

import kotlin.jvm.functions.Function0;

import app.model.Result;

import brandi.response.ReviewIsAvailableData;

public final class DeliveryInfoFactory implements Function0 {
    public final Result response;

    public DeliveryInfoFactory(Result result) {
        this.response = result;
    }

    @Override
    public final Object invoke() {
        ReviewIsAvailableData reviewIsAvailableData = (ReviewIsAvailableData)((Result.Success)this.response).data;
        String text = null;
        ReviewIsAvailableData.Data data;
        ReviewIsAvailableData.Data.AvailableReason availableReason;
        String title;
        // The assignments inside the condition walk response data, then its data, then its reason,
        // and title stays null as soon as one link is missing.
        if (reviewIsAvailableData != null && (data = reviewIsAvailableData.data) != null && (availableReason = data.availableReason) != null) {
            title = availableReason.title;
        } else {
            title = null;
        }
        // Text repeats the same null-checked walk, so a reason that is present but has a null text
        // gives a dialog with only a title.
        if (reviewIsAvailableData != null) {
            ReviewIsAvailableData.Data dataForText = reviewIsAvailableData.data;
            if (dataForText != null) {
                ReviewIsAvailableData.Data.AvailableReason reasonForText = dataForText.availableReason;
                if (reasonForText != null) {
                    text = reasonForText.text;
                }
            }
        }
        return new OrderEvent.ShowErrorDialog(title, text);
    }
}
