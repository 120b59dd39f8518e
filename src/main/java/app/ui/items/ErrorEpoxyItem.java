/*
 * Epoxy model on top of ErrorItem that adds an ErrorHolderData in content and an optional
 * onMoreClick callback. Each builder setter calls onMutation before it writes. The pre-bind and
 * post-bind hooks check that the model's state has not changed since it was added. equals and
 * hashCode extend ErrorItem's versions with both fields, so a change to either field makes the
 * model count as changed.
 */
package app.ui.items;

import app.model.dto.ErrorHolderData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorEpoxyItem extends ErrorItem implements com.airbnb.epoxy.GeneratedModel<ErrorViewHolder> {

	@Override
	public final void onVisibilityStateChanged(int state, ErrorViewHolder holder) {
	}

	@Override
	public final void unbind(ErrorViewHolder errorViewHolder) {
		super.unbind(errorViewHolder);
	}

	@Override
	public final void handlePostBind(ErrorViewHolder obj, int position) {
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, ErrorViewHolder obj, int position) {
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
		// The model is registered with the controller before the debug validation runs with it.
		super.addTo(controller);
		addWithDebugValidation(controller);
	}

	public final ErrorEpoxyItem id(CharSequence id) {
		super.id(id);
		return this;
	}

	public final ErrorEpoxyItem content(ErrorHolderData content) {
		onMutation();
		this.content = content;
		return this;
	}

	public final ErrorEpoxyItem onMoreClick(Function0<Unit> onMoreClick) {
		onMutation();
		this.onMoreClick = onMoreClick;
		return this;
	}

	public final ErrorEpoxyItem spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback) {
		super.spanSizeOverride(callback);
		return this;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj instanceof ErrorEpoxyItem) {
			if (super.equals(obj)) {
				ErrorItem errorItem = (ErrorItem) obj;
				ErrorHolderData errorHolderData = this.content;
				// Null-safe check: two null contents match, null against non-null does not, and
				// otherwise ErrorHolderData.equals decides.
				if (errorHolderData == null ? errorItem.content != null : !errorHolderData.equals(errorItem.content)) {
					return false;
				}
				Function0<Unit> function0 = this.onMoreClick;
				// The callback is compared with its own equals, so a different callback object
				// counts as a change unless its equals says otherwise.
				if (function0 == null ? errorItem.onMoreClick != null : !function0.equals(errorItem.onMoreClick)) {
					return false;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Hash is (super × 28629151 + content hash) × 31 + callback hash; with both fields null it
		// is super.hashCode() × 28629151 × 31, and int overflow wraps.
		int result = super.hashCode() * 28629151;
		ErrorHolderData errorHolderData = this.content;
		int combined = (result + (errorHolderData != null ? errorHolderData.hashCode() : 0)) * 31;
		Function0<Unit> function0 = this.onMoreClick;
		return combined + (function0 != null ? function0.hashCode() : 0);
	}

	@Override
	public final void onVisibilityChanged(float percentHeight, float percentWidth, int heightVisible, int widthVisible, ErrorViewHolder obj) {
	}

	@Override
	public final String toString() {
		// Only content is printed, not onMoreClick, followed by ErrorItem's own text.
		return "ErrorEpoxyItem_{errorHolderData=" + this.content + "}" + super.toString();
	}



}
