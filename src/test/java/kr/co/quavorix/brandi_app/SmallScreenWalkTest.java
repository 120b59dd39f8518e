/*
 * Drives the app by synthetic touches on a 360 x 740 dp screen. It starts IntroActivity, taps the
 * permission dialog's button, and starts MainActivity from the intent that tap produces. It then
 * taps each bottom-bar tab, and finally finds a Compose control by its label and taps it to open
 * the guest order lookup. After each step, check walks the view tree and records layout faults in
 * the shared faults list instead of failing at once, so one run reports every fault; the last
 * assertion requires that list to be empty. Touches go through the window's dispatchTouchEvent, so
 * a view lying on top of the target takes them.
 */
package kr.co.quavorix.brandi_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.dialog.PermissionDialogFragment;
import app.text.AppLoginManager;
import kr.co.quavorix.brandi_app.app.page.MainActivity;
import kr.co.quavorix.brandi_app.app.page.intro_act.IntroActivity;
import standin.ComposeKt;
import standin.StandInRule;

/**
 * Walks from the start by touch on a phone of 360 x 740 dp: the intro's permission dialog, each tab of the main
 * screen's bar, and My Page's guest order lookup. Every control shown on the way has a size, lies on the screen
 * (or in a list that scrolls) and is the view that a touch at its middle reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class SmallScreenWalkTest {
    @Rule public StandInRule standIn = new StandInRule();
    /**
     * Filled by check across all screens, and held per instance, so each run starts with an empty
     * list.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void eachControlFromTheStartHasItsPlaceAndTakesATouch() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntroActivity.class)
                .putExtra("appLoginManager", new AppLoginManager(AppLoginManager.Mode.INTRO));
        // setup takes the activity through create, start and resume; idle(20) then lets 5 s of
        // main-looper time pass so posted and delayed work runs.
        FragmentActivity intro = Robolectric.buildActivity(IntroActivity.class, intent).setup().get();
        idle(20);
        PermissionDialogFragment dialog = find(intro.getSupportFragmentManager(), PermissionDialogFragment.class);
        View dialogWindow = dialog.requireDialog().getWindow().getDecorView();
        // The dialog has its own window, so its decor view is both the tree to check and the view
        // that touches are sent to.
        check("permission dialog", dialogWindow, dialogWindow, false);
        tap(dialogWindow, dialog.getBinding().button);
        Intent next = null;
        // Polls up to 40 rounds of idle(1) plus a 250 ms sleep, about 12 s of wall time, for the
        // activity the tap starts; the real sleeps give work off the main thread time to finish.
        for (int i = 0; i < 40 && next == null; i++) {
            idle(1);
            Thread.sleep(250);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the permission dialog's button took no touch", next);

        // The intent the intro started is used as it is, so MainActivity receives the extras the
        // intro put in it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(20);
        View window = main.getWindow().getDecorView();
        BottomNavigationView bar = main.getBottomNavigationView();
        for (int i = 0; i < bar.getMenu().size(); i++) {
            int tab = bar.getMenu().getItem(i).getItemId();
            // Taps the tab's item view rather than setting the selection, so the assert below
            // fails when another view covers the item.
            tap(window, bar.findViewById(tab));
            idle(8);
            assertEquals("the tab " + bar.getMenu().getItem(i).getTitle() + " took no touch", tab, bar.getSelectedItemId());
            check("tab " + bar.getMenu().getItem(i).getTitle(), window, window, false);
            // A tab whose page hides the bar is left with back, so the next tab's item can be seen
            // and tapped.
            if (bar.getVisibility() != View.VISIBLE) {
                main.getOnBackPressedDispatcher().onBackPressed();
                idle(8);
            }
        }
        // The lookup control is a Compose node, not a View, so the touch point comes from its
        // bounds in the window: the middle of left/right and of top/bottom.
        SemanticsNode lookup = ComposeKt.awaitClickable(window, "주문/배송조회");
        androidx.compose.ui.geometry.Rect bounds = lookup.getBoundsInWindow();
        touch(window, (bounds.getLeft() + bounds.getRight()) / 2, (bounds.getTop() + bounds.getBottom()) / 2);
        idle(10);
        View name = window.findViewById(com.brandicorp.brandi3.R.id.et_name);
        assertNotNull("My Page's order lookup took no touch", name);
        check("guest order lookup", window, window, false);
        assertEquals(Collections.emptyList(), faults);
    }

    /**
     * Searches depth first through each fragment's child fragments and returns the first fragment
     * of the type, or null when none is attached at any level.
     */
    private static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            T found = type.isInstance(fragment) ? type.cast(fragment) : find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Each step moves the main looper's clock on by 250 ms and runs what falls due, then sleeps 50
     * ms of real time for background threads; idle(20) thus covers 5 s of looper time.
     */
    private static void idle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }
    }

    /** Touches the middle of [view] through its window, as a finger does: whatever lies on top there takes it. */
    private static void tap(View window, View view) throws InterruptedException {
        int[] at = new int[2];
        // getLocationInWindow gives the top-left in window coordinates, the same ones
        // dispatchTouchEvent on the decor view uses; half the view's size is added to reach its
        // middle.
        view.getLocationInWindow(at);
        touch(window, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    private static void touch(View window, float x, float y) throws InterruptedException {
        // A DOWN and an UP at the same point, 50 ms apart and sharing one down time, make a tap;
        // idle(2) then lets the click that the UP posts run.
        long time = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(2);
    }

    /** Notes each shown control (a clickable view, a field or a text) that is 0 px, off the screen or under another view. */
    private void check(String screen, View window, View view, boolean inList) {
        // A view that is not VISIBLE is skipped together with its whole subtree, since nothing in
        // it is shown.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A control is any clickable view, or a TextView with text even when it is not clickable.
        boolean control = view.isClickable() || view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (control) {
            String what = screen + ": " + view.getClass().getSimpleName() + " " + name(view)
                    + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
            Rect shown = new Rect();
            // getGlobalVisibleRect returns false when no part shows; otherwise shown is the
            // visible part, which is smaller than the view when a parent or the screen edge cuts
            // it.
            boolean onScreen = view.getGlobalVisibleRect(shown);
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(what + " is 0 px");
            } else if (!inList && (!onScreen || shown.width() < view.getWidth() || shown.height() < view.getHeight())) {
                faults.add(what + " is off the screen");
            } else if (view.isClickable() && onScreen) {
                int[] at = new int[2];
                view.getLocationInWindow(at);
                View top = touched(window, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
                if (top != null && top != view && !within(top, view)) {
                    faults.add(what + " is under " + top.getClass().getSimpleName() + " " + name(top));
                }
            }
        }
        if (view instanceof ViewGroup) {
            // Once inside a RecyclerView or one of the scroll views, every descendant counts as
            // being in a list.
            boolean list = inList || view instanceof androidx.recyclerview.widget.RecyclerView || view instanceof android.widget.ScrollView
                    || view instanceof androidx.core.widget.NestedScrollView || view instanceof android.widget.HorizontalScrollView;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(screen, window, ((ViewGroup) view).getChildAt(i), list);
            }
        }
    }

    /** The view that a touch at (x, y) of the window goes to: the top-most shown view there that takes touches. */
    private static View touched(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // x and y are window coordinates, so each view's bounds come from getLocationInWindow; a
        // point on the right or bottom edge lies outside the view.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                children.add(((ViewGroup) view).getChildAt(i));
            }
            // Children are sorted by z ascending and tried from the end. A higher z therefore
            // wins, and for equal z the stable sort lets the later child win, as in drawing order.
            children.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
            for (int i = children.size() - 1; i >= 0; i--) {
                View top = touched(children.get(i), x, y);
                if (top != null) {
                    return top;
                }
            }
        }
        // When no child takes the point, this view takes it only if it is clickable or
        // long-clickable; null lets the parent answer instead.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean within(View view, View ancestor) {
        // Walks up the parents until one is not a View (the view root). Returns true when ancestor
        // lies on the way; the view itself does not count.
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        // Views without an id get an empty name, and others their resource entry name, as used in
        // the fault messages.
        return view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
    }
}
