package unnamed;

import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.TVGuideApp;

public class ApiCredentials {

    /**
     * The Authorization header value sent with every API call.
     */
    public static String getToken() {
        // Read from TVGuideApp on each call, so a later change to apiKey is seen by the next
        // request.
        return TVGuideApp.apiKey;
    }
}
