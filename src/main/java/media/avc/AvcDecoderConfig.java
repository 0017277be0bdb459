/*
 * Parses and writes an AVC decoder configuration record, the payload of an MP4 avcC box. The
 * ByteBuffer constructor reads the record, writeTo writes the same layout back, and getSize
 * returns the byte count writeTo will produce, so callers can size the output buffer first. The
 * reserved bits beside each small field are kept in the padding fields, so writing a parsed record
 * reproduces them. The extension block, which holds chroma format, bit depths and SPS extensions,
 * is handled only for profiles 100, 110, 122 and 144 when hasExts is true.
 */
package media.avc;

import com.coremedia.iso.IsoTypeReader;
import com.coremedia.iso.IsoTypeWriter;
import com.googlecode.mp4parser.boxes.mp4.objectdescriptors.BitReaderBuffer;
import com.googlecode.mp4parser.boxes.mp4.objectdescriptors.BitWriterBuffer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class AvcDecoderConfig {

    public int configurationVersion;
    public int avcProfileIndication;
    public int profileCompatibility;
    public int avcLevelIndication;
    /**
     * This 2-bit value runs from 0 to 3, and adding one gives the byte width of each NAL length
     * prefix, so 3 means 4-byte prefixes.
     */
    public int lengthSizeMinusOne;

    public List<byte[]> spsList = new ArrayList<>();
    public List<byte[]> ppsList = new ArrayList<>();

    /**
     * The parsing constructor clears this when fewer than four bytes follow the PPS list, but a
     * default-constructed record keeps it true.
     */
    public boolean hasExts = true;

    public int chromaFormat = 1;
    public int bitDepthLumaMinus8 = 0;
    public int bitDepthChromaMinus8 = 0;
    public List<byte[]> spsExtList = new ArrayList<>();

    /**
     * Each default is the all-ones value for that field's width (6 bits gives 63, 3 bits gives 7
     * and 5 bits gives 31), and it is used when a record is built empty.
     */
    public int lengthSizeMinusOnePaddingBits = 63;
    public int numberOfSequenceParameterSetsPaddingBits = 7;
    public int chromaFormatPaddingBits = 63;
    public int bitDepthLumaMinus8PaddingBits = 31;
    public int bitDepthChromaMinus8PaddingBits = 31;

    public AvcDecoderConfig() {

    }

    public AvcDecoderConfig( ByteBuffer data) {
        configurationVersion = IsoTypeReader.readUInt8(data);
        avcProfileIndication = IsoTypeReader.readUInt8(data);
        profileCompatibility = IsoTypeReader.readUInt8(data);
        avcLevelIndication = IsoTypeReader.readUInt8(data);

        // The 6+2+3+5 bit fields fill exactly two bytes, so the length-prefixed reads that follow
        // start on a byte boundary.
        BitReaderBuffer nal = new BitReaderBuffer(data);
        lengthSizeMinusOnePaddingBits = nal.readBits(6);
        lengthSizeMinusOne = nal.readBits(2);
        numberOfSequenceParameterSetsPaddingBits = nal.readBits(3);
        // The count has only 5 bits, so at most 31 SPS entries can be read.
        int numSps = nal.readBits(5);

        for (int i = 0; i < numSps; i++) {
            // Each parameter set is a 16-bit length followed by that many bytes, and a length
            // beyond the remaining data makes data.get throw BufferUnderflowException.
            byte[] sps = new byte[IsoTypeReader.readUInt16(data)];
            data.get(sps);
            spsList.add(sps);
        }

        long numPps = IsoTypeReader.readUInt8(data);
        for (int i = 0; i < numPps; i++) {
            byte[] pps = new byte[IsoTypeReader.readUInt16(data)];
            data.get(pps);
            ppsList.add(pps);
        }

        // The extension block needs three bit-packed bytes plus a one-byte count, so fewer than
        // four bytes means the block is treated as absent.
        if (data.remaining() < 4) {
            hasExts = false;
        }

        if (hasExts && (
                avcProfileIndication == 100 ||
                        avcProfileIndication == 110 ||
                        avcProfileIndication == 122 ||
                        avcProfileIndication == 144)) { //这些配置文件带有色度格式和位深扩展字段
            nal = new BitReaderBuffer(data);
            chromaFormatPaddingBits = nal.readBits(6);
            chromaFormat = nal.readBits(2);

            bitDepthLumaMinus8PaddingBits = nal.readBits(5);
            bitDepthLumaMinus8 = nal.readBits(3);

            bitDepthChromaMinus8PaddingBits = nal.readBits(5);
            bitDepthChromaMinus8 = nal.readBits(3);

            long numOfSequenceParameterSetExt = IsoTypeReader.readUInt8(data);
            for (int i = 0; i < numOfSequenceParameterSetExt; i++) {
                byte[] sps = new byte[IsoTypeReader.readUInt16(data)];
                data.get(sps);
                spsExtList.add(sps);
            }
        } else {
            // A value of -1 marks these fields as not present in the record.
            chromaFormat = -1;
            bitDepthLumaMinus8 = -1;
            bitDepthChromaMinus8 = -1;
        }
    }

    public void writeTo( ByteBuffer out) {
        IsoTypeWriter.writeUInt8(out, configurationVersion);
        IsoTypeWriter.writeUInt8(out, avcProfileIndication);
        IsoTypeWriter.writeUInt8(out, profileCompatibility);
        IsoTypeWriter.writeUInt8(out, avcLevelIndication);

        BitWriterBuffer nal = new BitWriterBuffer(out);
        nal.writeBits(lengthSizeMinusOnePaddingBits, 6);
        nal.writeBits(lengthSizeMinusOne, 2);
        nal.writeBits(numberOfSequenceParameterSetsPaddingBits, 3);
        // The count is written into 5 bits, so spsList must hold at most 31 entries for the field
        // to match the list.
        nal.writeBits(spsList.size(), 5);

        for (byte[] sp : spsList) {
            // Each array is written with a 16-bit length, which limits it to 65535 bytes.
            IsoTypeWriter.writeUInt16(out, sp.length);
            out.put(sp);
        }

        // The PPS count is a whole byte, which allows up to 255 entries.
        IsoTypeWriter.writeUInt8(out, ppsList.size());
        for (byte[] pp : ppsList) {
            IsoTypeWriter.writeUInt16(out, pp.length);
            out.put(pp);
        }

        if (hasExts && (
                avcProfileIndication == 100 ||
                        avcProfileIndication == 110 ||
                        avcProfileIndication == 122 ||
                        avcProfileIndication == 144)) {
            nal = new BitWriterBuffer(out);
            nal.writeBits(chromaFormatPaddingBits, 6);
            nal.writeBits(chromaFormat, 2);
            nal.writeBits(bitDepthLumaMinus8PaddingBits, 5);
            nal.writeBits(bitDepthLumaMinus8, 3);
            nal.writeBits(bitDepthChromaMinus8PaddingBits, 5);
            nal.writeBits(bitDepthChromaMinus8, 3);

            IsoTypeWriter.writeUInt8(out, spsExtList.size());
            for (byte[] sp : spsExtList) {
                IsoTypeWriter.writeUInt16(out, sp.length);
                out.put(sp);
            }
        }

    }

    public long getSize() {
        // The six fixed bytes are version, profile, compatibility, level and the two bit-packed
        // bytes. For example, one 20-byte SPS and one 4-byte PPS at profile 66 give 6 + 22 + 1 + 6
        // = 35 bytes.
        long size = 6;
        for (byte[] sps : spsList) {
            size += sps.length + 2;
        }
        size++;
        for (byte[] pps : ppsList) {
            size += pps.length + 2;
        }

        if (hasExts && (
                avcProfileIndication == 100 ||
                        avcProfileIndication == 110 ||
                        avcProfileIndication == 122 ||
                        avcProfileIndication == 144)) { //这些配置文件带有色度格式和位深扩展字段
            // These four bytes are the three bit-packed chroma and bit-depth bytes plus the
            // SPS-extension count byte, matching what writeTo emits.
            size += 4;
            for (byte[] spsExt : spsExtList) {
                size += spsExt.length + 2;
            }
        }

        return size;
    }

    @Override
    public String toString() {
        return "AvcDecoderConfigurationRecord{" +
                "configurationVersion=" + configurationVersion +
                ", avcProfileIndication=" + avcProfileIndication +
                ", profileCompatibility=" + profileCompatibility +
                ", avcLevelIndication=" + avcLevelIndication +
                ", lengthSizeMinusOne=" + lengthSizeMinusOne +
                ", hasExts=" + hasExts +
                ", chromaFormat=" + chromaFormat +
                ", bitDepthLumaMinus8=" + bitDepthLumaMinus8 +
                ", bitDepthChromaMinus8=" + bitDepthChromaMinus8 +
                ", lengthSizeMinusOnePaddingBits=" + lengthSizeMinusOnePaddingBits +
                ", numberOfSequenceParameterSetsPaddingBits=" + numberOfSequenceParameterSetsPaddingBits +
                ", chromaFormatPaddingBits=" + chromaFormatPaddingBits +
                ", bitDepthLumaMinus8PaddingBits=" + bitDepthLumaMinus8PaddingBits +
                ", bitDepthChromaMinus8PaddingBits=" + bitDepthChromaMinus8PaddingBits +
                '}';
    }
}
