package com.yiyigame.nativeactivity;

import android.content.Intent;
import android.os.Bundle;

import com.velbedor.FacebookInterface;
import com.velbedor.HeyZapInterface;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * The game's activity: the engine's activity, joined to Facebook and Heyzap.
 */
public class AppActivity extends Cocos2dxActivity {

    private FacebookInterface facebookInterface = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        facebookInterface = new FacebookInterface(this);
        facebookInterface.init();
        new HeyZapInterface(this).init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        facebookInterface.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        facebookInterface.destoryTracker();
        super.onDestroy();
    }

    /**
     * Called when an ad's audio ends. Hands that moment to native code on the GL thread.
     */
    public void heyzapAdsCallback() {
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            @Override
            public void run() {
                nativeHeyzapAdsCallback();
            }
        });
    }

    private static native void nativeHeyzapAdsCallback();
}
