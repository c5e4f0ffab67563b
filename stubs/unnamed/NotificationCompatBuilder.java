// Stand-in for androidx.core's compat builder internals: copies the builder's state into a platform Notification.Builder.
package unnamed;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.List;

public class NotificationCompatBuilder {
    public NotificationBuilder builder;
    public Notification.Builder platformBuilder;
    public Bundle extras = new Bundle();
    public RemoteViews contentView;
    public RemoteViews bigContentView;
    public RemoteViews headsUpContentView;
    public int groupAlertBehavior;
    public List<Bundle> actionExtrasList = new ArrayList<>();

    public NotificationCompatBuilder(NotificationBuilder b) {
        builder = b;
        Notification n = b.notification;
        platformBuilder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(b.context, b.channelId) : new Notification.Builder(b.context);
        // Copies only these fields; androidx's builder also carries ticker, lights, vibration,
        // actions and priority into the platform builder.
        platformBuilder.setWhen(n.when)
                .setSmallIcon(n.icon)
                .setContentTitle(b.contentTitle)
                .setContentText(b.contentText)
                .setLargeIcon(b.largeIcon)
                .setContentIntent(b.contentIntent)
                .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        if (n.audioAttributes != null) {
            platformBuilder.setSound(n.sound, n.audioAttributes);
        } else {
            platformBuilder.setSound(n.sound, n.audioStreamType);
        }
        contentView = b.contentView;
    }

    public void removeSoundAndVibration(Notification n) {
        n.sound = null;
        n.vibrate = null;
        n.defaults &= ~(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
    }
}
