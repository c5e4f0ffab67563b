/*
 * Fixed regions; Arrays.asList gives a fixed-size list, so add or remove throws.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class RegionRepository {
    public static final List<Region> regions = Arrays.asList(
            new Region("Attica", "Athens and Attica"),
            new Region("Nicosia", "Nicosia district"));
}
