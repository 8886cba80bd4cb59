package com.facebook.appevents;

import android.app.Application;
import android.util.Log;

/** Stand-in for the Facebook SDK's app events: the activation is only logged. */
public class AppEventsLogger {

    public static void activateApp(Application application) {
        Log.d("AppEventsLogger", "activateApp " + application.getPackageName());
    }
}
