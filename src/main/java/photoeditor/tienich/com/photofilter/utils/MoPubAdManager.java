package photoeditor.tienich.com.photofilter.utils;

import android.app.Activity;

/**
 * The app's ads: a banner, an interstitial and the rewarded video that unlocks a tool. There is no
 * ad network here, so the banner and the interstitial show nothing and the rewarded video never
 * plays.
 */
public class MoPubAdManager {

    public MoPubAdManager(Activity activity) {
    }

    /**
     * Loads a banner into the view with the given id; no ad comes, so the view stays empty.
     */
    public void loadBannerAd(int viewId) {
    }

    /**
     * Loads an interstitial; none comes.
     */
    public void loadInterstitial() {
    }

    /**
     * Shows the loaded interstitial; none is ever loaded, so nothing shows.
     */
    public void showInterstitial() {
    }

    /**
     * Shows a rewarded video and runs onRewarded once it has been watched to the end. No video
     * plays here, so onRewarded never runs and whatever it would unlock stays locked.
     */
    public void showRewardedVideo(Runnable onRewarded) {
    }

    /**
     * Releases the banner and the interstitial.
     */
    public void destroyAds() {
    }
}
