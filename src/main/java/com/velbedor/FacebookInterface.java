/*
 * Wraps Facebook login, logout, sharing, app invites and Graph requests for a Cocos2d-x game and
 * reports outcomes to native code. All fields are static, so the activity from the most recent
 * constructor call and the single CallbackManager are shared by every instance. Login and share
 * results arrive through the CallbackManager, which the activity must feed via onActivityResult,
 * while Graph responses arrive asynchronously in requestCompleted. Every report to native code is
 * queued on the GL thread through Cocos2dxGLSurfaceView rather than called on the thread that
 * produced it.
 */
package com.velbedor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.ShareDialog;

import java.util.ArrayList;
import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class FacebookInterface {
	
    //================= facebook login type -- 登录类型 //
    public enum loginBehaviorType {
    	/**
    	 * login maps BEHAVIOR_NATIVE to NATIVE_WITH_FALLBACK and BEHAVIOR_WEB to WEB_ONLY.
    	 */
    	BEHAVIOR_NATIVE,
    	BEHAVIOR_WEB,
    }
    

    /**
     * Each constructor call overwrites this, so every instance works on the last activity given.
     * init and login do nothing while it is null.
     */
    private static Activity activity = null;
    /**
     * A new one is created on every login call, and shareContent creates one only if it is still
     * null. onActivityResult forwards nothing while it is null.
     */
    private static CallbackManager callbackManager = null;
    /**
     * Both trackers are set only by registerTracker, which runs from init when an activity is
     * present.
     */
    private static AccessTokenTracker accessTokenTracker = null;
    private static ProfileTracker profileTracker = null;
    private static ShareDialog shareDialog = null;
    private static AppInviteDialog inviteDialog = null;
    /**
     * This is the only request whose response requestCompleted accepts. Each request call replaces
     * it, so a late response to an older call is reported to native code as null.
     */
    private static GraphRequest currentRequest = null;

    /**
     * Only stores the activity. init must be called afterwards to start token and profile
     * tracking.
     */
    public FacebookInterface(Activity activity_){
        activity = activity_;
    }

    public void init(){
        if (activity != null) {
            registerTracker();
        }
    }

    public boolean isLogin(){
        return AccessToken.getCurrentAccessToken() != null;
    }

    /**
     * Each call creates a fresh CallbackManager and registers a new callback on the LoginManager
     * singleton, then starts login with a fixed list of read permissions. On success, an automatic
     * login is reported through runNativeAutoLoginedNotifyObserver and any other login as
     * FBACTION_LOGIN with FBSTATE_NORMAL. Cancel and error both report FBACTION_LOGIN with
     * FBSTATE_ERROR.
     */
    public void login(final loginBehaviorType behaviorType, final boolean isAutoLogin){
        if (activity != null) {
            Log.d(Config.TAG, "login .. ");
            callbackManager = CallbackManager.Factory.create();

            LoginManager loginManager = LoginManager.getInstance();
            loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    Log.d(Config.TAG, "login onSuccess ");
                    System.out.println("facebook login onSuccess ");
                    if (isAutoLogin) {
                        runNativeAutoLoginedNotifyObserver();
                    } else {
                        runNativeNotifyObserver(Config.FBACTION_LOGIN, Config.FBSTATE_NORMAL);
                    }
                }

                @Override
                public void onCancel() {
                    Log.d(Config.TAG, "login onCancel");
                    System.out.println("facebook login onCancel ");
                    runNativeNotifyObserver(Config.FBACTION_LOGIN, Config.FBSTATE_ERROR);
                }

                @Override
                public void onError(FacebookException exception) {
                    Log.d(Config.TAG, "login onError, message = " + exception.toString());
                    runNativeNotifyObserver(Config.FBACTION_LOGIN, Config.FBSTATE_ERROR);
                }
            });
            // The native app with fallback is used unless the caller asked for BEHAVIOR_WEB.
            LoginBehavior logBehavior = LoginBehavior.NATIVE_WITH_FALLBACK;

            if (behaviorType == loginBehaviorType.BEHAVIOR_WEB) {
                logBehavior = LoginBehavior.WEB_ONLY;
            }
            loginManager.setLoginBehavior(logBehavior);
            // The outcome comes back through onActivityResult, so the callbacks above fire only if
            // the activity forwards its results there.
            loginManager.logInWithReadPermissions(activity, Arrays.asList("email", "public_profile", "user_friends", "read_custom_friendlists", "user_status"));
        }
    }

    /**
     * Must be forwarded from the activity's onActivityResult. It does nothing until login or a
     * share has created a callbackManager.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Acts only when a cached token exists: it sets that same token as current again and runs a
     * native login flagged as automatic, so success is reported through the auto-login notifier.
     * With no token it only logs.
     */
    public void autoLogin(){
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null) {
            AccessToken.setCurrentAccessToken(accessToken);
            login(loginBehaviorType.BEHAVIOR_NATIVE, true);

            Log.d(Config.TAG, "autoLogin.");

        } else {
            Log.d(Config.TAG, "autoLogin, token is not nil.");
        }

    }

    /**
     * Reports FBACTION_LOGOUT with FBSTATE_NORMAL whether or not a user was logged in.
     */
    public void logout() {
        clearLoginData();
        runNativeNotifyObserver(Config.FBACTION_LOGOUT, Config.FBSTATE_NORMAL);
    }


    /**
     * Calls LoginManager.logOut only while a token exists, but always clears the current token and
     * profile afterwards.
     */
    private void clearLoginData(){
        if (isLogin()) {
            LoginManager loginManager = LoginManager.getInstance();
            loginManager.logOut();
        }

        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    /**
     * Routes every token or profile change to the two hook methods below, which do nothing in this
     * class.
     */
    private void registerTracker(){
        accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken newAccessToken) {
                doAccessTokenChanged();
            }
        };

        profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                doProfileChanged();
            }
        };
    }

    /**
     * Needs init to have run with a non-null activity, because both trackers are null until then.
     */
    public void destoryTracker(){
        accessTokenTracker.stopTracking();
        profileTracker.stopTracking();
    }

    /**
     * These are empty hooks called from the trackers, and a subclass can override them.
     */
    public void doAccessTokenChanged(){}
    public void doProfileChanged(){}
    /**
     * Does nothing unless a token is present. FBSHARE_LINK and FBSHARE_PHOTO build a new
     * ShareDialog, and FBSHARE_GAME builds a new AppInviteDialog, each registered on the shared
     * CallbackManager. Any other share type does nothing. Share and invite results are only logged
     * and never reported to native code.
     */
    public void shareContent(final int fbActionEvent, final int shareType, String param1, String param2, String param3, String param4, String param5){
        Log.d(Config.TAG, " action = " + fbActionEvent + " share = " + shareType);
        if (isLogin()) {
            // The login CallbackManager is reused when one exists, so onActivityResult delivers
            // share results as well.
            if (callbackManager == null) {
                callbackManager = CallbackManager.Factory.create();
            }
            if (shareType == Config.FBSHARE_LINK || shareType == Config.FBSHARE_PHOTO) {
                FacebookCallback<Sharer.Result> callback = new FacebookCallback<Sharer.Result>() {
                    public void onSuccess(Sharer.Result result) {
                        Log.d(Config.TAG, "Success!");
                    }

                    public void onCancel() {
                        Log.d(Config.TAG, "Canceled");
                    }

                    public void onError(FacebookException error) {
                        Log.d(Config.TAG, String.format("Error: %s", error.toString()));
                    }
                };

                shareDialog = new ShareDialog(activity);
                shareDialog.registerCallback(callbackManager, callback);

                if (shareType == Config.FBSHARE_LINK) {
                    // param1 becomes the title and param2 the description, while the content URL
                    // is fixed.
                    if (param1 == null || param2 == null) {
                        Log.d(Config.TAG, "share link, param is null.");
                    } else {
                        ShareLinkContent content = new ShareLinkContent.Builder()
                                .setContentTitle(param1)
                                .setContentDescription(param2)
                                .setContentUrl(Uri.parse("http://developers.facebook.com/docs/android"))
                                .build();
                        // If the dialog cannot show this content, the call ends with no log and no
                        // report.
                        if (shareDialog.canShow(content))
                        {
                            shareDialog.show(content);
                        }
                    }
                } else if (shareType == Config.FBSHARE_PHOTO) {
                    if (param1 == null) {
                        Log.d(Config.TAG, "share photo, param is null.");
                    } else {
                        // copyPhoto returns an external-storage path only when a file of that name
                        // in the app's files directory was copied. Otherwise it returns the bare name,
                        // which decodeFile may fail to open, giving a null bitmap.
                        String photoPath = Utils.copyPhoto(activity.getApplicationContext(), param1);
                        Bitmap image = BitmapFactory.decodeFile(photoPath);
                        SharePhoto photo = new SharePhoto.Builder()
                                .setBitmap(image)
                                .build();

                        // Exactly one photo is placed in the shared content.
                        ArrayList<SharePhoto> photos = new ArrayList<SharePhoto>();
                        photos.add(photo);

                        SharePhotoContent sharePhotoContent = new SharePhotoContent.Builder()
                                .setPhotos(photos)
                                .build();
                        if (shareDialog.canShow(sharePhotoContent)) {
                            shareDialog.show(sharePhotoContent);
                        }
                    }
                }
            } else if(shareType == Config.FBSHARE_GAME){

                // The invite uses fixed app-link and preview URLs, and none of the string
                // parameters are read for this type.
                AppInviteContent content = new AppInviteContent.Builder()
                        .setApplinkUrl("http://hosting-rps.parseapp.com/applink.html")
                        .setPreviewImageUrl("http://hosting-rps.parseapp.com/rps-preview-image.png")
                        .build();

                FacebookCallback<AppInviteDialog.Result> inviteCallback = new FacebookCallback<AppInviteDialog.Result>() {
                    @Override
                    public void onSuccess(AppInviteDialog.Result result) {
                        Log.d(Config.TAG, "Success!");
                    }

                    @Override
                    public void onCancel() {
                        Log.d(Config.TAG, "Canceled");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Log.d(Config.TAG, String.format("Error: %s", error.toString()));
                    }
                };
                inviteDialog = new AppInviteDialog(activity);
                inviteDialog.registerCallback(callbackManager, inviteCallback);

                // This is a static check on the dialog class. When it returns false, the invite is
                // skipped without any report.
                if(AppInviteDialog.canShow()){
                    inviteDialog.show(content);
                }
            }

        }
    }

    /**
     * Without a token, native code gets runNativeCallback(fbActionEvent, null) at once. Otherwise
     * the method sends a GET for the Graph path requestCommand with the fields id, name, picture
     * and email, and the reply comes later through requestCompleted. requestPermission only
     * appears in the log line.
     */
    public void request(final int fbActionEvent, String requestCommand, String requestPermission){
        Log.d(Config.TAG, "fbActionEvent " + fbActionEvent + " | request " + requestCommand + " | " + requestPermission);

        if (!isLogin()) {
            runNativeCallback(fbActionEvent, null);
        } else {
            Log.d(Config.TAG, "request go on");
            AccessToken accessToken = AccessToken.getCurrentAccessToken();

            GraphRequest request = GraphRequest.newGraphPathRequest(accessToken, requestCommand, null);

            String requestKey = "fields";
            String requestFields = "id, name, picture, email";
            // The parameter bundle from newGraphPathRequest is edited and set back, which replaces
            // any existing fields value.
            Bundle params = request.getParameters();
            params.putString(requestKey, requestFields);
            request.setParameters(params);
            request.setHttpMethod(HttpMethod.GET);
            request.setCallback(new GraphRequest.Callback() {
                @Override
                public void onCompleted(GraphResponse graphResponse) {
                    requestCompleted(fbActionEvent, graphResponse);
                }
            });
            // The request is recorded before execution so that requestCompleted can tell its
            // response apart from one to an earlier call.
            currentRequest = request;

            GraphRequestBatch requestBatch = new GraphRequestBatch(currentRequest);
            // The batch runs asynchronously, and the callback set above receives the response.
            GraphRequest.executeBatchAsync(requestBatch);

        }
    }

    /**
     * Reports null for a stale response, a Graph error, or a response with no JSON body, and
     * otherwise sends the JSON body as text. For example, if request is called twice and the first
     * reply arrives after the second call, that reply yields null even when it succeeded.
     */
    private void requestCompleted(int fbActionEvent, GraphResponse graphResponse){
        GraphRequest request = graphResponse.getRequest();

        Log.d(Config.TAG, "requestCompleted  1 ");
        if (request != currentRequest) {
            runNativeCallback(fbActionEvent, null);
        } else {
            Log.d(Config.TAG, "requestCompleted  2 ");
            FacebookRequestError requestError = graphResponse.getError();
            FacebookException exception = requestError == null ? null : requestError.getException();

            // A response with neither a body nor an error is turned into an exception, so the
            // success branch can rely on a non-null JSON object.
            if (graphResponse.getJSONObject() == null && exception == null) {
                exception = new FacebookException("GraphObjectPagingLoader received neither a result nor an error.");
            }

            if (exception != null) {
                Log.d(Config.TAG, "response exception = " + exception.toString());


                runNativeCallback(fbActionEvent, null);
            } else {
                Log.d(Config.TAG, "response response = " + graphResponse.toString());

                if (graphResponse != null) {
                    Log.d(Config.TAG, "" + graphResponse.toString() );
                    runNativeCallback(fbActionEvent, graphResponse.getJSONObject().toString());
                }else {
                    runNativeCallback(fbActionEvent, null);
                }
            }
        }
    }


    /**
     * Hands the result to native code on the GL thread instead of the network or UI thread that
     * produced it. A null params value signals failure or no data.
     */
    public static void runNativeCallback(final int fbActionEvent, final String params){
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable(){
            @Override
            public void run() {
                Utils.nativeCallback(fbActionEvent, params);
            }
        });
    }

    /**
     * Takes an FBACTION_ code and an FBSTATE_ code, and queues the notification on the GL thread.
     */
    public static void runNativeNotifyObserver(final int cbEvent, final int param){
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable(){
            @Override
            public void run() {
                Utils.nativeNotifyObserver(cbEvent, param);
            }
        });
    }

    /**
     * Carries no arguments: it only signals that an automatic login succeeded.
     */
    public static void runNativeAutoLoginedNotifyObserver() {
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            public void run() {
                Utils.nativeAutoLoginedNotifyObserver();
            }
        });
    }

}
