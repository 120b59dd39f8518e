/*
 * Defines UI actions for the notice screens as subclasses of one abstract Tagged base. The action
 * shown carries the id of the notice to open and compares by that id alone.
 */
package app.notice3;

import app.base.ui.Tagged;

public abstract class NoticeAction implements Tagged {

    public static final class GoToNoticeDetail extends NoticeAction {
        public final int noticeId;

        public GoToNoticeDetail(int noticeId) {
            this.noticeId = noticeId;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof GoToNoticeDetail)) return false;
            return noticeId == ((GoToNoticeDetail) other).noticeId;
        }

        @Override
        public final int hashCode() {
            // The id is its own hash, so equal ids always hash alike.
            return noticeId;
        }

        @Override
        public final String toString() {
            return "GoToNoticeDetail(noticeId=" + noticeId + ")";
        }
    }
}
