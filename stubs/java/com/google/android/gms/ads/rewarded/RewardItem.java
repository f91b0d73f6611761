// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.ads.rewarded;

/** The reward a rewarded ad gives. */
public interface RewardItem {
}
