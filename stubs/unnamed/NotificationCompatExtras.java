// Stand-in for androidx.core's compat-extras helper: a notification's extras Bundle.
package unnamed;

import android.app.Notification;
import android.os.Bundle;

public class NotificationCompatExtras {
    public static Bundle getExtras(Notification n) {
        return n.extras;
    }
}
