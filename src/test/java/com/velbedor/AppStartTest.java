/*
 * Checks the whole start in one pass: the application class and its Facebook activation log, the
 * launcher activity from the manifest, the GL view as the content's first view, the Heyzap
 * availability logs, and the Facebook trackers stopping on destroy.
 */
package com.velbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.facebook.AccessTokenTracker;
import com.facebook.ProfileTracker;
import com.yiyigame.nativeactivity.AppActivity;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public class AppStartTest extends AppTest {

    @Test
    public void startsApplicationThenGameActivity() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        // The AppEventsLogger stub logs "activateApp" and the package name, so the app must call
        // it for com.velbedor.
        assertTrue(logs("AppEventsLogger").contains("activateApp com.velbedor"));
        assertEquals(AppActivity.class.getName(), launchIntent.getComponent().getClassName());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(Cocos2dxGLSurfaceView.getInstance(), content.getChildAt(0));
        assertTrue(logs("Ads").contains("Interstitial ad is now available in onAvailable. Try showing one. "));
        assertTrue(logs("Ads").contains("Video ad is now available in onAvailable. Try showing one. "));

        AccessTokenTracker tokenTracker = ReflectionHelpers.getStaticField(FacebookInterface.class, "accessTokenTracker");
        ProfileTracker profileTracker = ReflectionHelpers.getStaticField(FacebookInterface.class, "profileTracker");
        assertTrue(tokenTracker.isTracking() && profileTracker.isTracking());
        // destroy runs AppActivity.onDestroy, whose destoryTracker call must stop both static
        // trackers.
        controller.destroy();
        assertFalse(tokenTracker.isTracking() || profileTracker.isTracking());
    }
}
