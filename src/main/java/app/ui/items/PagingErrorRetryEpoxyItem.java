package app.ui.items;

import app.model.Result;

import app.base.ui.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy model for the paging retry row; errorData and onRetry both take part in equality and hash.
 */
@Deprecated
public final class PagingErrorRetryEpoxyItem extends ErrorRetryItem implements com.airbnb.epoxy.GeneratedModel<RetryViewHolder> {

	/**
	 * State, visibility and unbind callbacks are deliberately empty for this model.
	 */
	@Override
	public final void u(int state, com.airbnb.epoxy.EpoxyHolder holder) {
	}

	@Override
	public final void v(ViewBindingHolder viewBindingHolder) {
		RetryViewHolder retryViewHolder = (RetryViewHolder) viewBindingHolder;
		super.v(retryViewHolder);
	}

	@Override
	public final void a(int position, Object obj) {
		w(position, "The model was changed during the bind call.");
	}

	@Override
	public final void c(int position, Object obj) {
		w(position, "The model was changed between being added to the controller and being bound.");
	}

	@Override
	public final void d(com.airbnb.epoxy.EpoxyController controller) {
		// The model is registered with the controller before e runs with it.
		controller.addInternal(this);
		e(controller);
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
				// A null field equals only a null field; a new onRetry instance makes models
				// unequal.
				if (error == null ? errorRetryItem.errorData != null : !error.equals(errorRetryItem.errorData)) {
					return false;
				}
				Function0<Unit> function0 = this.onRetry;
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
		int result = super.hashCode() * 28629151;
		Result.Error error = this.errorData;
		// With a superclass hash of 0, an error hash of 1 and a retry hash of 4, the result is 1 *
		// 31 + 4 = 35.
		int combined = (result + (error != null ? error.hashCode() : 0)) * 31;
		Function0<Unit> function0 = this.onRetry;
		return combined + (function0 != null ? function0.hashCode() : 0);
	}

	@Override
	public final void t(float percentHeight, float percentWidth, int heightVisible, int widthVisible, Object obj) {
	}

	@Override
	public final String toString() {
		// Only errorData is printed; onRetry is left out although equals compares it.
		return "PagingErrorRetryEpoxyItem_{errorData=" + this.errorData + "}" + super.toString();
	}

	@Override
	public final void u(int state, Object obj) {
	}

	@Override
	public final void v(Object obj) {
		// Throws ClassCastException if the holder is not a RetryViewHolder.
		super.v((RetryViewHolder) obj);
	}

	@Override
	public final void z(com.airbnb.epoxy.EpoxyHolder holder) {
	}
}
