/*
 * Keeps ViewPager2 pages in place and fades each one by its distance from the center.
 */
package app.eventweb;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class FadePageTransformer implements ViewPager2.PageTransformer {
    @Override // androidx.viewpager2.widget.ViewPager2.PageTransformer
    public final void transformPage(View page, float position) {
        // Translating by minus position times width cancels the pager's own scroll offset.
        // Position 0.5 gives alpha 0.5, and a page at plus or minus 1 is fully transparent.
        page.setTranslationX((-position) * page.getWidth());
        page.setAlpha(1.0f - Math.abs(position));
    }
}
