package kr.co.fenlerex.core.widget.tabs;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectedListener implements TabLayout.d_2 {
    public final BdsTabsMain tabs;

    public TabSelectedListener(BdsTabsMain bdsTabsMain) {
        this.tabs = bdsTabsMain;
    }

    /**
     * Restyles the tabs' text through setTabTextStyle. A null tab is skipped.
     */
    @Override
    public final void a(TabLayout.Tab tab) {
        if (tab != null) {
            this.tabs.setTabTextStyle(tab.getPosition());
            this.tabs.getListener();
        }
    }
}
