/*
 * Epoxy model on top of NothingItem that adds a NoItemHolderData and an optional onMoreClick
 * callback. Each builder setter calls onMutation before it writes. The pre-bind and post-bind
 * hooks check that the state has not changed since the model was added. equals and hashCode extend
 * NothingItem's versions with both fields, so a change to either field marks the model as changed.
 */
package app.ui.items;

import app.model.NoItemHolderData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoItemEpoxyItem extends NothingItem implements com.airbnb.epoxy.GeneratedModel<NothingViewHolder> {

	@Override
	public final void onVisibilityStateChanged(int state, NothingViewHolder holder) {
	}

	@Override
	public final void unbind(NothingViewHolder nothingViewHolder) {
		super.unbind(nothingViewHolder);
	}

	@Override
	public final void handlePostBind(NothingViewHolder obj, int position) {
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, NothingViewHolder obj, int position) {
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
		// The model is registered with the controller before the debug validation runs with it.
		super.addTo(controller);
		addWithDebugValidation(controller);
	}

	public final NoItemEpoxyItem id(CharSequence id) {
		super.id(id);
		return this;
	}

	public final NoItemEpoxyItem content(NoItemHolderData content) {
		onMutation();
		// content() writes the inherited uiModel field, and equals, hashCode and toString read the
		// value from there.
		this.uiModel = content;
		return this;
	}

	public final NoItemEpoxyItem onMoreClick(Function0<Unit> onMoreClick) {
		onMutation();
		this.onMoreClick = onMoreClick;
		return this;
	}

	public final NoItemEpoxyItem spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback) {
		super.spanSizeOverride(callback);
		return this;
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
				// Null-safe check: two null models match, null against non-null does not, and
				// otherwise NoItemHolderData.equals decides.
				if (noItemHolderData == null ? nothingItem.uiModel != null : !noItemHolderData.equals(nothingItem.uiModel)) {
					return false;
				}
				Function0<Unit> function0 = this.onMoreClick;
				// The callback is compared with its own equals, so a different callback object
				// counts as a change unless its equals says otherwise.
				if (function0 == null ? nothingItem.onMoreClick != null : !function0.equals(nothingItem.onMoreClick)) {
					return false;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Hash is (super × 28629151 + uiModel hash) × 31 + callback hash; with both fields null it
		// is super.hashCode() × 28629151 × 31, and int overflow wraps.
		int result = super.hashCode() * 28629151;
		NoItemHolderData noItemHolderData = this.uiModel;
		int combined = (result + (noItemHolderData != null ? noItemHolderData.hashCode() : 0)) * 31;
		Function0<Unit> function0 = this.onMoreClick;
		return combined + (function0 != null ? function0.hashCode() : 0);
	}

	@Override
	public final void onVisibilityChanged(float percentHeight, float percentWidth, int heightVisible, int widthVisible, NothingViewHolder obj) {
	}

	@Override
	public final String toString() {
		// Prints uiModel under the label noItemHolderData and leaves out onMoreClick.
		return "NoItemEpoxyItem_{noItemHolderData=" + this.uiModel + "}" + super.toString();
	}
}
