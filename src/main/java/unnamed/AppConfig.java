/*
 * Static fields shared across screens; AppConfig.programmes is the list the detail pager reads, so
 * it must be set before that pager is built.
 */
package unnamed;

import java.util.List;

/**
 * Process-wide state shared by the screens.
 */
public class AppConfig {
    public static ChannelRecord currentChannel;
    public static ChannelRecord selectedChannel;
    public static Region currentRegion;
    public static List<ProgrammeInfo> programmes;
    public static List<ProgrammeInfo> onAirProgrammes;
    public static String appName;
    public static int openActivities;
}
