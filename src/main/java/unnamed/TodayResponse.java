package unnamed;

import java.util.List;

/**
 * Today's timetable: every channel with its programmes.
 */
public class TodayResponse {
    /**
     * Gson leaves this null when the answer has no channels field.
     */
    public List<EpgChannel> channels;
}
