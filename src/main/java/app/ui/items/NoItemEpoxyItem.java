package app.ui.items;

import app.model.NoItemHolderData;

import app.base.ui.LazyActionFunction0;
import app.base.ui.ViewBindingHolder;

/**
 * Epoxy model for the empty-result row; uiModel and onMoreClick both take part in equality and
 * hash.
 */
public final class NoItemEpoxyItem extends NothingItem implements com.airbnb.epoxy.GeneratedModel<NothingViewHolder> {

	/**
	 * State, visibility and unbind callbacks are deliberately empty for this model.
	 */
	@Override
	public final void u(int state, com.airbnb.epoxy.EpoxyHolder holder) {
	}

	@Override
	public final void v(ViewBindingHolder viewBindingHolder) {
		NothingViewHolder nothingViewHolder = (NothingViewHolder) viewBindingHolder;
		super.v(nothingViewHolder);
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
		if (obj instanceof NoItemEpoxyItem) {
			if (super.equals(obj)) {
				NothingItem nothingItem = (NothingItem) obj;
				NoItemHolderData noItemHolderData = this.uiModel;
				// A null field equals only a null field; each field is checked in turn.
				if (noItemHolderData == null ? nothingItem.uiModel != null : !noItemHolderData.equals(nothingItem.uiModel)) {
					return false;
				}
				LazyActionFunction0 lazyActionFunction0 = this.onMoreClick;
				if (lazyActionFunction0 == null ? nothingItem.onMoreClick != null : !lazyActionFunction0.equals(nothingItem.onMoreClick)) {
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
		NoItemHolderData noItemHolderData = this.uiModel;
		// With a superclass hash of 0, a uiModel hash of 2 and a handler hash of 3, the result is
		// (0 + 2) * 31 + 3 = 65.
		int combined = (result + (noItemHolderData != null ? noItemHolderData.hashCode() : 0)) * 31;
		LazyActionFunction0 lazyActionFunction0 = this.onMoreClick;
		return combined + (lazyActionFunction0 != null ? lazyActionFunction0.hashCode() : 0);
	}

	@Override
	public final void t(float percentHeight, float percentWidth, int heightVisible, int widthVisible, Object obj) {
	}

	@Override
	public final String toString() {
		// Only uiModel is printed; onMoreClick is left out although equals compares it.
		return "NoItemEpoxyItem_{noItemHolderData=" + this.uiModel + "}" + super.toString();
	}

	@Override
	public final void u(int state, Object obj) {
	}

	@Override
	public final void v(Object obj) {
		// Throws ClassCastException if the holder is not a NothingViewHolder.
		super.v((NothingViewHolder) obj);
	}

	@Override
	public final void z(com.airbnb.epoxy.EpoxyHolder holder) {
	}
}
