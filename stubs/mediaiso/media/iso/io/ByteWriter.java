/*
 * Stand-in for the unsigned big-endian writers AvcDecoderConfig uses (mp4parser-style
 * IsoTypeWriter, not served by Maven Central under this name). Each write moves the buffer on.
 */
package media.iso.io;

import java.nio.ByteBuffer;

public final class ByteWriter {

    private ByteWriter() {
    }

    public static void writeUInt8(ByteBuffer buffer, int value) {
        buffer.put((byte) (value & 0xFF));
    }

    public static void writeUInt16(ByteBuffer buffer, int value) {
        writeUInt8(buffer, value >> 8);
        writeUInt8(buffer, value);
    }
}
