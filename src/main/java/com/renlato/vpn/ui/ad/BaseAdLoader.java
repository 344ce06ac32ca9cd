/*
 * Keeps, for each ad unit, the time an ad was last shown, stored through ShareUtils under "ad_"
 * plus the unit id and cached in memory. Subclasses use it to throttle loads through isAllowShow.
 */
package com.renlato.vpn.ui.ad;

import android.app.Activity;

import com.renlato.vpn.utils.ShareUtils;

public class BaseAdLoader {

    protected final Activity mActivity;

    protected final String mAdUnitId;

    private long mLastShowTimestamp = 0L;

    public BaseAdLoader(Activity activity, String adUnitId) {
        this.mActivity = activity;
        this.mAdUnitId = adUnitId;
        mLastShowTimestamp = getLastShowTimestamp();
    }

    /**
     * Requires strictly more than the interval to have passed. Example: last shown at 1000,
     * interval 500; a time of 1500 gives diff 500 and is refused, 1501 is allowed.
     */
    protected boolean isAllowShow(long expectIntervalMillis) {
        long diff = System.currentTimeMillis() - mLastShowTimestamp;
        return diff > expectIntervalMillis;
    }

    protected long getLastShowTimestamp() {
        return ShareUtils.getLongValue(mActivity, getAdShareKey(), 0L);
    }

    protected void saveLastShowTimestamp() {
        mLastShowTimestamp = System.currentTimeMillis();
        ShareUtils.setLongValue(mActivity, getAdShareKey(), mLastShowTimestamp);
    }

    protected String getAdShareKey() {
        return "ad_" + mAdUnitId;
    }

    public void clearTimestamp() {
        // Resetting to 0 lets the next isAllowShow pass for any interval shorter than the current
        // epoch millis.
        mLastShowTimestamp = 0L;
        ShareUtils.setLongValue(mActivity, getAdShareKey(), mLastShowTimestamp);
    }

    public void destroy() {
    }
}
