/*
 * Combines two unrelated jobs: building a separate, named FirebaseApp for messaging from manifest
 * metadata, and small Compose helpers for graphics layers and pointer events. getFirebaseMessaging
 * caches that app in a static field, so the metadata and sender id from the first successful call
 * set its configuration for the rest of the process. The Compose helpers add clipping layers, and
 * they briefly shift a pointer event's MotionEvent while a callback runs.
 */
package app.inapp;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.MotionEvent;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.input.pointer.PointerEvent;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.Shape;
import app.ui.compose.ComposeJavaBridges;

public final class FirebaseHelper {
    public static FirebaseApp firebaseApp;

    public static final Modifier withDefaultLayer(Modifier modifier) {
        return GraphicsLayerModifierKt.graphicsLayer(modifier, layer -> { layer.setClip(true); return Unit.INSTANCE; });
    }

    public static FirebaseMessaging getFirebaseMessaging(Context context, String senderId) throws PackageManager.NameNotFoundException {
        // Only the first call builds the app; later calls ignore the senderId they are given.
        if (firebaseApp == null) {
            // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled
            // in.
            ApplicationInfo applicationInfo = context.getApplicationContext().getPackageManager().getApplicationInfo(context.getApplicationContext().getPackageName(), 128);
            String appId = applicationInfo.metaData.getString("com.braridor.default_firebase_app_id");
            String projectId = applicationInfo.metaData.getString("com.braridor.default_firebase_project_id");
            String apiKey = applicationInfo.metaData.getString("com.braridor.default_firebase_api_key");
            // A missing app id or API key fails here before any app is created; the project id is
            // not checked.
            Preconditions.checkNotEmpty(appId, "ApplicationId must be set.");
            Preconditions.checkNotEmpty(apiKey, "ApiKey must be set.");
            // A named instance keeps this configuration separate from the app's default
            // FirebaseApp.
            firebaseApp = FirebaseApp.initializeApp(context, new FirebaseOptions(appId, apiKey, null, null, senderId, null, projectId), "FirebaseOfBlux");
        }
        return firebaseApp.get(FirebaseMessaging.class);
    }

    public static final Modifier withSelectionColors(Modifier modifier, Shape shape) {
        return GraphicsLayerModifierKt.graphicsLayer(modifier, layer -> { layer.setShape(shape); layer.setClip(true); return Unit.INSTANCE; });
    }

    /**
     * Passes the callback the underlying MotionEvent, moved into local coordinates, then restores
     * its location and original action so the shared event is left as it was. With cancel set, the
     * action is ACTION_CANCEL (3) during the call. Example: an offset of (10, 20) and a touch at
     * (110, 220) reach the callback at (100, 200).
     */
    public static final void dispatchOffsetPointerEvent(PointerEvent pointerEvent, long offset, Function1<? super MotionEvent, Unit> function1, boolean cancel) {
        MotionEvent internalEvent = pointerEvent.getMotionEvent$ui_release();
        MotionEvent nativeEvent;
        if (internalEvent != null) {
            nativeEvent = internalEvent;
        } else {
            nativeEvent = null;
        }
        if (nativeEvent == null) {
            throw new IllegalArgumentException("The PointerEvent receiver cannot have a null MotionEvent.");
        }
        int action = nativeEvent.getAction();
        if (cancel) {
            nativeEvent.setAction(3);
        }
        nativeEvent.offsetLocation(-ComposeJavaBridges.offsetX(offset), -ComposeJavaBridges.offsetY(offset));
        function1.invoke(nativeEvent);
        nativeEvent.offsetLocation(ComposeJavaBridges.offsetX(offset), ComposeJavaBridges.offsetY(offset));
        nativeEvent.setAction(action);
    }
}
