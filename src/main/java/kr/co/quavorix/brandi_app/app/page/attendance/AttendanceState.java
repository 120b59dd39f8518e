/*
 * Closed set of attendance screen states: private constructors keep every subtype nested here,
 * with Pending holding only Idle and Finished only Completed, each a stateless singleton compared
 * by identity.
 */
package kr.co.quavorix.brandi_app.app.page.attendance;

import app.base.ui.Tagged;

public abstract class AttendanceState implements Tagged {

    public abstract static class Pending extends AttendanceState {

        private Pending() {
        }

        public static final class Idle extends Pending {

            public static final Idle INSTANCE = new Idle();

            private Idle() {
            }
        }

    }

    public abstract static class Finished extends AttendanceState {

        private Finished() {
        }

        public static final class Completed extends Finished {

            public static final Completed INSTANCE = new Completed();

            private Completed() {
            }
        }
    }
}
