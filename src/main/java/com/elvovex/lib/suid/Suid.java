/*
 * Holds a 128-bit time-ordered identifier in two longs. high carries a 56-bit seconds timestamp
 * and the upper byte of a 16-bit fraction of a second; low carries the fraction's lower byte, a
 * 24-bit counter, an 8-bit type and a 24-bit variant. generate fills these from a shared Timestamp
 * under a lock, and fromParts from given values. toText and the string constructor convert to and
 * from a 36-character dashed hex form, and ordering reads only the time and counter bits.
 */
package com.elvovex.lib.suid;

import com.elvovex.lib.time.DateTime;
import com.elvovex.lib.time.Timestamp;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Suid class. This class represents a sequential unique identifier built from a timestamp,
 * a counter, a type and a variant.
 */
public final class Suid implements Comparable {

	/**
	 * Serializer for this class.
	 */
	public static final ObjectSerializer SERIALIZER = new SuidSerializer();

	// ---------------------------------------------------------------------------------------
	
	// shared time state
	private static final Timestamp timeState = new Timestamp();
	/**
	 * Used by create; generate locks timeState around its use.
	 */
	private static final SuidSource source = SuidSource.createDefault();

	// default values
	public static final ByteValue DEFAULT_TYPE = ByteValue.ZERO;
	public static final NodeId DEFAULT_VARIANT = NodeId.ZERO;

	public static Suid createDefault() {
		return create(DEFAULT_TYPE, DEFAULT_VARIANT);
	}
	
	public static Suid create(ByteValue type, NodeId variant){
		return generate(type, variant, source);
	}
	
	public static Suid generate(ByteValue type, NodeId variant, SuidSource source) {
		long timestamp = 0, micros = 0, counter = 0;
		
		// get singular adjusted timestamp and counter
		synchronized (timeState) {
			// All three values are read under the same lock as the adjust call, so concurrent
			// generate calls never mix values from two adjustments.
			source.source.adjust(timeState);
			timestamp = timeState.seconds;
			micros = timeState.micros;
			counter  = timeState.sequence;
		}
		// The timestamp must fit 56 bits because it is shifted left by 8 into high.
		if ((timestamp & 0xff00000000000000L) != 0) throw new RuntimeException("Illegal Year: " + new DateTime(timestamp));
		
		// Scales microseconds 0-999999 onto 0-65535. Example: 500000 gives 32767500000 / 999999 =
		// 32767, which is 0x7FFF, so 0x7F goes into high and 0xFF into the top byte of low.
		long t = ((micros * 65535) / 999999) & 0x00000000000000ffffL;
		long high = (timestamp << 8) | ((t >>> 8) & 0x00000000000000ffL);
		// Only the low 24 bits of counter and variant and the low 8 bits of type are kept.
		long low = (t << 56) & 0xff00000000000000L | ((counter & 0x0000000000ffffffL) << 32) | ((type.getValue() & 0xffL) << 24) | (variant.getValue() & 0x0000000000ffffffL);
		
		return new Suid(high, low);
	}

	public static Suid fromTimestampDefault(long timestamp) {
		return fromTimestamp(timestamp, DEFAULT_TYPE, DEFAULT_VARIANT);
	}
	
	public static Suid fromTimestamp(long timestamp, ByteValue type, NodeId variant){
		return fromParts(timestamp, 0, 0, type, variant);
	}
	
	/**
	 * Unlike generate, this throws IllegalArgumentException for a timestamp over 56 bits, a
	 * fraction over 16 bits or a counter over 24 bits.
	 */
	public static Suid fromParts(long timestamp, int timestampFraction, int counter, ByteValue type, NodeId variant){
		if((timestamp & 0xff00000000000000L) != 0) throw new IllegalArgumentException("timestamp is invalid.");
        if((timestampFraction & 0xffff0000) != 0) throw new IllegalArgumentException("timestampFraction is invalid.");
        if((counter & 0xff000000) != 0) throw new IllegalArgumentException("counter is invalid.");
        
        long low = (((long) timestampFraction) << 56) & 0xff00000000000000L
                | (((long) counter) & 0xffffffffL) << 32
                | (type.getValue() & 0xffL) << 24
                | variant.getValue() & 0xffffffL;
		
        long high = ((timestamp << 8) & 0xffffffffffffff00L)
                | (((long) timestampFraction >>> 8) & 0xffL);
        
        return new Suid(high, low);
    }
	
	public static int textLength() {
		return 36;
	}
	
	// ---------------------------------------------------------------------------------------
	
	long high;
	long low;
	
	public Suid(long high, long low) {
		this.high = high;
		this.low = low;
	}
	
	/**
	 * Parses the toText layout: exactly 36 characters, dashes at 10, 15, 20 and 27, and hex digits
	 * in either case; anything else throws NumberFormatException.
	 */
	public Suid(String text){
		//check null
		if(text == null) throw new NumberFormatException("SUID input string cannot be null");
		
		//check length
		if(text.length() != textLength()) throw new NumberFormatException("SUID has to be represented by the standard 36-char representation");

		long most = 0;
        long least = 0;
		int byteValue, shift = 0;
		char c;
        // Each pass reads two hex digits as one byte, so i moves by two and lands on each dash
        // position. The 16 bytes fill high first, then low.
        for(int i = 0; i < textLength(); i++){
            switch(i){
	            case 10: case 15: case 20: case 27:
	                if(text.charAt(i) != '-') throw new NumberFormatException("SUID has to be represented by the standard 36-char representation");
	                i++;
	                break;
            }
            
            c = text.charAt(i);
            if(c >= '0' && c <= '9'){
            	byteValue = c - '0';
            }else if(c >= 'a' && c <= 'f'){
            	byteValue = c - 'a' + 10;
            }else if(c >= 'A' && c <= 'F'){
                byteValue = c - 'A' + 10;
            }else{
            	throw new NumberFormatException("Non-hex character at #" + i + ": '" + c + "' (value 0x" + Integer.toHexString(c) + ")");
            }
            
            byteValue <<= 4;
            c = text.charAt(++i);
            if(c >= '0' && c <= '9'){
            	byteValue |= c - '0';
            }else if(c >= 'a' && c <= 'f'){
            	byteValue |= c - 'a' + 10;
            }else if(c >= 'A' && c <= 'F'){
            	byteValue |= c - 'A' + 10;
            }else{
            	throw new NumberFormatException("Non-hex character at #" + i + ": '" + c + "' (value 0x" + Integer.toHexString(c) + ")");
            }
            
            if(shift < 8){
                most = (most << 8) | byteValue;
            }else{
                least = (least << 8) | byteValue;
            }
            shift++;
        }
        this.high = most;
        this.low = least;
	}

	public long getLow(){
		return low;
	}

	public long getHigh(){
		return high;
	}

	public DateTime getTime() {
		return new DateTime(getTimestamp());
	}
	
	/**
	 * Seconds only; the fraction byte is shifted out.
	 */
	public long getTimestamp() {
		return high >>> 8;
	}

	public ByteValue getType(){
		return ByteValue.of((byte)((low >>> 24) & 0x00ffL));
	}
	
	/**
	 * Hex groups of 10, 4, 4, 6 and 8 digits: the timestamp's upper 40 bits, its lower 16 bits,
	 * both fraction bytes, the counter, then type and variant together.
	 */
	public String toText(){
        return toHex(high >> 24, 10) + "-" + toHex(high >> 8, 4) + "-" + toHex(high, 2) + toHex(low >> 56, 2) + "-" + toHex(low >> 32, 6) + "-" + toHex(low, 8);
	}
	
	/**
	 * Zero-padded hex of the low digits; higher bits are dropped.
	 */
	private static String toHex(long v, int digits) {
		long mask = 1;
		mask = mask << 4 * digits;
		v = (v & mask - 1) | mask;
		return Long.toHexString(v).substring(1);
	}
	
	/**
	 * Compares high as a signed long, then the fraction byte and counter in low; type and variant
	 * are not read.
	 */
	public boolean isAfter(Suid other) {
		return (this.high > other.high) || (this.high == other.high && (this.low >>> 32) > (other.low >>> 32));
	}
	
	
	// ---------------------------------------------------------------------------------------
	
	
	@Override
	public final int compareTo(Object object) {
		int result = -1;
		if ((object != null) && (object instanceof Suid)) {
			Suid other = (Suid) object;
			// Gives 0 when neither isAfter the other, even where equals is false.
			if (this.isAfter(other)) result = 1;
			else if (other.isAfter(this)) result = -1;
			else result = 0;
		}
		return result;
	}
	
	@Override
	public int hashCode() {
		return (int) (high ^ (high >>> 32) ^ (low ^ (low >>> 32)));
	}
	
	@Override
	public boolean equals(Object object) {
		boolean result = false;
		if ((object != null) && (object instanceof Suid)) {
			Suid other = (Suid) object;
			if ((high == other.high) && (low == other.low)) result = true;
		}
		return result;
	}

	@Override
	public String toString() {
		return toText();
	}
}
