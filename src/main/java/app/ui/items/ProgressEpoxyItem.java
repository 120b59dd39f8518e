/*
 * Epoxy model on top of MultiTypeItem whose only added state is a callback kept in the inherited
 * loadingState field. Setting it goes through onMutation, and the pre-bind and post-bind hooks
 * check that the state has not changed since the model was added. equals and hashCode include the
 * callback, while toString prints no fields of its own.
 */
package app.ui.items;

import app.base.ui.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProgressEpoxyItem extends MultiTypeItem implements com.airbnb.epoxy.GeneratedModel<ProgressViewHolder> {

	public ProgressEpoxyItem() {
		super(0);
	}

	@Override
	public final void onVisibilityStateChanged(int state, ViewBindingHolder holder) {
	}

	@Override
	public final void unbind(ViewBindingHolder viewBindingHolder) {
		// The holder arrives typed as ViewBindingHolder and is cast, so anything other than a
		// ProgressViewHolder throws ClassCastException.
		ProgressViewHolder progressViewHolder = (ProgressViewHolder) viewBindingHolder;
		super.unbind(progressViewHolder);
	}

	@Override
	public final void handlePostBind(ProgressViewHolder obj, int position) {
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, ProgressViewHolder obj, int position) {
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
		// The model is registered with the controller before the debug validation runs with it.
		super.addTo(controller);
		addWithDebugValidation(controller);
	}

	public final ProgressEpoxyItem id(CharSequence id) {
		super.id(id);
		return this;
	}

	/**
	 * The action is kept in loadingState and runs when the row is bound.
	 */
	public final ProgressEpoxyItem retryAction(Function0<Unit> retryAction) {
		onMutation();
		// The callback is stored as loadingState, the field that equals and hashCode read.
		this.loadingState = retryAction;
		return this;
	}

	public final ProgressEpoxyItem spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback) {
		super.spanSizeOverride(callback);
		return this;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj instanceof ProgressEpoxyItem) {
			if (super.equals(obj)) {
				ProgressEpoxyItem progressEpoxyItem = (ProgressEpoxyItem) obj;
				// loadingState is compared with its own equals, and null matches only null.
				Object retryAction = this.loadingState;
				if (retryAction == null ? progressEpoxyItem.loadingState != null : !retryAction.equals(progressEpoxyItem.loadingState)) {
					return false;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// There is only one field, so there is no ×31 step: with a null callback the hash is
		// super.hashCode() × 28629151.
		int result = super.hashCode() * 28629151;
		Object retryAction = this.loadingState;
		return result + (retryAction != null ? retryAction.hashCode() : 0);
	}

	@Override
	public final void onVisibilityChanged(float percentHeight, float percentWidth, int heightVisible, int widthVisible, ViewBindingHolder obj) {
	}

	@Override
	public final String toString() {
		// Prints an empty brace pair, then the superclass text.
		return "ProgressEpoxyItem_{}" + super.toString();
	}



}
