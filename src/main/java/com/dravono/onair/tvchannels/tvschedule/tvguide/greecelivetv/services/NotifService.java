/*
 * Turns each incoming intent into a posted notification. The title extra is first shown as a
 * toast. The title, description and bigdescription extras then fill a NotificationBuilder,
 * together with the launcher icon, the default notification sound, auto-cancel and a tap action
 * that opens SplashActivity. A NotificationCompatBuilder wraps that builder, receives the big-text
 * style on its platform builder, and one of several API-level branches assembles the final
 * Notification, merging extras and custom views as older platforms require. The result is posted
 * under a fixed id.
 */
package com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.R;
import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.SplashActivity;

import unnamed.NotificationActionExtras;
import unnamed.NotificationBigText;
import unnamed.NotificationBuilder;
import unnamed.NotificationCompatBuilder;
import unnamed.NotificationCompatExtras;
import unnamed.NotificationStyle;

public class NotifService extends IntentService {

    public NotifService() {
        // IntentService uses this name for its worker thread, which runs onHandleIntent for one
        // queued intent at a time.
        super("Notification Service");
    }

    @Override
    public void onHandleIntent(Intent intent) {

        Toast.makeText(getApplicationContext(), intent.getStringExtra("title"), Toast.LENGTH_SHORT).show();
        // decodeResource returns null when the resource can't be decoded as a bitmap, which is why
        // the scaling step checks for null before reading the size.
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        NotificationBuilder builder = new NotificationBuilder(this, "programme_notification");
        // Below API 27 the large icon is scaled down to the maximum compat size
        if (largeIcon != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            Resources resources = builder.context.getResources();
            int maxWidth = resources.getDimensionPixelSize(androidx.core.R.dimen.compat_notification_large_icon_max_width);
            int maxHeight = resources.getDimensionPixelSize(androidx.core.R.dimen.compat_notification_large_icon_max_height);
            // Scales down only, keeping the aspect ratio: for a 256x128 icon and a 64x64 limit,
            // the ratios are 0.25 and 0.5, the smaller one wins, and the result is 64x32.
            // Math.max(1, ...) avoids dividing by a zero dimension, and ceil rounds up so that a
            // small positive product never truncates to a zero-pixel side.
            if (largeIcon.getWidth() > maxWidth || largeIcon.getHeight() > maxHeight) {
                double widthRatio = (double) maxWidth / Math.max(1, largeIcon.getWidth());
                double heightRatio = (double) maxHeight / Math.max(1, largeIcon.getHeight());
                double scale = Math.min(widthRatio, heightRatio);
                int scaledWidth = (int) Math.ceil(largeIcon.getWidth() * scale);
                largeIcon = Bitmap.createScaledBitmap(largeIcon, scaledWidth, (int) Math.ceil(largeIcon.getHeight() * scale), true);
            }
        }
        builder.largeIcon = largeIcon;
        builder.notification.icon = R.drawable.ic_onair_gt;
        builder.contentTitle = NotificationBuilder.limitCharSequenceLength(intent.getStringExtra("title"));
        builder.contentText = NotificationBuilder.limitCharSequenceLength(intent.getStringExtra("description"));
        // FLAG_AUTO_CANCEL makes the system remove the notification once the user taps it.
        builder.notification.flags |= Notification.FLAG_AUTO_CANCEL;

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Notification notification = builder.notification;
        notification.sound = soundUri;
        // audioStreamType is what older platforms read for the sound; from Lollipop the audio
        // attributes below describe it instead.
        notification.audioStreamType = AudioManager.USE_DEFAULT_STREAM_TYPE;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes attr = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                                                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                                                .build();
            notification.audioAttributes = attr;
        }

        NotificationBigText bigTextStyle = new NotificationBigText();
        bigTextStyle.bigText = NotificationBuilder.limitCharSequenceLength(intent.getStringExtra("bigdescription"));
        // Links the style and the builder in both directions, so each refers to the other before
        // the compat builder reads builder.style.
        if (builder.style != bigTextStyle) {
            builder.style = bigTextStyle;
            if (bigTextStyle.builder != builder) {
                bigTextStyle.builder = builder;
                builder.setStyle(bigTextStyle);
            }
        }
        Intent notifIntent = new Intent(this, SplashActivity.class);
        // The request code is the low 28 bits of the current time, which keeps it non-negative and
        // makes distinct PendingIntents likely for separate notifications. FLAG_UPDATE_CURRENT
        // refreshes the extras of a matching PendingIntent that already exists.
        builder.contentIntent = PendingIntent.getActivity(this, (int) (System.currentTimeMillis() & 0xfffffff), notifIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        NotificationCompatBuilder compatBuilder = new NotificationCompatBuilder(builder);
        NotificationStyle style = compatBuilder.builder.style;
        if (style != null) {
            // The cast relies on builder.style having been set to a NotificationBigText above.
            // Constructing Notification.BigTextStyle with the platform builder attaches it to that
            // builder, and a null big title makes the expanded view reuse the normal title.
            NotificationBigText bigText = (NotificationBigText) style;
            Notification.BigTextStyle platformStyle = new Notification.BigTextStyle(compatBuilder.platformBuilder).setBigContentTitle(null).bigText(bigText.bigText);
            if (bigText.summaryTextSet) {
                platformStyle.setSummaryText(null);
            }
        }
        // Each API-level branch assembles the platform Notification the way that level needs, from
        // the newest platform down to the oldest.
        int sdk = Build.VERSION.SDK_INT;
        Notification builtNotification;
        if (sdk >= Build.VERSION_CODES.O) {
            // From API 26 the platform builder handles group alert behaviour itself, so the built
            // notification is used as is.
            builtNotification = compatBuilder.platformBuilder.build();
        } else if (sdk >= Build.VERSION_CODES.N) {
            builtNotification = compatBuilder.platformBuilder.build();
            // Before API 26 group alert behaviour is applied by hand: with GROUP_ALERT_CHILDREN a
            // group summary is silenced, with GROUP_ALERT_SUMMARY a grouped child is silenced, and
            // a notification without a group keeps its sound.
            if (compatBuilder.groupAlertBehavior != NotificationCompat.GROUP_ALERT_ALL) {
                if (builtNotification.getGroup() != null && (builtNotification.flags & Notification.FLAG_GROUP_SUMMARY) != 0 && compatBuilder.groupAlertBehavior == NotificationCompat.GROUP_ALERT_CHILDREN) {
                    compatBuilder.removeSoundAndVibration(builtNotification);
                }
                if (builtNotification.getGroup() != null && (builtNotification.flags & Notification.FLAG_GROUP_SUMMARY) == 0 && compatBuilder.groupAlertBehavior == NotificationCompat.GROUP_ALERT_SUMMARY) {
                    compatBuilder.removeSoundAndVibration(builtNotification);
                }
            }
        } else if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
            // Below API 24 the compat extras must be copied onto the platform builder before
            // build, or they never reach the notification.
            compatBuilder.platformBuilder.setExtras(compatBuilder.extras);
            builtNotification = compatBuilder.platformBuilder.build();
            // Each custom RemoteViews replaces the platform-generated view only when it is
            // non-null; otherwise the built view stays.
            RemoteViews contentView = compatBuilder.contentView;
            if (contentView != null) {
                builtNotification.contentView = contentView;
            }
            RemoteViews bigContentView = compatBuilder.bigContentView;
            if (bigContentView != null) {
                builtNotification.bigContentView = bigContentView;
            }
            RemoteViews headsUpContentView = compatBuilder.headsUpContentView;
            if (headsUpContentView != null) {
                builtNotification.headsUpContentView = headsUpContentView;
            }
            if (compatBuilder.groupAlertBehavior != NotificationCompat.GROUP_ALERT_ALL) {
                if (builtNotification.getGroup() != null && (builtNotification.flags & Notification.FLAG_GROUP_SUMMARY) != 0 && compatBuilder.groupAlertBehavior == NotificationCompat.GROUP_ALERT_CHILDREN) {
                    compatBuilder.removeSoundAndVibration(builtNotification);
                }
                if (builtNotification.getGroup() != null && (builtNotification.flags & Notification.FLAG_GROUP_SUMMARY) == 0 && compatBuilder.groupAlertBehavior == NotificationCompat.GROUP_ALERT_SUMMARY) {
                    compatBuilder.removeSoundAndVibration(builtNotification);
                }
            }
        } else if (sdk >= Build.VERSION_CODES.KITKAT_WATCH) {
            // Same as the Lollipop branch, except that no heads-up view is set, because that field
            // exists only from API 21.
            compatBuilder.platformBuilder.setExtras(compatBuilder.extras);
            builtNotification = compatBuilder.platformBuilder.build();
            RemoteViews contentView = compatBuilder.contentView;
            if (contentView != null) {
                builtNotification.contentView = contentView;
            }
            RemoteViews bigContentView = compatBuilder.bigContentView;
            if (bigContentView != null) {
                builtNotification.bigContentView = bigContentView;
            }
            if (compatBuilder.groupAlertBehavior != NotificationCompat.GROUP_ALERT_ALL) {
                if (builtNotification.getGroup() != null && (builtNotification.flags & Notification.FLAG_GROUP_SUMMARY) != 0 && compatBuilder.groupAlertBehavior == NotificationCompat.GROUP_ALERT_CHILDREN) {
                    compatBuilder.removeSoundAndVibration(builtNotification);
                }
                if (builtNotification.getGroup() != null && (builtNotification.flags & Notification.FLAG_GROUP_SUMMARY) == 0 && compatBuilder.groupAlertBehavior == NotificationCompat.GROUP_ALERT_SUMMARY) {
                    compatBuilder.removeSoundAndVibration(builtNotification);
                }
            }
        } else if (sdk >= Build.VERSION_CODES.KITKAT) {
            // On KitKat the per-action extras are packed into a SparseArray under the
            // support-library key before the extras reach the builder.
            SparseArray<Bundle> actionExtrasMap = NotificationActionExtras.buildActionExtrasMap(compatBuilder.actionExtrasList);
            if (actionExtrasMap != null) {
                compatBuilder.extras.putSparseParcelableArray("android.support.actionExtras", actionExtrasMap);
            }
            compatBuilder.platformBuilder.setExtras(compatBuilder.extras);
            builtNotification = compatBuilder.platformBuilder.build();
            RemoteViews contentView = compatBuilder.contentView;
            if (contentView != null) {
                builtNotification.contentView = contentView;
            }
            RemoteViews bigContentView = compatBuilder.bigContentView;
            if (bigContentView != null) {
                builtNotification.bigContentView = bigContentView;
            }
        } else {
            // On the oldest platforms the extras are merged after build. Only keys missing from
            // the built notification are added, so values that build already set are kept: if the
            // compat extras hold a and b and the notification already has a, only b is copied.
            builtNotification = compatBuilder.platformBuilder.build();
            Bundle notificationExtras = NotificationCompatExtras.getExtras(builtNotification);
            Bundle missingExtras = new Bundle(compatBuilder.extras);
            for (String key : compatBuilder.extras.keySet()) {
                if (notificationExtras.containsKey(key)) {
                    missingExtras.remove(key);
                }
            }
            notificationExtras.putAll(missingExtras);
            SparseArray<Bundle> actionExtrasMap = NotificationActionExtras.buildActionExtrasMap(compatBuilder.actionExtrasList);
            if (actionExtrasMap != null) {
                NotificationCompatExtras.getExtras(builtNotification).putSparseParcelableArray("android.support.actionExtras", actionExtrasMap);
            }
            RemoteViews contentView = compatBuilder.contentView;
            if (contentView != null) {
                builtNotification.contentView = contentView;
            }
            RemoteViews bigContentView = compatBuilder.bigContentView;
            if (bigContentView != null) {
                builtNotification.bigContentView = bigContentView;
            }
        }
        // A content view set on the original builder takes priority over any view chosen in the
        // branches above.
        RemoteViews customContentView = compatBuilder.builder.contentView;
        if (customContentView != null) {
            builtNotification.contentView = customContentView;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && style != null && compatBuilder.builder.style == null) {
            // throw null raises a NullPointerException, which ends this intent before anything is
            // posted.
            throw null;
        }
        if (style != null) {
            NotificationCompatExtras.getExtras(builtNotification);
        }
        // The fixed id 999 means each new notification from this service replaces the previous one
        // instead of stacking.
        notificationManager.notify(999, builtNotification);
    }
}
