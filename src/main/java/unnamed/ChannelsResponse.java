/*
 * Gson target for the channel list answer, filled from its channels key.
 */
package unnamed;

import java.util.List;

public class ChannelsResponse {
    public List<ChannelInfo> channels;
}
