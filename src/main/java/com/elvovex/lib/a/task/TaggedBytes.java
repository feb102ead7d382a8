package com.elvovex.lib.a.task;

import java.util.Arrays;

/** <p>Simple class holding tagged bytes. A String is converted into ASCII, or a byte array is set directly.</p>
 */
public final class TaggedBytes extends ByteStringBase {
    private byte[] bytes;
    private int tag;
    
    TaggedBytes(String text, int tag) {
        super();
        // initialize byte array
        bytes = new byte[text.length()];
        for (int i = 0; i < text.length(); i++) {
            // The mask is non-zero for any char above 127, so only 7-bit characters are accepted.
            if ((text.charAt(i) & 0xFFFFFF80) != 0) throw new RuntimeException("Only ASCII characters are supported, not including '" + text.charAt(i) + "'.");
            bytes[i] = (byte) text.charAt(i);
        }
        // set tag value
        this.tag = tag;
    }
    
    TaggedBytes(byte[] bytes, int tag) {
        super();
        // initialize byte array
        this.bytes = bytes;
        // set tag value
        this.tag = tag;
    }

    public byte[] getBytes() {
        return bytes;
    }
    
    public int getTag() {
        return tag;
    }

    @Override
    public int hashCode() {
        // Mixes the tag into the content hash, so equal bytes with different tags usually hash
        // differently.
        return Arrays.hashCode(bytes) ^ tag;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TaggedBytes) {
            // make sure tags are the same
            TaggedBytes that = (TaggedBytes) obj;
            if (this.tag != that.tag) {
                return false;
            }

            // compare bytes
            if (this.bytes.length != that.bytes.length) {
                return false;
            }
            for (int i = 0; i < this.bytes.length; i++) {
                if (this.bytes[i] != that.bytes[i]) return false;
            }
            return true;
            
        } else if (obj instanceof ValueArray) {
            ValueArray array = (ValueArray)obj;
            for (int i = 0; i < array.getItemCount(); i++) {
                if (array.getItem(i).equals(this)) {
                    return true;
                }
            }
        }

        // otherwise not
        return false;
    }
    
}
