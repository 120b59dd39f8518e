/*
 * Pager adapter for the my-review screen with two tabs: a writable review fragment at position 0
 * and a full review list fragment at position 1. Each fragment learns its position through a
 * tabPosition argument. Tabs are appended to the base class's tab list in the constructor, so the
 * order of the two blocks sets the page order.
 */
package app.page.review;

import android.os.Bundle;

import java.util.ArrayList;

import app.base2.BaseFragment;

import app.tabs.TabViewModel;

import kr.co.quavorix.brandi_app.app.base.adapter.BaseFragmentPagerAdapter;

public final class MyReviewPagerAdapter extends BaseFragmentPagerAdapter {
    public final int pageCount;

    public MyReviewPagerAdapter(BaseFragment<?, ? extends TabViewModel> fragment) {
        super(fragment, 10);
        // Fixed at 2 to match the two tabs added below.
        this.pageCount = 2;

        // 후기작성
        ArrayList<TabEntry> arrayList = getTabs();
        ReviewWriteFragment writableFragment = new ReviewWriteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabPosition", 0);
        writableFragment.setArguments(bundle);
        arrayList.add(new TabEntry(0, writableFragment));

        // 전체후기
        ArrayList<TabEntry> arrayList2 = getTabs();
        ReviewListFragment2 totalFragment = new ReviewListFragment2();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("tabPosition", 1);
        totalFragment.setArguments(bundle2);
        arrayList2.add(new TabEntry(1, totalFragment));
    }

    @Override
    public final int getPageCount() {
        return pageCount;
    }
}
