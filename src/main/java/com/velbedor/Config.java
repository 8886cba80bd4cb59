/*
 * Shared constants: the log tag used by the Facebook wrapper, the publisher id passed to
 * HeyzapAds.start, and the action, state and share-type codes exchanged with native code.
 */
package com.velbedor;

public class Config {

    public static final String TAG = "DoodleClimb";

    public static final String HEYZAP_PUBLISH_ID = "YOUR_HEYZAP_PUBLISHER_ID";

    /**
     * FBSTATE_ codes travel as the second argument of runNativeNotifyObserver, and FBACTION_ codes
     * as the first.
     */
    public static final int FBSTATE_ERROR            = -1;
    public static final int FBSTATE_NORMAL           = 0;

    //================ facebook event -- 事件//
    public static final int FBACTION_LOGIN           = 0;
    public static final int FBACTION_LOGOUT          = 3;


    //================ facebook share type  -- 分享类型 //
    public static final int FBSHARE_LINK             = 1;
    public static final int FBSHARE_PHOTO            = 2;
    public static final int FBSHARE_GAME             = 3;

}
