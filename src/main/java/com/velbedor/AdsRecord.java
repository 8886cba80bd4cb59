/*
 * Holds process-wide choices of which ad network serves video, interstitial and banner ads, as
 * three independent static ints, and offers a coin flip. Each setter accepts only the matching
 * HEYZAP_ constant and resets the slot to its default for any other value, so each getter only
 * ever returns one of two values.
 */
package com.velbedor;

import android.util.Log;

import java.util.Random;

public class AdsRecord {

    public static final int UNITY_VEDIO             = 1;
    public static final int HEYZAP_VEDIO            = 2;

   public static final int ADMOB_INTERSTITIAL       = 11;
   public static final int HEYZAP_INTERSTITIAL      = 12;

   public static final int ADMOB_BANNER             = 21;
   public static final int HEYZAP_BANNER            = 22;

   /**
    * These defaults apply until a setter runs and are shared by all callers in the process.
    */
   private static int vedioAdsId            = UNITY_VEDIO;
   private static int interstitialAdsId     = ADMOB_INTERSTITIAL;

   private static int bannerAdsId           = ADMOB_BANNER;

    /**
     * For example, setVedioAdsId(2) stores HEYZAP_VEDIO, while 0, 11 or 99 all store UNITY_VEDIO.
     * The log line shows both the stored id and the id passed in.
     */
    public static void setVedioAdsId(int id){
        if(id == HEYZAP_VEDIO){
            vedioAdsId = id;
        }else {
            vedioAdsId = UNITY_VEDIO;
        }
        Log.d("adsRecord", "vedioAdsId " + vedioAdsId + "   " + id);
    }

    public static int getVedioAdsId(){
        return vedioAdsId;
    }

    public  static  void setInterstitialAdsId(int id){
        if(id == HEYZAP_INTERSTITIAL) {
            interstitialAdsId = id;
        }else {
            interstitialAdsId = ADMOB_INTERSTITIAL;
        }
        Log.d("adsRecord", "interstitialAdsId " + interstitialAdsId);
    }

    public static int getInterstitialAdsId() {
        return interstitialAdsId;
    }

    public static void setBannerAdsId(int id){
        if(id == HEYZAP_BANNER) {
            bannerAdsId = id;
        }else {
            bannerAdsId = ADMOB_BANNER;
        }
        Log.d("adsRecord", "bannerAdsId " + bannerAdsId);
    }

    public static int getBannerAdsId(){
        return bannerAdsId;
    }

    /**
     * Returns true when a random double in [0, 1) is at least 0.5, so about half of calls. The
     * generator is seeded from the clock, so calls in the same millisecond give the same answer.
     */
    public static boolean getRandomAds() {
        boolean result = false;
        double defaultValue = 0.5f;
        Random random = new Random(System.currentTimeMillis());
        double randValue = random.nextDouble();
        result = randValue >= defaultValue;
        return result;
    }

}
