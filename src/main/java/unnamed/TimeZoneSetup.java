/*
 * One static flag, false until something sets it.
 */
package unnamed;

public class TimeZoneSetup {
    public static boolean initialized;
}
