// Stand-in for protobuf-lite's message-or-builder marker: plain.
package unnamed;

public interface LiteMessageOrBuilder {
}
