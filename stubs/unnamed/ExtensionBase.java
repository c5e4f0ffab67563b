// Stand-in for protobuf-lite's extension base: plain.
package unnamed;

public class ExtensionBase {
}
