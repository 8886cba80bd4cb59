/*
 * Drives FacebookInterface login, auto-login and logout by answering the screen each opens, and
 * checks the native calls: "0 0" after a good login, "0 -1" after a cancelled or empty answer, "3
 * 0" on each logout.
 */
package com.velbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.velbedor.FacebookInterface.loginBehaviorType;

import java.util.List;

import org.junit.Test;

public class FacebookLoginTest extends AppTest {

    @Test
    public void loginSetsTokenAndNotifiesNative() {
        facebook.login(loginBehaviorType.BEHAVIOR_WEB, false);
        Intent screen = answerScreen(Activity.RESULT_OK, new Intent().putExtra("access_token", "token-1"));

        // BEHAVIOR_WEB reaches the login screen as WEB_ONLY; BEHAVIOR_NATIVE, below, as
        // NATIVE_WITH_FALLBACK.
        assertEquals("WEB_ONLY", screen.getStringExtra("login_behavior"));
        assertTrue(screen.getStringArrayListExtra("permissions").contains("email"));
        assertTrue(facebook.isLogin());
        assertEquals(List.of("nativeNotifyObserver 0 0"), nativeCalls());
    }

    @Test
    public void cancelledOrFailedLoginNotifiesError() {
        facebook.login(loginBehaviorType.BEHAVIOR_NATIVE, false);
        assertEquals("NATIVE_WITH_FALLBACK", answerScreen(Activity.RESULT_CANCELED, null).getStringExtra("login_behavior"));
        facebook.login(loginBehaviorType.BEHAVIOR_NATIVE, false);
        // An OK answer without access_token makes no result, so the CallbackManager stub reports
        // an error, which reaches native code just as the cancel did.
        answerScreen(Activity.RESULT_OK, new Intent());

        assertFalse(facebook.isLogin());
        assertEquals(List.of("nativeNotifyObserver 0 -1", "nativeNotifyObserver 0 -1"), nativeCalls());
    }

    @Test
    public void autoLoginWithTokenNotifiesAutoLogined() {
        // login() has already run and cleared the native calls, so only the auto-login's call is
        // left; it goes to nativeAutoLoginedNotifyObserver, not nativeNotifyObserver.
        login();
        facebook.autoLogin();
        answerScreen(Activity.RESULT_OK, new Intent().putExtra("access_token", "token-2"));

        assertEquals(List.of("nativeAutoLoginedNotifyObserver"), nativeCalls());
    }

    @Test
    public void autoLoginWithoutTokenDoesNothing() {
        // startApp set no token, so auto-login opens no screen and calls nothing.
        facebook.autoLogin();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(List.of(), nativeCalls());
    }

    @Test
    public void logoutClearsTokenAndNotifiesNative() {
        login();
        facebook.logout();
        // A second logout, with no one logged in, still notifies native code.
        facebook.logout();

        assertFalse(facebook.isLogin());
        assertEquals(List.of("nativeNotifyObserver 3 0", "nativeNotifyObserver 3 0"), nativeCalls());
    }
}
