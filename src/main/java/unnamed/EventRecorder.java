/*
 * Collects event strings in a synchronized list, so several threads can call record. record builds
 * each entry as type.code.time, for example click.3.1000. When tag is non-empty, paddedTag, a
 * period and tag are passed to Strings.concat. enabled is read once at construction from the
 * AdFlags.ENABLED flag value.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventRecorder {

    public final Environment environment;
    public final Clock clock;
    public final List<String> pendingEvents = Collections.synchronizedList(new ArrayList<String>());
    public final boolean enabled;

    public EventRecorder(Environment environment, Clock clock) {
        this.environment = environment;
        this.clock = clock;
        ConfigFlag<Boolean> flag = AdFlags.ENABLED;
        this.enabled = AdRuntime.instance.flagValues.get(flag).booleanValue();
    }

    public static void record(EventRecorder recorder, String eventType, int eventCode, long eventTime,
            String tag) {
        int capacity = Strings.hash(eventType, 33);
        String paddedTag = new StringBuilder(capacity).append(eventType).append(".").append(eventCode)
                .append(".").append(eventTime).toString();
        if (!TextUtils.isEmpty(tag)) {
            paddedTag = Strings.concat(Strings.hash(tag, Strings.hash(paddedTag, 1)), paddedTag, ".", tag);
        }
        recorder.pendingEvents.add(paddedTag);
    }
}
