/*
 * Stand-in for the bit writer AvcDecoderConfig uses (mp4parser-style BitWriterBuffer, not served
 * by Maven Central under this name): writes bit fields, most significant bit first, putting each
 * byte into the buffer as soon as its 8 bits are written.
 */
package media.mp4.parser.boxes.descriptors.bits;

import java.nio.ByteBuffer;

public class BitWriter {

    private final ByteBuffer buffer;
    private int current;
    private int bitsUsed;

    public BitWriter(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /** Writes the low bitCount bits of value. */
    public void writeBits(int value, int bitCount) {
        for (int i = bitCount - 1; i >= 0; i--) {
            current = (current << 1) | ((value >> i) & 1);
            bitsUsed++;
            if (bitsUsed == 8) {
                buffer.put((byte) current);
                current = 0;
                bitsUsed = 0;
            }
        }
    }
}
