// Stand-in for protobuf-lite's extension schema base: plain, the methods LiteExtensionSchema overrides.
package unnamed;

import java.io.IOException;
import java.util.Map;

public abstract class ExtensionSchemaBase<T> {
    public abstract ExtensionFieldSet<T> getExtensions(Object message);

    public abstract <UT, UB> UB parseExtension(UnknownFieldReader reader, Object extension, ExtensionLookup lookup, ExtensionFieldSet<T> fields, UB unknownFields, UnknownFieldHandler<UT, UB> handler) throws IOException;

    public abstract int extensionNumber(Map.Entry<?, ?> entry);

    public abstract void serializeExtension(ValueWriter writer, Map.Entry<?, ?> entry) throws IOException;

    public abstract Object findExtensionByNumber(ExtensionLookup lookup, MessageInstance defaultInstance, int number);
}
