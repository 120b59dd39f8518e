package kr.co.quavorix.brandi_app.app.view.ultra_view_pager;

import android.view.ViewGroup;

/**
 * Puts the pager's indicator (back) on top of the pages, filling the pager; the indicator draws
 * its dots itself at its gravity.
 */
public class IndicatorBuildHandler implements IndicatorView.BuildListener {
    public final UltraViewPager pager;

    public IndicatorBuildHandler(UltraViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void build() {
        pager.removeView(pager.indicatorView);
        pager.addView(pager.indicatorView, new ViewGroup.LayoutParams(-1, -1));
    }
}
