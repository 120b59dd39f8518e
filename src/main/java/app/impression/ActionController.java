/*
 * Declares how a quick-menu item's action is scheduled with a time and two bounds, cancelled per
 * item, and given a flow scope.
 */
package app.impression;

import flow.FlowHandle;
import geometry.Bounds;
import model.HomeData;

public interface ActionController {

    FlowHandle provideScope();

    void scheduleAction(HomeData.TodayDataBean.QuickMenuDataBean item, long time, Bounds bounds, Bounds otherBounds);

    void cancelAction(HomeData.TodayDataBean.QuickMenuDataBean item);
}
