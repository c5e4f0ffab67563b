/*
 * Gson target for a timetable channel; name_id maps to nameId, and the other keys match the field
 * names.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EpgChannel {
    public String id;
    public String name;
    public String image;
    @SerializedName("name_id")
    public String nameId;
    public List<EpgProgramme> programmes;
}
