/*
 * Walks the app's screens under Robolectric and reports what it finds instead of asserting. start
 * serves the API from StandIn and makes sure the application and intro classes can be loaded, then
 * runs the nested Launch class through JUnitCore and prints its failures. Launch follows the chain
 * of started activities, at most 12, taking each next intent from the shadow application. For each
 * screen it saves a PNG and prints its View and Compose texts. CashReceiptData and AppLoginManager
 * are reached by name through reflection.
 */
package kr.co.quavorix.brandi_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.dialog.PermissionDialogFragment;
import kr.co.quavorix.brandi_app.app.page.MainActivity;
import standin.StandIn;

/**
 * Starts the app under Robolectric from its start, as README.md says: the manifest's application
 * class, then IntroActivity, where the launcher hands on once its signature check passes (that check
 * refuses this build, so the run begins behind it), then each activity that the last one starts (the intro's
 * access-permission dialog is answered with its button, as its user does), and on the main screen each tab of its bar.
 * For each screen it writes target/start/NN-Name.png and prints the screen's texts; it prints where
 * it stopped. An optional deep link (-Dstart.link=brandiapplication://applink/...) is stored the way
 * DummyActivity stores one. The app's API answers from the stand-in (stubs/standin), started on a free
 * loopback port with brandi.api.baseUrl pointed at it. Not part of the test run: run it with -Dtest=StartRun.
 */
public class StartRun {
    /**
     * Fully qualified names that start loads before running Launch; INTRO is also the first
     * activity Launch builds.
     */
    static final String APPLICATION = "kr.co.quavorix.brandi_app.RootApplication";
    static final String INTRO = "kr.co.quavorix.brandi_app.app.page.intro_act.IntroActivity";

    @Test
    public void start() {
        // The try-with-resources closes the API server after Launch returns, whether or not it
        // failed.
        try (StandIn api = new StandIn().startForApp()) {
            System.out.println("start: API stand-in at " + api.getBaseUrl() + " (brandi.api.baseUrl)");
            for (String name : new String[] {APPLICATION, INTRO}) {
                try {
                    // With initialize false the class is only loaded, not initialized, which is
                    // enough to learn whether it is there.
                    Class.forName(name, false, getClass().getClassLoader());
                } catch (ClassNotFoundException e) {
                    System.out.println("start: stopped before " + name + ": it is not in the build yet (out-of-build.txt)");
                    return;
                }
            }
            // Launch runs in a JUnit run of its own so its Robolectric runner and config apply;
            // its failures are only printed, so start itself does not fail on them.
            Result result = JUnitCore.runClasses(Launch.class);
            for (Failure failure : result.getFailures()) {
                System.out.println("start: stopped: " + failure.getMessage());
            }
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public static class Launch {
        @Test
        public void run() throws Exception {
            File out = new File("target/start");
            out.mkdirs();
            String link = System.getProperty("start.link");
            if (link != null && !link.isEmpty()) {
                // The deep link is saved through saveDeepLink on the CashReceiptData that Koin
                // holds, before the intro is built.
                Class<?> store = Class.forName("app.data.CashReceiptData");
                Object data = org.koin.java.KoinJavaComponent.get(store);
                store.getMethod("saveDeepLink", String.class).invoke(data, link);
                System.out.println("start: deep link stored: " + link);
            }
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(INTRO));
            Class<?> manager = Class.forName("app.text.AppLoginManager");
            Class<?> mode = Class.forName("app.text.AppLoginManager$Mode");
            @SuppressWarnings({"unchecked", "rawtypes"})
            Object intro = Enum.valueOf((Class<Enum>) mode, "INTRO");
            Object extra = manager.getConstructor(mode).newInstance(intro);
            // The extra goes in as Parcelable when the object is one, otherwise as Serializable;
            // if it is neither, the cast throws.
            if (extra instanceof Parcelable) {
                intent.putExtra("appLoginManager", (Parcelable) extra);
            } else {
                intent.putExtra("appLoginManager", (Serializable) extra);
            }
            // Stops after 12 screens or as soon as no further activity was started.
            for (int screen = 1; intent != null && screen <= 12; screen++) {
                // The name is used only in messages: the short class name for an explicit intent,
                // otherwise its action.
                String name = intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getAction();
                Activity activity;
                try {
                    // An implicit intent is resolved through the package manager, which also makes
                    // the intent explicit.
                    Class<? extends Activity> type = intent.getComponent() != null
                            ? Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class)
                            : resolve(intent);
                    activity = Robolectric.buildActivity(type, intent).setup().get();
                    // 20 steps of 500 ms let about 10 s of looper time pass so the screen's loads
                    // settle before the snapshot.
                    for (int i = 0; i < 20; i++) {
                        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
                    }
                } catch (Throwable e) {
                    System.out.println("start: stopped at " + name + ": " + e);
                    return;
                }
                View root = activity.getWindow().getDecorView().getRootView();
                String file = String.format("%02d-%s.png", screen, activity.getClass().getSimpleName());
                snapshot(root, new File(out, file));
                System.out.println("start: screen " + activity.getClass().getName() + " -> target/start/" + file);
                printTexts(root, "  ");
                // getNextStartedActivity takes the next started intent off the shadow
                // application's list, or gives null when there is none.
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // The permission dialog is looked for only when nothing was started. After
                // pressing it, the code polls up to 40 times, with 500 ms of looper time and 250
                // ms of real time each, for the activity the button starts.
                if (intent == null && activity instanceof FragmentActivity && pressPermission(((FragmentActivity) activity).getSupportFragmentManager())) {
                    System.out.println("start: pressed the access-permission dialog's button");
                    for (int i = 0; i < 40 && intent == null; i++) {
                        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
                        Thread.sleep(250);
                        intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                    }
                }
                // For the main screen the tabs are walked after its snapshot; the loop then goes
                // on with the intent already taken above.
                if (activity instanceof MainActivity) {
                    showTabs((MainActivity) activity);
                }
            }
            System.out.println("start: stopped: no further activity was started");
        }

        /** Presses the intro's access-permission dialog's button, as its user does; gives whether one was shown. */
        private static boolean pressPermission(FragmentManager manager) {
            // Searches depth first through child fragment managers; performClick calls the
            // button's click handling directly, without a touch.
            for (Fragment fragment : manager.getFragments()) {
                if (fragment instanceof PermissionDialogFragment) {
                    ((PermissionDialogFragment) fragment).getBinding().button.performClick();
                    return true;
                }
                if (pressPermission(fragment.getChildFragmentManager())) {
                    return true;
                }
            }
            return false;
        }

        /** Prints the main screen's shown page (a stored deep link's), then selects each tab of its bottom bar and prints the page it opens. */
        private static void showTabs(MainActivity main) throws InterruptedException {
            Fragment shown = main.currentFragment();
            System.out.println("start: main screen shows " + (shown == null ? null : shown.getClass().getName()));
            android.view.Menu menu = main.getBottomNavigationView().getMenu();
            for (int i = 0; i < menu.size(); i++) {
                // setSelectedItemId selects the tab without a touch; 8 steps of 250 ms looper time
                // and 100 ms real time then let its page load.
                main.getBottomNavigationView().setSelectedItemId(menu.getItem(i).getItemId());
                for (int j = 0; j < 8; j++) {
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
                    Thread.sleep(100);
                }
                // The current tab's value is the tab's host fragment, and its primary navigation
                // fragment is the page shown; null is printed when there is none.
                Fragment page = main.getCurrentTab().getValue().getChildFragmentManager().getPrimaryNavigationFragment();
                System.out.println("start: tab " + menu.getItem(i).getTitle() + " -> " + (page == null ? null : page.getClass().getName()));
            }
        }

        private static Class<? extends Activity> resolve(Intent intent) throws ClassNotFoundException {
            // With flags 0 the best match is returned; null means no activity handles the intent,
            // which is thrown as ClassNotFoundException so run's catch ends the walk.
            android.content.pm.ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                throw new ClassNotFoundException("no activity answers " + intent.getAction());
            }
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            return Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        }

        private static void snapshot(View root, File file) throws Exception {
            // A view that was never laid out has size 0 and createBitmap refuses zero sizes, hence
            // at least 1 x 1.
            int width = Math.max(root.getWidth(), 1);
            int height = Math.max(root.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream stream = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
        }

        /**
         * Prints the text of each shown TextView and skips hidden subtrees. Compose content is not
         * in the View tree, so for a Compose host its semantics tree is printed instead.
         */
        private static void printTexts(View view, String indent) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(indent + ((TextView) view).getText());
            }
            if (view instanceof androidx.compose.ui.platform.ViewRootForTest) {
                printSemantics(((androidx.compose.ui.platform.ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), indent);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i), indent);
                }
            }
        }

        private static void printSemantics(androidx.compose.ui.semantics.SemanticsNode node, String indent) {
            androidx.compose.ui.semantics.SemanticsConfiguration config = node.getConfig();
            // getOrElseNullable gives null when the node has no Text property. The unmerged tree
            // is used, so each text prints once at its own node.
            java.util.List<?> texts = config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText(), () -> null);
            if (texts != null) {
                for (Object text : texts) {
                    System.out.println(indent + text);
                }
            }
            for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) {
                printSemantics(child, indent);
            }
        }
    }
}
