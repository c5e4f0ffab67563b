/*
 * Routes clone() to copyMessage(), which is final here and throws UnsupportedOperationException,
 * an unchecked exception rather than CloneNotSupportedException.
 */
package unnamed;

public abstract class AbstractCloneableMessage implements Copyable {
    @Override
    public final Copyable copyMessage() {
        throw new UnsupportedOperationException("clone() should be implemented by subclasses.");
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copyMessage();
    }
}
