// Stand-in for androidx.core's action-extras helper: each action's extras keyed by the action's index.
package unnamed;

import android.os.Bundle;
import android.util.SparseArray;

import java.util.List;

public class NotificationActionExtras {
    public static SparseArray<Bundle> buildActionExtrasMap(List<Bundle> actionExtras) {
        SparseArray<Bundle> map = null;
        for (int i = 0; i < actionExtras.size(); i++) {
            Bundle extras = actionExtras.get(i);
            if (extras != null) {
                if (map == null) {
                    map = new SparseArray<>();
                }
                map.put(i, extras);
            }
        }
        return map;
    }
}
