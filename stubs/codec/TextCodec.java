package codec;

import com.badlogic.gdx.utils.Base64Coder;

/** Stand-in for the shrunk copy of libGDX's Base64Coder that the save format uses; hands on to the real one. */
public final class TextCodec {
    public static final CodecMap defaultMap = new CodecMap('+', '/');

    public static byte[] decode(int length, byte[] decodingMap, char[] chars) {
        return Base64Coder.decode(chars, 0, length, decodingMap);
    }

    public static char[] encode(byte[] bytes, char[] encodingMap) {
        return Base64Coder.encode(bytes, encodingMap);
    }

    /** libGDX's CharMap with its tables readable. */
    public static final class CodecMap extends Base64Coder.CharMap {
        public final char[] encodingMap = super.encodingMap;
        public final byte[] decodingMap = super.decodingMap;

        CodecMap(char char63, char char64) {
            super(char63, char64);
        }
    }
}
