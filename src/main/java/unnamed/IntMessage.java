/*
 * Lite message type whose framework calls all go through dynamicMethod, where the switch map turns
 * the requested method into a case returning a new message, a builder, a RawMessageInfo, the
 * default instance, the parser, a byte constant or null. The static block builds the default
 * instance and registers it in LiteMessageBase.defaultInstances at class initialisation.
 */
package unnamed;

public final class IntMessage extends LiteMessageBase<IntMessage, IntMessage.Builder> implements LiteMessageOrBuilder {
    public static final IntMessage DEFAULT_INSTANCE;
    public static volatile LiteParser<IntMessage> PARSER;
    public int value_;

    public IntMessage() {
    }

    @Override
    public final Object dynamicMethod(int method, Object obj, Object obj2) {
        // Slots the switch map never assigns hold 0, which matches no case and falls to
        // UnsupportedOperationException.
        switch (ProtoFieldSwitchMap.$SwitchMap$unnamed$LiteMessageBase$ProtoFieldType[method - 1]) {
            case 1:
                return new IntMessage();
            case 2:
                return new Builder(null);
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile PARSER: the first caller builds the
                // parser under the class lock, and later callers read the published one.
                LiteParser<IntMessage> liteParser = PARSER;
                if (liteParser == null) {
                    synchronized (IntMessage.class) {
                        liteParser = PARSER;
                        if (liteParser == null) {
                            liteParser = new LiteMessageBase.LiteParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = liteParser;
                        }
                    }
                }
                return liteParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends LiteMessageBase.LiteBuilderBase<IntMessage, Builder> implements LiteMessageOrBuilder {
        public Builder(ProtoFieldSwitchMap switchMap) {
            super(IntMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        IntMessage intMessage = new IntMessage();
        DEFAULT_INSTANCE = intMessage;
        LiteMessageBase.defaultInstances.put(IntMessage.class, intMessage);
    }
}
