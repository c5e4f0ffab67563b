/*
 * Receives TimeTableView's taps: a channel with its on-air index, or one programme.
 */
package unnamed;

public interface EpgClickListener {
    void onChannelClick(String channelTitle, String channelImage, int position);

    void onEventClick(EpgProgramme programme);
}
