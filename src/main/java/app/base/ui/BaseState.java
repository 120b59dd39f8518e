/*
 * Base of screen states; Empty is a state that carries no data.
 */
package app.base.ui;

public abstract class BaseState implements Tagged {

    public final static class Empty extends BaseState {
        public Empty() {

        }
    }
}
