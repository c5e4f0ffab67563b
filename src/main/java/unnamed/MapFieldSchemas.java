/*
 * FULL is loaded by reflection and stays null when the class cannot be found or instantiated,
 * since any Exception is swallowed. LITE is always created directly.
 */
package unnamed;

public final class MapFieldSchemas {
  public static final MapFieldSchema FULL;
  public static final MapFieldSchema LITE;

  static {
    MapFieldSchema full = null;
    try {
      full = (MapFieldSchema) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      // the full runtime is not available
    }
    FULL = full;
    LITE = new MapFieldSchemaLite();
  }
}
