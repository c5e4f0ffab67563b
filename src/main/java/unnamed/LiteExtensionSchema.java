/*
 * Binds the extension schema to lite messages. Extension field sets are read directly from the
 * extensible message, and extension lookup goes through the registry map keyed by the message's
 * default instance and field number.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class LiteExtensionSchema extends ExtensionSchemaBase<LiteMessage.ExtensionInfo> {

    @Override // unnamed.ExtensionSchemaBase
    public final ExtensionFieldSet<LiteMessage.ExtensionInfo> getExtensions(Object obj) {
        // obj must be a LiteMessage.ExtensibleMessage; any other type fails with
        // ClassCastException before the field set is read.
        return ((LiteMessage.ExtensibleMessage) obj).extensionFields();
    }

    @Override // unnamed.ExtensionSchemaBase
    public final <UT, UB> UB parseExtension(UnknownFieldReader reader, Object obj, ExtensionLookup extensionLookup, ExtensionFieldSet<LiteMessage.ExtensionInfo> extensionFieldSet, UB ub, UnknownFieldHandler<UT, UB> unknownFieldHandler) throws IOException {
        LiteMessage.ExtensionField extension = (LiteMessage.ExtensionField) obj;
        throw new NoSuchMethodError();
    }

    @Override // unnamed.ExtensionSchemaBase
    public final int extensionNumber(Map.Entry<?, ?> entry) {
        LiteMessage.ExtensionInfo key = (LiteMessage.ExtensionInfo) entry.getKey();
        throw new NoSuchMethodError();
    }

    @Override // unnamed.ExtensionSchemaBase
    public final void serializeExtension(ValueWriter writer, Map.Entry<?, ?> entry) throws IOException {
        LiteMessage.ExtensionInfo key = (LiteMessage.ExtensionInfo) entry.getKey();
        throw new NoSuchMethodError();
    }

    @Override // unnamed.ExtensionSchemaBase
    public final Object findExtensionByNumber(ExtensionLookup extensionLookup, MessageInstance defaultInstance, int number) {
        // The key pairs defaultInstance with number, so both must match a registered entry; the
        // value is cast to LiteMessage.ExtensionField before it is returned as Object.
        return (LiteMessage.ExtensionField<?, ?>) extensionLookup.extensionsByNumber.get(new ExtensionLookup.Key(defaultInstance, number));
    }
}
