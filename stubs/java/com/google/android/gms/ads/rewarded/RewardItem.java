// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (Google Mobile Ads SDK 19.x): the
// reward a rewarded ad grants. The code only passes it on; the ads stand-in never grants one.
package com.google.android.gms.ads.rewarded;

/**
 * Has neither of the SDK's getType and getAmount.
 */
public interface RewardItem {
}
