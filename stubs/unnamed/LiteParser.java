// Stand-in for protobuf-lite's parser type: plain, only the type the copied messages name.
package unnamed;

public interface LiteParser<M> {
}
