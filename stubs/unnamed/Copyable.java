// Stand-in for a message library's copyable-message type: plain.
package unnamed;

public interface Copyable {
    Copyable copyMessage();
}
