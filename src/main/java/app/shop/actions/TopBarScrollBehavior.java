/*
 * Gives ExpandingTopBar its nested scroll hook, its current bar height and its animated-fraction
 * composable.
 */
package app.shop.actions;

public interface TopBarScrollBehavior {
    NestedScrollBehavior getBehavior();

    float getHeight();

    ExpandingTopBarAnimation getContent();
}
