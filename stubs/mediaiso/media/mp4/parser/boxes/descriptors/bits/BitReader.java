/*
 * Stand-in for the bit reader AvcDecoderConfig uses (mp4parser-style BitReaderBuffer, not served
 * by Maven Central under this name): reads bit fields, most significant bit first, from the
 * buffer's current position, taking a byte from the buffer whenever it needs more bits.
 */
package media.mp4.parser.boxes.descriptors.bits;

import java.nio.ByteBuffer;

public class BitReader {

    private final ByteBuffer buffer;
    private int current;
    private int bitsLeft;

    public BitReader(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /** The next count bits (at most 32) as an unsigned number. */
    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            if (bitsLeft == 0) {
                current = buffer.get() & 0xFF;
                bitsLeft = 8;
            }
            bitsLeft--;
            value = (value << 1) | ((current >> bitsLeft) & 1);
        }
        return value;
    }
}
