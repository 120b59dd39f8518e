package app.product;

import android.content.res.Configuration;

import app.theme.AppTheme;

import data.response.BusinessNumberEditorAction;

import app.ui.compose3.PretendardText;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import lazylist.ActionCallback;
import lazylist.HorizontalList;
import lazylist.ListStateFactory;

import app.theme.AppColors;

import platform.CompositionLocals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import textstyle.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;
import app.ui.compose.ComposeJavaBridges;

public final class StyleListSection {
    /**
     * Shows a heading and a horizontal list of currentStyles, with one sellability flag for the
     * whole row.
     */
    public static final void showStyleList(List currentStyles, Composer composer, int changed) {
        Composer impl = composer.startRestartGroup(536044371);
        TextStyle textStyle = TextStyle.copyWith(AppTheme.typography.heading, AppColors.titleText(), 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214);
        PretendardText.Text("요즘 뜨는 스타일!", ComposeJavaBridges.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 16, 24, 16, 16), 0L, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyle, false, false, impl, 6, 0, 458748);
        // Screen width minus side padding, split so that 3.25 items are visible
        float itemWidth = ((float) ((Configuration) impl.consume(CompositionLocals.localConfiguration)).screenWidthDp - 32) / 3.25f;
        ActionCallback scrollState = ListStateFactory.remember(impl);
        Iterable iterable = (Iterable) currentStyles;
        boolean z = iterable instanceof Collection;
        // Becomes true if any item is sellable with overseas delivery, or has today delivery; an
        // empty list leaves it false.
        boolean isSellable = false;
        // Empty collections skip the scan; iterables that are not a Collection are always scanned.
        if (!z || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                BusinessNumberEditorAction.Product item = (BusinessNumberEditorAction.Product) it.next();
                if ((item.isSellable && item.isOverseasDelivery) || item.isTodayDelivery) {
                    isSellable = true;
                    break;
                }
            }
        }
        // isSellable is passed once for the whole row, not per item.
        HorizontalList.show(androidx.compose.foundation.layout.h_2.n(ComposeJavaBridges.padding(Modifier.Companion, 0.0f, 0.0f, 0.0f, 24).then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f))), scrollState, null, null, null, null, false, new FilterRowContent(currentStyles, itemWidth, scrollState, isSellable), impl, 6, 252);
        // The restart block reruns this section with the same list and flags.
        ScopeUpdateScope recomposeScopeV = impl.endRestartGroup();
        if (recomposeScopeV != null) {
            recomposeScopeV.updateScope(new ProfileEditResultHandler(changed, currentStyles));
        }
    }
}
