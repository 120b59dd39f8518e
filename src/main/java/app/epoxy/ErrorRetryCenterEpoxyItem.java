/*
 * An Epoxy model for an error view with a retry action, adding state checks and value-based
 * equality on top of ErrorRetryEpoxyModel. Its fluent setters call onMutation before changing
 * state, so Epoxy can flag a change made after the model was added to a controller. The pre-bind
 * and post-bind hooks recheck that state around binding. equals and hashCode compare errorData and
 * retryCallback, so diffing treats the model as changed only when one of these differs.
 */
package app.epoxy;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class ErrorRetryCenterEpoxyItem extends ErrorRetryEpoxyModel
        implements GeneratedModel<ErrorRetryHolder> {

    @Override
    public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final ErrorRetryHolder dataBinding_, final int position_) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position_);
    }

    @Override
    public void handlePostBind(final ErrorRetryHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(final ErrorRetryHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void onVisibilityStateChanged(final int visibilityState,
            final ErrorRetryHolder dataBinding_) {
    }

    @Override
    public void onVisibilityChanged(final float percentVisibleHeight,
            final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
            final ErrorRetryHolder viewHolder) {
    }

    /**
     * addWithDebugValidation runs after super.addTo, so the model is registered with the
     * controller before its state is recorded for the later bind checks.
     */
    @Override
    public void addTo(final EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorRetryCenterEpoxyItem) || !super.equals(o)) {
            return false;
        }
        ErrorRetryCenterEpoxyItem that = (ErrorRetryCenterEpoxyItem) o;
        // The null-safe comparison counts two null errorData values as equal and a null against a
        // non-null value as different.
        if (errorData != null ? !errorData.equals(that.errorData) : that.errorData != null) {
            return false;
        }
        return retryCallback != null ? retryCallback.equals(that.retryCallback) : that.retryCallback == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example: with a super hash of 1 and both fields null, result is 28629151 and then
        // 28629151 × 31, wrapped to int on overflow.
        result = 28629151 * result + (errorData != null ? errorData.hashCode() : 0);
        result = 31 * result + (retryCallback != null ? retryCallback.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ErrorRetryCenterEpoxyItem_{" +
                "errorData=" + errorData +
                "}" + super.toString();
    }

    public final ErrorRetryCenterEpoxyItem errorData(app.model.Result.Error value) {
        onMutation();
        setErrorData(value);
        return this;
    }

    /** The retry button's action, run through SwitchFunction0's callback kind. */
    public final ErrorRetryCenterEpoxyItem retryCallback(kotlin.jvm.functions.Function0<?> callback) {
        onMutation();
        // Each call stores a fresh wrapper, so whether two models' retryCallback fields match
        // depends on SwitchFunction0's equals.
        this.retryCallback = new app.consent.SwitchFunction0(1, callback);
        return this;
    }
}
