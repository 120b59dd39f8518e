/*
 * Value holder for one int drawable; equality and hash both come from that int alone.
 */
package app.ui.items;


public final class ScrollTopButtonItemData {

	public final int drawable;

	public ScrollTopButtonItemData(int drawable) {
		this.drawable = drawable;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ScrollTopButtonItemData)) {
			return false;
		}
		return this.drawable == ((ScrollTopButtonItemData) obj).drawable;
	}

	public final int hashCode() {
		// The hash is the drawable value itself, so two instances built with 5 are equal and both
		// hash to 5.
		return this.drawable;
	}

	public final String toString() {
		return "ScrollTopButtonItemData(drawable=" + this.drawable + ")";
	}
}
