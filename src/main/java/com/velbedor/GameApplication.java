/*
 * Turns on request logging and initializes the Facebook SDK when the application process starts,
 * before any activity runs, then activates app-event logging.
 */
package com.velbedor;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;

public class GameApplication extends Application {
	@Override
    public void onCreate() {
        super.onCreate();
       FacebookSdk.addLoggingBehavior(LoggingBehavior.REQUESTS);
       FacebookSdk.sdkInitialize(getApplicationContext());
       AppEventsLogger.activateApp(this);
    }
}
