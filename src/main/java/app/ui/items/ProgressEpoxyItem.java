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
	public final void u(int state, com.airbnb.epoxy.EpoxyHolder holder) {
	}

	@Override
	public final void v(ViewBindingHolder viewBindingHolder) {
		ProgressViewHolder progressViewHolder = (ProgressViewHolder) viewBindingHolder;
		super.v(progressViewHolder);
	}

	@Override
	public final void a(int position, Object obj) {
		// This message marks a change seen during the bind call itself.
		w(position, "The model was changed during the bind call.");
	}

	@Override
	public final void c(int position, Object obj) {
		// This message marks a change seen between adding to the controller and binding.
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
	public final void t(float percentHeight, float percentWidth, int heightVisible, int widthVisible, Object obj) {
	}

	@Override
	public final String toString() {
		return "ProgressEpoxyItem_{}" + super.toString();
	}

	@Override
	public final void u(int state, Object obj) {
	}

	@Override
	public final void v(Object obj) {
		// Throws ClassCastException if the holder is not a ProgressViewHolder.
		super.v((ProgressViewHolder) obj);
	}

	@Override
	public final void z(com.airbnb.epoxy.EpoxyHolder holder) {
	}
}
