package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The country records the app can serve: apps id, name, package name, time zone, code, dial code,
 * flag, currency, region name, name locale.
 */
public class ChannelRepository {
    /**
     * Arrays.asList gives a fixed-size list, so add and remove throw.
     */
    public static final List<ChannelRecord> channels = Arrays.asList(
            new ChannelRecord("gr", "Greece", "com.example.tvguide.gr", "Europe/Athens", "GR", "+30", 0, "EUR", "Attica", 0),
            new ChannelRecord("cy", "Cyprus", "com.example.tvguide.cy", "Asia/Nicosia", "CY", "+357", 1, "EUR", "Nicosia", 1));

    /**
     * The key is encoded and is not decoded here, so it names no package and matches no record.
     */
    public static String resolveKey(String key) {
        // Returns null for every key, so callers must handle null.
        return null;
    }
}
