/*
 * Defines the delivery tab choices as pager screen events. The abstract TabType has four final
 * kinds: normal, other, oversea and today. Each kind offers a shared INSTANCE, so callers can pass
 * and compare that object instead of building new ones.
 */
package app.delivery.ui;

import app.base.ui.PagerScreenEvent;

public abstract class DeliveryTab implements PagerScreenEvent {

    public abstract static class TabType extends DeliveryTab {

        public static final class NormalTab extends TabType {
            public static final DeliveryTab.TabType.NormalTab INSTANCE = new DeliveryTab.TabType.NormalTab();
        }

        public static final class OtherTab extends TabType {
            public static final DeliveryTab.TabType.OtherTab INSTANCE = new DeliveryTab.TabType.OtherTab();
        }

        public static final class OverseaTab extends TabType {
            public static final DeliveryTab.TabType.OverseaTab INSTANCE = new DeliveryTab.TabType.OverseaTab();
        }

        public static final class TodayTab extends TabType {
            public static final DeliveryTab.TabType.TodayTab INSTANCE = new DeliveryTab.TabType.TodayTab();
        }
    }
}
