/*
 * Holds a programme's raw fields and derives times from them: start and end are parsed into Joda
 * DateTime values on each call, then formatted as HH:mm in the DateTime's zone.
 */
package unnamed;

import android.content.Context;

import org.joda.time.DateTime;

/**
 * A programme as the API sends it; start and end are ISO-8601 times.
 */
public class ProgrammeInfo {
    public String title;
    public String category;
    public String description;
    public String channel;
    public String start;
    public String end;

    public String getTitle() {
        return title;
    }

    public String getCategory(Context context) {
        return category;
    }

    public DateTime getStart() {
        return new DateTime(start);
    }

    public DateTime getEnd() {
        return new DateTime(end);
    }

    public String getStartTime(Context context) {
        return getStart().toString("HH:mm");
    }

    public String getEndTime(Context context) {
        return getEnd().toString("HH:mm");
    }

    public String getTimeText(Context context) {
        return getStartTime(context);
    }

    /**
     * Start is inclusive and end exclusive: a 20:00 to 21:00 programme is on air at 20:00 but not
     * at 21:00.
     */
    public boolean isOnAir() {
        DateTime now = TimeUtils.now();
        return !getStart().isAfter(now) && getEnd().isAfter(now);
    }
}
