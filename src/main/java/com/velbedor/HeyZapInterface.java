/*
 * Wraps the Heyzap ad SDK: it starts the SDK with the configured publisher id, installs one status
 * listener shared by interstitial, video and rewarded video ads, and manages a single banner view.
 * The activity is static and replaced by each constructor call, while the banner view belongs to
 * the instance. The can-show checks return whether an ad is ready and start a fetch when it is
 * not, so a later check may succeed. The interstitial and video show methods fetch again after
 * displaying so the next ad starts loading.
 */
package com.velbedor;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.heyzap.sdk.ads.BannerAdView;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.IncentivizedAd;
import com.heyzap.sdk.ads.InterstitialAd;
import com.heyzap.sdk.ads.VideoAd;
import com.yiyigame.nativeactivity.AppActivity;

public class HeyZapInterface {
    private static Activity activity = null;

    private BannerAdView bannerAdView = null;

    public HeyZapInterface(Activity activity_){
        activity = activity_;
    }

    /**
     * Starts the SDK only when an activity is set, but installs the listeners and fetches
     * interstitial and video ads in either case. Rewarded video is not fetched here.
     */
    public void init(){
        System.out.println("heyzap acitvity : " + activity);
        if (activity != null) {
            HeyzapAds.start(Config.HEYZAP_PUBLISH_ID, activity);
        }
        setAdsListener();
        fetchAds();
    }


    public void setAdsListener(){
        HeyzapAds.OnStatusListener listener = new HeyzapAds.OnStatusListener() {
            @Override
            public void onAvailable(String tag) {
                doSomethingWithTheInterface("onAvailable");
            }

            @Override
            public void onShow(String tag) {
                doSomethingWithTheInterface("onShow");
            }

            @Override
            public void onClick(String tag) {
                doSomethingWithTheInterface("onClick");
            }

            @Override
            public void onHide(String tag) {
                doSomethingWithTheInterface("onHide");
            }

            @Override
            public void onFailedToFetch(String tag) {
                doSomethingWithTheInterface("onFailedToFetch");
            }

            @Override
            public void onFailedToShow(String tag) {
                doSomethingWithTheInterface("onFailedToShow");
            }

            @Override
            public void onAudioStarted() {
                doSomethingWithTheInterface("onAudioStarted");
            }

            @Override
            public void onAudioFinished() {
                // This is the only status event that does more than log. It calls back into the
                // activity, which must be an AppActivity for the cast to succeed.
                if (activity != null) {
                    ((AppActivity) activity).heyzapAdsCallback();
                }
                doSomethingWithTheInterface("onAudioFinished");
            }
        };

        InterstitialAd.setOnStatusListener(listener);
        VideoAd.setOnStatusListener(listener);
        IncentivizedAd.setOnStatusListener(listener);

        // Reward results are only logged here.
        HeyzapAds.OnIncentiveResultListener resultListener = new HeyzapAds.OnIncentiveResultListener() {
            @Override
            public void onComplete(String tag) {
                Log.d("Ads", "Rewarded video view ad onComplete, please giveAReward." );

            }

            @Override
            public void onIncomplete(String tag) {
                Log.d("Ads", "Rewarded video view ad onIncomplete." );
            }
        };
        IncentivizedAd.setOnIncentiveResultListener(resultListener);
    }


    /**
     * Logs, for each of the three ad types, whether an ad is ready, tagged with the name of the
     * event that triggered the check.
     */
    private void doSomethingWithTheInterface(String mark){
        if (InterstitialAd.isAvailable()) {
            Log.d("Ads", "Interstitial ad is now available in " + mark + ". Try showing one. ");
        } else {
            Log.d("Ads",  "Interstitial ad is not available in " + mark);
        }

        if (VideoAd.isAvailable()) {
            Log.d("Ads", "Video ad is now available in " + mark + ". Try showing one. ");
        } else {
            Log.d("Ads","Video ad is not available in " + mark);
        }

        if (IncentivizedAd.isAvailable()) {
            Log.d("Ads", "Rewarded video view ad is now available in " + mark + ". Try showing one. ");
        } else {
            Log.d("Ads", "Rewarded video view ad is not available in " + mark);
        }

    }

    public void fetchAds(){
        fetchInterstitialAds();
        fetchVideoAds();
    }


    public void fetchInterstitialAds() {
        InterstitialAd.fetch();
    }

    /**
     * Returns true only if an interstitial is ready. Otherwise it starts a fetch and returns
     * false, so a caller can poll again later.
     */
    public boolean canInterstitialAds(){
        boolean result = false;

        if (InterstitialAd.isAvailable()) {
            result = true;
        } else {
            fetchInterstitialAds();
        }
        return result;
    }

    /**
     * Displays without checking availability first, then always starts fetching the next
     * interstitial.
     */
    public void showInterstitialAds() {
       if (activity != null) {
           InterstitialAd.display(activity);
       }
        fetchInterstitialAds();
    }

    public void fetchVideoAds(){
        VideoAd.fetch();
    }

    public boolean canShowVideoAds(){
        boolean result = false;
        if(VideoAd.isAvailable()){
            result = true;
        }else  {
            fetchVideoAds();
        }
        return result;
    }

    /**
     * The check through canShowVideoAds already fetches when nothing is ready, and a second fetch
     * follows the display. With a null activity, only the final fetch runs.
     */
    public void showVideoAds(){
        if(activity != null){
            if(canShowVideoAds()){
                VideoAd.display(activity);
            }
            else{
                Log.d("Ads","它没有广告");
            }
        }
        fetchVideoAds();
    }


    public void fetchRewardedVideoAds(){
        IncentivizedAd.fetch();
    }

    public boolean canShowRewardedVideoAds(){
        boolean result = false;
        if(IncentivizedAd.isAvailable()){
            result = true;
        }else  {
            fetchRewardedVideoAds();
        }
        return result;
    }

    /**
     * Unlike the other show methods, this does not fetch after displaying. A fetch starts only
     * inside canShowRewardedVideoAds, when nothing is ready.
     */
    public void showRewardedVideoAds(){
        if(activity != null) {
            if (canShowRewardedVideoAds()) {
                IncentivizedAd.display(activity);
            }
        }
    }


    /**
     * Destroys any current banner before creating, attaching and loading a new one, so the field
     * tracks only the latest banner.
     */
    public void showBannerAds(ViewGroup viewGroup){
        if (activity != null && viewGroup != null) {
            destroyBannerAds();
            bannerAdView = new BannerAdView(activity);
            viewGroup.addView(bannerAdView);
            bannerAdView.load();
        }
    }


    /**
     * isVisible is passed straight to setVisibility, so it takes View visibility constants such as
     * View.VISIBLE or View.GONE.
     */
    public void setBannerVisible(int isVisible) {
        if (bannerAdView != null) {
            bannerAdView.setVisibility(isVisible);
        }
    }

    /**
     * Does nothing if no banner has been shown on this instance.
     */
    public void destroyBannerAds() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
    }

    /**
     * Opens the SDK's test activity, but only when an activity is set.
     */
    public void test(){
        if (activity != null) {
            HeyzapAds.startTestActivity(activity);
        }
    }


}
