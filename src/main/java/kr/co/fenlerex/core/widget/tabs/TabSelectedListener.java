package kr.co.fenlerex.core.widget.tabs;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectedListener implements TabLayout.d_2 {
    public final BdsTabsMain tabs;

    public TabSelectedListener(BdsTabsMain bdsTabsMain) {
        this.tabs = bdsTabsMain;
    }

    /**
     * Restyles the tab's text through applyTabTextStyle. A null tab is skipped.
     */
    @Override
    public final void a(TabLayout.g_2 tab) {
        if (tab != null) {
            BdsTabsMain.applyTabTextStyle(this.tabs, tab.c);
            this.tabs.getListener();
        }
    }
}
