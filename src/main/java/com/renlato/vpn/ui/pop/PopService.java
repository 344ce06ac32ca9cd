package com.renlato.vpn.ui.pop;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.renlato.vpn.service.SettingService;
import com.renlato.vpn.ui.activity.PopActivity;
import com.renlato.vpn.utils.Log;

/**
 * Re-arms an alarm that starts this service again with ACTION_START_SERVICE. IntentService handles
 * the intents one at a time on a worker thread.
 */
public class PopService extends IntentService {
    private static final String TAG = PopService.class.getSimpleName();
    private static final String ACTION_START_SERVICE = PopService.class.getName();

    public static void startService(Context context) {
        // Checked here and again in onHandleIntent, since the setting can change before an alarm
        // fires.
        if (!SettingService.getInstance(context).isTimerAdEnabled()) return;
        Intent intent = new Intent(context, PopService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O a service started this way must call startForeground shortly after;
            // onCreate does that.
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public PopService() {
        super("");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (null == intent) return;
        SettingService ss = SettingService.getInstance(getApplicationContext());
        if (!ss.isTimerAdEnabled()) {
            Log.d(TAG, "timer ad is disabled!");
            return;
        }

        // Alarm starts carry ACTION_START_SERVICE and use the timer interval; starts through
        // startService have no action and use the delay interval.
        if (TextUtils.equals(intent.getAction(), ACTION_START_SERVICE)) {
            long interval = ss.getAdIntervalForTimer();
            handleTimer(interval);
            handleADPop();
        } else {
            long interval = ss.getAdIntervalForDelay();
            handleTimer(interval);
        }
    }

    private void handleTimer(long delayInSecond) {
        setTimer(getApplicationContext(), delayInSecond);
    }

    private void setTimer(Context context, long delayInSecond) {
        // Intervals of 10 or less schedule nothing, ending the chain of alarms.
        if (delayInSecond <= 10) return;
        long time = System.currentTimeMillis() + delayInSecond * 1000;
        Intent intent = new Intent(context, PopService.class);
        intent.setAction(ACTION_START_SERVICE);
        // Same intent and request code each time, so a new alarm replaces the pending one instead
        // of adding another.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KITKAT, set() may be deferred by the system; setExact keeps the requested time.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        }
    }

    private void startForeground() {
        final String channelId = PopService.class.getName();
        String channelName = PopService.class.getSimpleName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chan = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(chan);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
            Notification notification = notificationBuilder.build();
            // The foreground notification id must not be 0.
            startForeground(1, notification);
        }
    }

    private void handleADPop() {
        PopActivity.startActivity(this);
    }

}
