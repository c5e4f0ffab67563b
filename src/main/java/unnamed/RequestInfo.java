/*
 * Declares two constructors: one takes request details such as query, metadata bundles, location
 * and counts, and the other takes a response, config and extras. Neither body stores anything.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class RequestInfo {

    public RequestInfo(Context context, String query, Bundle languageMetaData,
                       Bundle appMetaData, boolean tagForChild, Location location, int impressionCount,
                       int clickCount, String sessionId, String impressionGuid) {

    }

    public RequestInfo(HttpResponse response, AdConfig config, Object extras) {
    }
}
