/*
 * Epoxy model on top of ErrorRetryItem that adds a Result.Error in errorData and an optional
 * onRetry callback. Each builder setter calls onMutation before writing. The pre-bind and
 * post-bind hooks check that the state has not changed since the model was added. equals and
 * hashCode extend ErrorRetryItem's versions with both fields, so a change to either field marks
 * the model as changed.
 */
package app.ui.items;

import app.model.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Deprecated
public final class PagingErrorRetryEpoxyItem extends ErrorRetryItem implements com.airbnb.epoxy.GeneratedModel<RetryViewHolder> {

	@Override
	public final void onVisibilityStateChanged(int state, RetryViewHolder holder) {
	}

	@Override
	public final void unbind(RetryViewHolder retryViewHolder) {
		super.unbind(retryViewHolder);
	}

	@Override
	public final void handlePostBind(RetryViewHolder obj, int position) {
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, RetryViewHolder obj, int position) {
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
		// The model is registered with the controller before the debug validation runs with it.
		super.addTo(controller);
		addWithDebugValidation(controller);
	}

	public final PagingErrorRetryEpoxyItem id(CharSequence id) {
		super.id(id);
		return this;
	}

	public final PagingErrorRetryEpoxyItem errorData(Result.Error errorData) {
		onMutation();
		// Both setters write fields inherited from ErrorRetryItem, which equals compares through
		// an ErrorRetryItem cast.
		this.errorData = errorData;
		return this;
	}

	public final PagingErrorRetryEpoxyItem onRetry(Function0<Unit> onRetry) {
		onMutation();
		this.onRetry = onRetry;
		return this;
	}

	public final PagingErrorRetryEpoxyItem spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback) {
		super.spanSizeOverride(callback);
		return this;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj instanceof PagingErrorRetryEpoxyItem) {
			if (super.equals(obj)) {
				ErrorRetryItem errorRetryItem = (ErrorRetryItem) obj;
				Result.Error error = this.errorData;
				// Null-safe check: two null errors match, null against non-null does not, and
				// otherwise Result.Error.equals decides.
				if (error == null ? errorRetryItem.errorData != null : !error.equals(errorRetryItem.errorData)) {
					return false;
				}
				Function0<Unit> function0 = this.onRetry;
				// onRetry is compared with its own equals, so a different callback object counts
				// as a change unless its equals says otherwise.
				if (function0 == null ? errorRetryItem.onRetry != null : !function0.equals(errorRetryItem.onRetry)) {
					return false;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Hash is (super × 28629151 + error hash) × 31 + onRetry hash; with both fields null it is
		// super.hashCode() × 28629151 × 31, with int wrapping.
		int result = super.hashCode() * 28629151;
		Result.Error error = this.errorData;
		int combined = (result + (error != null ? error.hashCode() : 0)) * 31;
		Function0<Unit> function0 = this.onRetry;
		return combined + (function0 != null ? function0.hashCode() : 0);
	}

	@Override
	public final void onVisibilityChanged(float percentHeight, float percentWidth, int heightVisible, int widthVisible, RetryViewHolder obj) {
	}

	@Override
	public final String toString() {
		// Only errorData is printed, not onRetry.
		return "PagingErrorRetryEpoxyItem_{errorData=" + this.errorData + "}" + super.toString();
	}
}
