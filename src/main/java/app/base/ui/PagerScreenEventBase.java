package app.base.ui;

/**
 * The base of the pager events. Each subtype offers one static shared instance, and every event
 * has a mutable index field.
 */
public abstract class PagerScreenEventBase {

    /**
     * The field is mutable and lives on each object. Setting it on a subtype's static instance
     * therefore changes it for every holder of that instance.
     */
    public int index = 0;

    public static final class PagerEventNone extends PagerScreenEventBase {

        public static final PagerEventNone instance = new PagerEventNone();
    }

    public static final class PagerEventNext extends PagerScreenEventBase {

        public static final PagerEventNext instance = new PagerEventNext();

        /** The adapter position the screen is asked to move to. */
        public int position;
    }

    public static final class PagerEventPrevious extends PagerScreenEventBase {

        public static final PagerEventPrevious instance = new PagerEventPrevious();
    }
}
