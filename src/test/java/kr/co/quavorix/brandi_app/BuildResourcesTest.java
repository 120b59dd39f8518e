/*
 * Checks under Robolectric that the packaged resources resolve, using a plain Application rather
 * than the app's own. It checks the app's name string, that AppTheme sets the Material
 * colorPrimary attribute, and that a Material library layout inflates with its own view ids.
 * Because the library's R ids are used inside the app's themed context, both sets of resources
 * must sit in one resource table.
 */
package kr.co.quavorix.brandi_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resource table that the build packages: the app's theme and the libraries' own resources resolve. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildResourcesTest {
    @Test
    public void appThemeAndLibraryResourcesResolveWithTheSameIds() {
        // Wrapping the application in AppTheme makes the obtainStyledAttributes lookup below read
        // that theme rather than the application's default one.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.brandicorp.brandi3.R.style.AppTheme);
        assertEquals("Brandi", context.getString(com.brandicorp.brandi3.R.string.app_name));
        TypedArray theme = context.obtainStyledAttributes(new int[] {com.google.android.material.R.attr.colorPrimary});
        assertTrue(theme.hasValue(0));
        // recycle hands the TypedArray back to the framework, so it must not be read after this.
        theme.recycle();
        FrameLayout item = new FrameLayout(context);
        // Inflating with attach true makes item the parent of the layout, so findViewById on item
        // reaches the inflated icon view.
        LayoutInflater.from(context).inflate(com.google.android.material.R.layout.design_bottom_navigation_item, item, true);
        assertTrue(item.findViewById(com.google.android.material.R.id.navigation_bar_item_icon_view) != null);
    }
}
