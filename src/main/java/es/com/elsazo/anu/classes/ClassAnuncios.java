/*
 * Base of every screen. Its two helpers only pass their argument on to AdNetwork, adding one
 * banner view or showing one interstitial per call.
 */
package es.com.elsazo.anu.classes;

import android.app.Activity;
import android.widget.LinearLayout;

import adnetwork.AdNetwork;

/**
 * Base of every screen: fills its banner slot and shows interstitials from the ad network.
 */
public class ClassAnuncios extends Activity {

    public void loadBanner(LinearLayout banner) {
        banner.addView(AdNetwork.banner(this));
    }

    public void showInterstitial(Activity activity) {
        AdNetwork.showInterstitial(activity);
    }

}
