// Stand-in for protobuf-lite's generated-message base: plain, only what the copied messages call.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class LiteMessageBase<M extends LiteMessageBase<M, B>, B extends LiteMessageBase.LiteBuilderBase<M, B>> implements MessageInstance {
    public static final Map<Class<?>, LiteMessageBase<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    // method is the kind's ordinal + 1
    public abstract Object dynamicMethod(int method, Object obj, Object obj2);

    public enum LiteEnum {
        GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED, BUILD_MESSAGE_INFO, NEW_MUTABLE_INSTANCE,
        NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER;

        public static LiteEnum[] allValues() {
            return values();
        }
    }

    /**
     * Only keeps the default instance and cannot parse; protobuf's default-instance parser builds
     * messages from bytes.
     */
    public static class LiteParserImpl<M extends LiteMessageBase<M, ?>> implements LiteParser<M> {
        public final M defaultInstance;

        public LiteParserImpl(M defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    public abstract static class LiteBuilderBase<M extends LiteMessageBase<M, B>, B extends LiteBuilderBase<M, B>> {
        public final M defaultInstance;

        protected LiteBuilderBase(M defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }
}
