/*
 * Checks a second HeyZapInterface beside the one AppActivity made: interstitial and video ads are
 * fetched again after showing, video and rewarded ends call native code, one banner lives in a
 * group, the test screen opens, and AdsRecord's slot values.
 */
package com.velbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;

import com.heyzap.sdk.ads.BannerAdView;
import com.heyzap.sdk.ads.HeyzapAds;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class HeyzapAdsTest extends AppTest {

    private HeyZapInterface heyzap;

    @Before
    public void createHeyzapInterface() {
        heyzap = new HeyZapInterface(activity);
    }

    @Test
    public void interstitialIsShownThenFetchedAgain() {
        assertTrue(heyzap.canInterstitialAds());
        heyzap.showInterstitialAds();

        // Showing logs onShow and onHide as not available, and canInterstitialAds is true again
        // afterwards, so a new ad was fetched.
        assertTrue(logs("Ads").contains("Interstitial ad is not available in onShow"));
        assertTrue(logs("Ads").contains("Interstitial ad is not available in onHide"));
        assertTrue(heyzap.canInterstitialAds());
    }

    @Test
    public void videoAudioEndReachesNativeCode() {
        heyzap.showVideoAds();

        assertTrue(logs("Ads").contains("Video ad is not available in onAudioFinished"));
        // nativeHeyzapAdsCallback is private to AppActivity, so the audio end reaches it through
        // heyzapAdsCallback.
        assertEquals(List.of("nativeHeyzapAdsCallback"), nativeCalls());
        assertTrue(heyzap.canShowVideoAds());
    }

    @Test
    public void rewardedVideoIsShownOnceThenOnlyFetched() {
        heyzap.canShowRewardedVideoAds();
        heyzap.showRewardedVideoAds();
        assertTrue(logs("Ads").contains("Rewarded video view ad onComplete, please giveAReward."));
        assertEquals(List.of("nativeHeyzapAdsCallback"), nativeCalls());

        // A second show brings no second onComplete; the last Ads log is the availability message
        // of the next fetch.
        heyzap.showRewardedVideoAds();
        assertEquals(1, logs("Ads").stream().filter(log -> log.contains("onComplete")).count());
        assertEquals("Rewarded video view ad is now available in onAvailable. Try showing one. ", logs("Ads").get(logs("Ads").size() - 1));
    }

    @Test
    public void bannerIsReplacedHiddenAndDestroyed() {
        FrameLayout group = new FrameLayout(activity);
        heyzap.showBannerAds(group);
        // Showing twice into one group leaves one BannerAdView there.
        heyzap.showBannerAds(group);
        assertEquals(1, group.getChildCount());
        assertTrue(group.getChildAt(0) instanceof BannerAdView);

        heyzap.setBannerVisible(View.GONE);
        assertEquals(View.GONE, group.getChildAt(0).getVisibility());
        // destroyBannerAds takes the banner out of the group it was shown in.
        heyzap.destroyBannerAds();
        assertEquals(0, group.getChildCount());
    }

    @Test
    public void testScreenStarts() {
        heyzap.test();

        assertEquals(HeyzapAds.ACTION_TEST_ACTIVITY, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void adsRecordKeepsSecondNetworkOnly() {
        AdsRecord.setVedioAdsId(AdsRecord.HEYZAP_VEDIO);
        AdsRecord.setInterstitialAdsId(AdsRecord.HEYZAP_INTERSTITIAL);
        AdsRecord.setBannerAdsId(AdsRecord.HEYZAP_BANNER);
        // Each setter given its own Heyzap constant stores 2, 12 and 22.
        assertEquals(List.of(2, 12, 22), List.of(AdsRecord.getVedioAdsId(), AdsRecord.getInterstitialAdsId(), AdsRecord.getBannerAdsId()));

        // Here the video slot gets the banner constant, the interstitial slot the video constant
        // and the banner slot 0, and they read 1, 11 and 21.
        AdsRecord.setVedioAdsId(AdsRecord.HEYZAP_BANNER);
        AdsRecord.setInterstitialAdsId(AdsRecord.HEYZAP_VEDIO);
        AdsRecord.setBannerAdsId(0);
        assertEquals(List.of(1, 11, 21), List.of(AdsRecord.getVedioAdsId(), AdsRecord.getInterstitialAdsId(), AdsRecord.getBannerAdsId()));
    }
}
