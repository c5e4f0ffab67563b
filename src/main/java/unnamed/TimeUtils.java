/*
 * Gives the current time in the default zone; isOnAir reads the clock here.
 */
package unnamed;

import org.joda.time.DateTime;

public class TimeUtils {

    public static DateTime now() {
        return DateTime.now();
    }
}
