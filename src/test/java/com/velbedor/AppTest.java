package com.velbedor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.facebook.AccessToken;
import com.yiyigame.nativeactivity.AppActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as Android does: GameApplication, then the launcher activity from the manifest.
 * Each test starts as a new process does, with no login made. Every test shares one
 * configuration, as the game's native library loads into one sandbox only; native graphics decode
 * files as Android does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    protected Intent launchIntent;
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;
    protected FacebookInterface facebook;

    @Before
    public void startApp() {
        AccessToken.setCurrentAccessToken(null);
        ReflectionHelpers.setStaticField(FacebookInterface.class, "callbackManager", null);
        Context context = RuntimeEnvironment.getApplication();
        launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        controller = Robolectric.buildActivity(AppActivity.class, launchIntent).setup();
        activity = controller.get();
        facebook = new FacebookInterface(activity);
    }

    /** Runs what is queued on the main looper, then gives what the native stand-in received. */
    protected static List<String> nativeCalls() {
        shadowOf(Looper.getMainLooper()).idle();
        return logs("GameNative");
    }

    protected static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** The screen that the app started last, answered with resultCode and data. */
    protected Intent answerScreen(int resultCode, Intent data) {
        Intent screen = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(screen, resultCode, data);
        return screen;
    }

    protected void login() {
        facebook.login(FacebookInterface.loginBehaviorType.BEHAVIOR_NATIVE, false);
        answerScreen(Activity.RESULT_OK, new Intent().putExtra("access_token", "token-1"));
        nativeCalls();
        ShadowLog.clear();
    }
}
