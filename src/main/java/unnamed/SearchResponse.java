/*
 * Gson target: result holds the channels and programmes a search found.
 */
package unnamed;

import java.util.List;

public class SearchResponse {
    public SearchResult result;

    public static class SearchResult {
        public List<ChannelInfo> channels;
        public List<ProgrammeInfo> programmes;
    }
}
