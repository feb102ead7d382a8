package com.elvovex.lib.boot.image.png;

import com.elvovex.lib.codec.stream.BlockBuffer;
import com.elvovex.lib.codec.stream.ByteWriter;

/**
 * Writes a valid zlib stream with no compression, so that no deflater is needed.
 */
final class StoredZlib {
  /** DEFLATE algorithm with ZLIB wrapper using only stored blocks. */
  public static byte[] deflateStored(final byte[] uncompressed) {
    // it is DEFLATE-STORED so we just write in uncompressed form plus block headers (5 bytes per block)
    BlockBuffer buffer = new BlockBuffer(uncompressed.length + 6 + (uncompressed.length / 32000) * 5);
    // write header (2 bytes)
    // CMF (BYTE 1)
    //   bits 0 to 3  CM     Compression method
    //   bits 4 to 7  CINFO  Compression info
    buffer.writeByte((byte)0x08); // use CM=8 (deflate) with CINFO=0
    // FLG (BYTE 2)
    //   bits 0 to 4  FCHECK  (check bits for CMF and FLG)
    //   bit  5       FDICT   (preset dictionary) usually 0
    //   bits 6 to 7  FLEVEL  (compression level)
    buffer.writeByte((byte)0x1d); // FCHECK makes CMF * 256 + FLG a multiple of 31; no dictionary, FLEVEL=0

    // b) DATA
    int pos = 0;
    // The strict comparison means that input of exactly 32000 bytes, or empty input, still goes
    // into a single final block; an empty block is valid.
    while (uncompressed.length - pos > 32000) { // write full uncompressed blocks of 32000 bytes
      // Stored blocks hold at most 65535 bytes, so 32000 fits the 16-bit length field.
      writeStoredBlock(buffer, false, uncompressed, pos, (char)32000);
      pos += 32000;
    }
    
    // c) write final block with the remaining bytes
    writeStoredBlock(buffer, true, uncompressed, pos, (char)(uncompressed.length - pos));
    
    // d) ADLER32 Checksum (4 bytes)
    //
    //  ADLER32 (Adler-32 checksum)
    //             This contains a checksum value of the uncompressed data
    //                (excluding any dictionary data) computed according to Adler-32
    //                algorithm.
    int checksum = adler32(uncompressed);
    buffer.writeByte((byte)(0xff & (checksum >>> 24)));
    buffer.writeByte((byte)(0xff & (checksum >>> 16)));
    buffer.writeByte((byte)(0xff & (checksum >>> 8)));
    buffer.writeByte((byte)(0xff & (checksum >>> 0)));
    
    return buffer.toByteArray();
  }

  private static void writeStoredBlock(ByteWriter output, boolean isLast, byte[] data, int start, char size) {
    // uncompressed deflate block headers: bytes <- (short)size, and once more, but 1's complement
    
    // a) BLOCK HEADER (total 5 bytes)
    //
    // BFINAL (BIT 1)
    //            This flag is set to 1 if this is the last block.
    // BTYPE  (BIT 2-3)  BTYPE specifies how the data are compressed, as follows:
    //                   00 - no compression (uncompressed block)
    //                   01 - compressed with fixed Huffman codes
    //                   10 - compressed with dynamic Huffman codes
    //                   11 - reserved (error)

    // BLOCK HEADER BYTE 1: BFINAL + BTYPE (1 byte)
    //   1 bit:  BFINAL (0x0 = false, 0x1 = true)
    //   2 bits: BTYPE  (0x0 = uncompressed block)
    //   5 bits: unused, thus 0x0 .. loads in the rest of the bit until byte end
    output.writeByte((byte)(isLast? 0x1 : 0x0));
    
    // BLOCK HEADER BYTE 2 + 3 (2 bytes)
    //   block size (LSB order)
    output.writeByte((byte)(size & 0xff));
    // The block length is stored little-endian, unlike the big-endian PNG and zlib fields.
    output.writeByte((byte)((size & 0xff00) >> 8));
    
    // BLOCK HEADER BYTE 4 + 5 (2 bytes)
    //   1's complement of the block size (LSB order)
    output.writeByte((byte)(~size & 0xff));
    // LEN and NLEN must be exact complements, or decoders reject the block.
    output.writeByte((byte)((~size & 0xff00) >> 8));
    
    // DATA
    output.write(data, start, size);
  }

  private static int adler32(byte[] buffer) {
    //     ADLER32 (Adler-32 checksum)
    //         This contains a checksum value of the uncompressed data
    //            (excluding any dictionary data) computed according to Adler-32
    //            algorithm.
    //
    //         Adler-32 is composed of two sums accumulated per byte: s1 is
    //         the sum of all bytes, s2 is the sum of all s1 values. Both sums
    //         are done modulo 65521. s1 is initialized to 1, s2 to zero.  The
    //         Adler-32 checksum is stored as s2*65536 + s1 in most-
    //         significant-byte first (network) order.
    int s1 = 1;
    int s2 = 0;
    for (int i = 0; i < buffer.length; i++) {
        // This maps the signed byte into the range 0 to 255.
        int n = (buffer[i] >= 0? buffer[i] : 256 + buffer[i]);
        // Reducing modulo 65521 on every byte keeps both sums far from int overflow.
        s1 = (s1 + n) % 65521;
        s2 = (s2 + s1) % 65521;
    }
    // Bit 31 may be set; only the bit pattern matters because it is written as four bytes.
    return (s2 << 16) + s1;
  }
}
