/*
 * Abstract pager screen event type with a nested subclass exposed as one shared INSTANCE.
 */
package app.cart.ui;

import app.base.ui.PagerScreenEvent;

public abstract class BaseSingleton implements PagerScreenEvent {
        public static final class Instance extends BaseSingleton {
            public static final Instance INSTANCE = new Instance();
        }
    }
