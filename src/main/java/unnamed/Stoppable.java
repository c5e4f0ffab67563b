/*
 * Declares one stop() method for objects that can be halted.
 */
package unnamed;

public interface Stoppable {
    void stop();
}
