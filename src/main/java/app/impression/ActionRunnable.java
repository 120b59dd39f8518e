/*
 * Effect result that, when disposed, asks its controller to cancel the action for the one
 * quick-menu item fixed at construction. Scheduling happens elsewhere, so this object only undoes
 * it.
 */
package app.impression;

import model.HomeData;
import runtime.EffectResult;

public final class ActionRunnable implements EffectResult {
    public final ActionController controller;
    public final HomeData.TodayDataBean.QuickMenuDataBean target;

    public ActionRunnable(ActionController controller, HomeData.TodayDataBean.QuickMenuDataBean quickMenuDataBean) {
        this.controller = controller;
        this.target = quickMenuDataBean;
    }

    @Override
    public final void dispose() {
        ActionController controller = this.controller;
        HomeData.TodayDataBean.QuickMenuDataBean menuData = this.target;
        // Cancels by item, so the controller must match the same item instance or value that was
        // scheduled.
        controller.cancelAction(menuData);
    }
}
