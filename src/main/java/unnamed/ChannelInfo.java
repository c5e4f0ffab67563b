package unnamed;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

/**
 * A channel as the API sends it, with the programme on air now.
 */
public class ChannelInfo {
    public String id;
    public String name;
    public String label;
    public String image;
    @SerializedName("name_id")
    public String nameId;
    public ProgrammeInfo programme;

    /**
     * What is on now, as stored with a favorite.
     */
    public String getDetails(Context context) {
        // Gives "-" when no programme is on. Otherwise the result looks like "20:30 : News".
        return programme == null ? "-" : programme.getTimeText(context) + " : " + programme.getTitle();
    }
}
