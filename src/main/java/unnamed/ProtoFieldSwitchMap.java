/*
 * Lookup table from enum position to the case numbers used by the lite message classes'
 * dynamicMethod switches. The array is sized to the number of LiteMessageBase.LiteEnum values and
 * filled once in the static block, and any slot never assigned stays 0, which those switches do
 * not handle.
 */
package unnamed;

public final class ProtoFieldSwitchMap {
    public static final int[] $SwitchMap$unnamed$LiteMessageBase$ProtoFieldType = new int[LiteMessageBase.LiteEnum.allValues().length];

    static {
        // Each store sits in its own try; for example, a method value of 4 reads index 3, which
        // holds case 1, and the message classes answer case 1 with a new instance.
        try {
            int[] map = $SwitchMap$unnamed$LiteMessageBase$ProtoFieldType;
            map[3] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            int[] map = $SwitchMap$unnamed$LiteMessageBase$ProtoFieldType;
            map[4] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            int[] map = $SwitchMap$unnamed$LiteMessageBase$ProtoFieldType;
            map[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            int[] map = $SwitchMap$unnamed$LiteMessageBase$ProtoFieldType;
            map[5] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            int[] map = $SwitchMap$unnamed$LiteMessageBase$ProtoFieldType;
            map[6] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            int[] map = $SwitchMap$unnamed$LiteMessageBase$ProtoFieldType;
            map[0] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            int[] map = $SwitchMap$unnamed$LiteMessageBase$ProtoFieldType;
            map[1] = 7;
        } catch (NoSuchFieldError unused) {
        }
    }
}
