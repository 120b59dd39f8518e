package app.ui.items;

import app.base.ui.ActionLambda;
import app.base.ui.ViewBindingHolder;

/**
 * Epoxy model for the progress row; equality and hash depend only on the superclass state and
 * loadingState.
 */
public final class ProgressEpoxyItem extends MultiTypeItem implements com.airbnb.epoxy.GeneratedModel<ProgressViewHolder> {

	public ProgressEpoxyItem() {
		super(0);
	}

	/**
	 * State, visibility and unbind callbacks are deliberately empty for this model.
	 */
	@Override
	public final void onVisibilityStateChanged(int state, ViewBindingHolder holder) {
	}

	@Override
	public final void unbind(ViewBindingHolder viewBindingHolder) {
		ProgressViewHolder progressViewHolder = (ProgressViewHolder) viewBindingHolder;
		super.unbind(progressViewHolder);
	}

	@Override
	public final void handlePostBind(ProgressViewHolder obj, int position) {
		// This message marks a change seen during the bind call itself.
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, ProgressViewHolder obj, int position) {
		// This message marks a change seen between adding to the controller and binding.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
		// The model is registered with the controller before the debug validation runs with it.
		super.addTo(controller);
		addWithDebugValidation(controller);
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj instanceof ProgressEpoxyItem) {
			if (super.equals(obj)) {
				ProgressEpoxyItem progressEpoxyItem = (ProgressEpoxyItem) obj;
				ActionLambda actionLambda = (ActionLambda) this.loadingState;
				// A null loadingState equals only a null loadingState.
				if (actionLambda == null ? (ActionLambda) progressEpoxyItem.loadingState != null : !actionLambda.equals((ActionLambda) progressEpoxyItem.loadingState)) {
					return false;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// The hash combines the same fields as equals, so equal models give equal hashes.
		int result = super.hashCode() * 28629151;
		ActionLambda actionLambda = (ActionLambda) this.loadingState;
		return result + (actionLambda != null ? actionLambda.hashCode() : 0);
	}

	@Override
	public final void onVisibilityChanged(float percentHeight, float percentWidth, int heightVisible, int widthVisible, ViewBindingHolder obj) {
	}

	@Override
	public final String toString() {
		return "ProgressEpoxyItem_{}" + super.toString();
	}



}
