/*
 * Stand-in for the unsigned big-endian readers AvcDecoderConfig uses (mp4parser-style
 * IsoTypeReader, not served by Maven Central under this name). Each read moves the buffer on.
 */
package media.iso.io;

import java.nio.ByteBuffer;

public final class ByteReader {

    private ByteReader() {
    }

    public static int readUInt8(ByteBuffer buffer) {
        return buffer.get() & 0xFF;
    }

    public static int readUInt16(ByteBuffer buffer) {
        return (readUInt8(buffer) << 8) | readUInt8(buffer);
    }
}
