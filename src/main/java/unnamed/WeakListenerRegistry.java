package unnamed;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Simple listener registry that does not keep strong references on the listeners to prevent memory leaks.
 */
public class WeakListenerRegistry<T extends WeakListenerRegistry.ListenerRef> {
    /**
     * Every loop below walks a snapshot of this list, so removing entries while iterating neither
     * throws nor skips items.
     */
    public List<T> listeners = new CopyOnWriteArrayList<>();
    /**
     * When true, notifyAll stops before the next entry. Only add() sets it back to false.
     */
    public boolean cleared = false;

    /**
     * Notify all registered listeners with expired listeners removal.
     */
    public void notifyAll(Notifier<T> listenerNotifier) {
        // Entries whose listener was garbage-collected are dropped here. Entries already flagged
        // notified are skipped but kept.
        for (T ref : listeners) {
            if (cleared)
                break; // Registry was cleared => stop notifying
            Object listener = ref.ref.get();
            if (listener == null) {
                listeners.remove(ref);
            } else {
                if (!ref.notified) {
                    listenerNotifier.notify(ref, listener);
                }
            }
        }
    }

    public boolean isEmpty() {
        return listeners.isEmpty();
    }

    /**
     * Add a new observer to the list of listeners.
     *
     * @param listener Weak reference wrapper of the listener to register.
     */
    public void add(T listener) {
        // A duplicate (equal key and the same live referent) is not added again, and its notified
        // flag is left unchanged.
        if (!listeners.contains(listener)) { // check if a listener was registered
            listeners.add(listener);
            listener.notified = false;
        }
        if (cleared)
            cleared = false;
    }

    /**
     * Remove an observer from the list of listeners, based on context reference and call key equality.
     *
     * @param context Instance on which the listener has been registered.
     * @param key     Key of the call that produce the event.
     * @param <S>     Context type
     * @param <U>     Key type
     */
    public <S, U> void remove(S context, U key) {
        for (ListenerRef ref : listeners) {
            // The context is compared by identity and the key by equals, so key must not be null.
            // Only the first match is removed.
            if (context == ref.ref.get() && key.equals(ref.key)) {
                ref.notified = true;
                listeners.remove(ref);
                break;
            }
        }
    }

    /**
     * Remove all observers based on a context reference.
     *
     * @param context Instance on which the listeners have been registered.
     */
    public void removeReferent(Object context) {
        for (T ref : listeners) {
            Object o = ref.ref.get();
            // Entries whose referent has been collected are also purged here, whatever the
            // context.
            if (o == null || o == context) {
                ref.notified = true;
                listeners.remove(ref);
            }
        }
    }

    public static abstract class ListenerRef<T, S> {
        /**
         * Weak reference on the listener
         */
        public final WeakReference<T> ref;
        /**
         * Context key of the call that has produced the event.
         */
        public final S key;
        public boolean notified = false; // Flag to prevent double notify when removing

        public ListenerRef(T owningRef, S key) {
            this.key = key;
            this.ref = new WeakReference<>(owningRef);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof ListenerRef) {
                ListenerRef wrapper = (ListenerRef) obj;

                // Compares referents by identity. Two refs whose listeners were both collected and
                // whose keys are equal count as equal.
                return key.equals(wrapper.key) && ref.get() == wrapper.ref.get();
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash depends on the current referent, so it changes once the listener is
            // collected. Such refs may not be found again in hash-based collections.
            int result = 17;

            Object context = ref.get();
            result = 31 * result + ((context != null) ? context.hashCode() : 0);
            result = 31 * result + ((key != null) ? key.hashCode() : 0);
            return result;
        }
    }

    /**
     * Interface to notify a change to registered listeners.
     *
     * @param <T> Type of reference.
     */
    public interface Notifier<T extends ListenerRef> {
        void notify(T listener, Object listenerObject);
    }
}
