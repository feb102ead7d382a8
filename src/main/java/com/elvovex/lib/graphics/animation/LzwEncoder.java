package com.elvovex.lib.graphics.animation;

import com.elvovex.lib.codec.stream.ByteWriter;

/**
 * Compresses the palette indexes of a frame with variable-length-code LZW as the GIF image data
 * block needs it: the minimum code size byte, the codes packed LSB first into sub-blocks of at most
 * 255 bytes, and a zero-length block terminator. Codes grow up to 12 bits; a clear code resets the
 * table once it is full.
 */
final class LzwEncoder {

    private static final int EOF = -1;
    private static final int BITS = 12;
    private static final int HASH_SIZE = 5003; // 80% occupancy
    private static final int MAX_MAX_CODE = 1 << BITS; // should never generate this code

    private static final int[] MASKS = {
        0x0000, 0x0001, 0x0003, 0x0007, 0x000F, 0x001F, 0x003F, 0x007F, 0x00FF,
        0x01FF, 0x03FF, 0x07FF, 0x0FFF, 0x1FFF, 0x3FFF, 0x7FFF, 0xFFFF };

    final GifEncoder owner;

    private final int width;
    private final int height;
    private final byte[] pixels;
    private final int initCodeSize;

    private int remaining;
    private int currentPixel;

    private int codeBits; // number of bits per code
    private int maxCode; // maximum code, given codeBits
    private final int[] hashTable = new int[HASH_SIZE];
    private final int[] codeTable = new int[HASH_SIZE];
    private int freeEntry; // first unused entry
    private boolean clearFlag; // block compression: clear the table when it is full
    private int initBits;
    private int clearCode;
    private int eofCode;

    private int accumulator;
    private int accumulatedBits;

    // packet of at most 254 bytes waiting to be written as a sub-block
    private int packetCount;
    private final byte[] packet = new byte[256];

    LzwEncoder(GifEncoder owner, int width, int height, byte[] pixels, int colorDepth) {
        this.owner = owner;
        this.width = width;
        this.height = height;
        this.pixels = pixels;
        this.initCodeSize = Math.max(2, colorDepth);
    }

    /**
     * Writes the LZW compressed image data of the pixels.
     */
    void encode(ByteWriter writer) {
        writer.writeByte((byte) initCodeSize); // write "initial code size" byte
        remaining = width * height; // reset navigation variables
        currentPixel = 0;
        compress(initCodeSize + 1, writer); // compress and write the pixel data
        writer.writeByte((byte) 0); // write block terminator
    }

    private void compress(int bits, ByteWriter writer) {
        // set up the globals: initBits is the initial number of bits
        initBits = bits;
        clearFlag = false;
        codeBits = initBits;
        maxCode = maxCode(codeBits);
        clearCode = 1 << (bits - 1);
        eofCode = clearCode + 1;
        freeEntry = clearCode + 2;
        packetCount = 0;
        accumulator = 0;
        accumulatedBits = 0;

        int entry = nextPixel();

        int hashShift = 0;
        for (int code = HASH_SIZE; code < 65536; code *= 2) {
            hashShift++;
        }
        hashShift = 8 - hashShift; // set hash code range bound

        clearHash();
        output(clearCode, writer);

        int c;
        outer:
        while ((c = nextPixel()) != EOF) {
            int fullCode = (c << BITS) + entry;
            int i = (c << hashShift) ^ entry; // xor hashing

            if (hashTable[i] == fullCode) {
                entry = codeTable[i];
                continue;
            } else if (hashTable[i] >= 0) {
                // non-empty slot: secondary hash (after G. Knott)
                int displacement = (i == 0) ? 1 : HASH_SIZE - i;
                do {
                    i -= displacement;
                    if (i < 0) i += HASH_SIZE;
                    if (hashTable[i] == fullCode) {
                        entry = codeTable[i];
                        continue outer;
                    }
                } while (hashTable[i] >= 0);
            }
            output(entry, writer);
            entry = c;
            if (freeEntry < MAX_MAX_CODE) {
                codeTable[i] = freeEntry++; // code -> hash table
                hashTable[i] = fullCode;
            } else {
                clearBlock(writer);
            }
        }
        // put out the final code
        output(entry, writer);
        output(eofCode, writer);
    }

    private static int maxCode(int bits) {
        return (1 << bits) - 1;
    }

    /**
     * Returns the next pixel index, or EOF once all pixels are read.
     */
    private int nextPixel() {
        if (remaining == 0) return EOF;
        remaining--;
        return pixels[currentPixel++] & 0xff;
    }

    /**
     * Clears the table for block compression and writes a clear code.
     */
    private void clearBlock(ByteWriter writer) {
        clearHash();
        freeEntry = clearCode + 2;
        clearFlag = true;
        output(clearCode, writer);
    }

    private void clearHash() {
        for (int i = 0; i < HASH_SIZE; i++) {
            hashTable[i] = -1;
        }
    }

    /**
     * Adds a code of codeBits bits to the output, least significant bits first.
     */
    private void output(int code, ByteWriter writer) {
        accumulator &= MASKS[accumulatedBits];
        if (accumulatedBits > 0) {
            accumulator |= (code << accumulatedBits);
        } else {
            accumulator = code;
        }
        accumulatedBits += codeBits;

        while (accumulatedBits >= 8) {
            addByte((byte) (accumulator & 0xff), writer);
            accumulator >>= 8;
            accumulatedBits -= 8;
        }

        // if the next entry is going to be too big for the code size, increase it if possible
        if ((freeEntry > maxCode) || clearFlag) {
            if (clearFlag) {
                codeBits = initBits;
                maxCode = maxCode(codeBits);
                clearFlag = false;
            } else {
                codeBits++;
                maxCode = (codeBits == BITS) ? MAX_MAX_CODE : maxCode(codeBits);
            }
        }

        if (code == eofCode) {
            // at EOF, write the rest of the buffer
            while (accumulatedBits > 0) {
                addByte((byte) (accumulator & 0xff), writer);
                accumulator >>= 8;
                accumulatedBits -= 8;
            }
            flushPacket(writer);
        }
    }

    private void addByte(byte b, ByteWriter writer) {
        packet[packetCount++] = b;
        if (packetCount >= 254) flushPacket(writer);
    }

    /**
     * Writes the pending bytes as one sub-block: the count, then the bytes.
     */
    private void flushPacket(ByteWriter writer) {
        if (packetCount > 0) {
            writer.writeByte((byte) packetCount);
            writer.write(packet, 0, packetCount);
            packetCount = 0;
        }
    }

}
