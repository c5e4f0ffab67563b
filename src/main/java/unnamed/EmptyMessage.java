package unnamed;

public final class EmptyMessage extends LiteMessageBase<EmptyMessage, EmptyMessage.Builder> implements LiteMessageOrBuilder {
    public static final EmptyMessage DEFAULT_INSTANCE;
    public static volatile LiteParser<EmptyMessage> PARSER;

    public EmptyMessage() {
    }

    @Override
    public final Object dynamicMethod(int method, Object obj, Object obj2) {
        switch (ProtoFieldSwitchMap.$SwitchMap$unnamed$LiteMessageBase$ProtoFieldType[method - 1]) {
            case 1:
                return new EmptyMessage();
            case 2:
                return new Builder(null);
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                LiteParser<EmptyMessage> liteParser = PARSER;
                if (liteParser == null) {
                    synchronized (EmptyMessage.class) {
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

    public static final class Builder extends LiteMessageBase.LiteBuilderBase<EmptyMessage, Builder> implements LiteMessageOrBuilder {
        public Builder(ProtoFieldSwitchMap switchMap) {
            super(EmptyMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        EmptyMessage emptyMessage = new EmptyMessage();
        DEFAULT_INSTANCE = emptyMessage;
        LiteMessageBase.defaultInstances.put(EmptyMessage.class, emptyMessage);
    }
}
