// Stand-ins for protobuf-lite's package-private internals: plain, only what the copied classes name.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

interface MessageInstance {
}

final class RawMessageInfo {
    final MessageInstance defaultInstance;
    final String info;
    final Object[] objects;

    RawMessageInfo(MessageInstance defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}

/**
 * Holds nothing; protobuf's FieldSet keeps the value of each extension set on a message.
 */
final class ExtensionFieldSet<T> {
}

final class ExtensionLookup {
    final Map<Key, LiteMessage.ExtensionField<?, ?>> extensionsByNumber = new HashMap<>();

    static final class Key {
        final MessageInstance instance;
        final int number;

        Key(MessageInstance instance, int number) {
            this.instance = instance;
            this.number = number;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Key && ((Key) o).instance == instance && ((Key) o).number == number;
        }

        @Override
        public int hashCode() {
            return Objects.hash(System.identityHashCode(instance), number);
        }
    }
}

final class LiteMessage {
    static final class ExtensionInfo {
    }

    interface ExtensibleMessage {
        ExtensionFieldSet<ExtensionInfo> extensionFields();
    }

    static class ExtensionField<C, T> {
    }
}

interface UnknownFieldHandler<UT, UB> {
}

interface UnknownFieldReader {
}

interface ValueWriter {
}

interface MapFieldSchema {
}

final class MapFieldSchemaLite implements MapFieldSchema {
}
