/*
 * Gson target whose programmes key fills the list.
 */
package unnamed;

import java.util.List;

public class ProgrammesResponse {
    public List<ProgrammeInfo> programmes;
}
