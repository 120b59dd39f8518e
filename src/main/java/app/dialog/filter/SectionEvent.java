/*
 * A small set of events that share the Tagged interface: two singletons with no state, and a
 * scroll event that carries a position.
 */
package app.dialog.filter;

import app.base.ui.Tagged;


public abstract class SectionEvent implements Tagged {
    /**
     * This class has no equals override, so comparisons go by identity, which means callers should
     * use INSTANCE.
     */
    public static final class CloseEvent extends SectionEvent {
        public static final CloseEvent INSTANCE = new CloseEvent();
    }

    public static final class ScrollToSectionEvent extends SectionEvent {
        public final int position;

        public ScrollToSectionEvent(int position) {
            this.position = position;
        }

        /**
         * Two scroll events are equal exactly when their positions match, so a repeated position
         * counts as the same event.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ScrollToSectionEvent)) {
                return false;
            } else {
                ScrollToSectionEvent otherEvent = (ScrollToSectionEvent)other;
                return this.position == otherEvent.position;
            }
        }

        /**
         * Returning the position as the hash keeps it consistent with equals; position 3 gives
         * hash 3.
         */
        public int hashCode() {
            return this.position;
        }

        /**
         * Position 3 prints as ScrollToSection(position=3).
         */
        public String toString() {
            return "ScrollToSection(position=" + this.position + ")";
        }
    }

    public static final class TopEvent extends SectionEvent {
        public static final TopEvent INSTANCE = new TopEvent();
    }
}
