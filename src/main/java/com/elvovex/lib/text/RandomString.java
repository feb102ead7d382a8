/*
 * Builds fixed-length strings by picking each character independently from a charset with a
 * RandomSource. Instances hold the charset, length and source, while the static methods take them
 * as arguments. One shared SeededRandom serves the two-argument constructor and static generate.
 * Each digitsN constant is a preset instance of length N over the decimal digits.
 */
package com.elvovex.lib.text;

import com.elvovex.lib.math.random.RandomSource;
import com.elvovex.lib.math.random.SeededRandom;

/** Produces random strings from the given character set. */
public class RandomString implements Generator {

    /**
     * Must stay above the digits constants, since static fields initialize in textual order and
     * their constructor passes this field as the source.
     */
    private static final SeededRandom random = SeededRandom.createSeeded();
    
    // predefined known types
    public static final RandomString digits1 = new RandomString("0123456789", 1);
    public static final RandomString digits2 = new RandomString("0123456789", 2);
    public static final RandomString digits3 = new RandomString("0123456789", 3);
    public static final RandomString digits4 = new RandomString("0123456789", 4);
     public static final RandomString digits5 = new RandomString("0123456789", 5);
   public static final RandomString digits6 = new RandomString("0123456789", 6);

    /** Characters to choose from. */
    private String charset;

    /** Length of generated String. */
    private int length;

    /** Random source to use. */
    private RandomSource source;

    public RandomString(String chars, int length) {
        this(chars, length, random);
    }

    public RandomString(String chars, int length, RandomSource source) {
        this.charset = chars;
        this.length = length;
        this.source = source;
    }

    public String generate() {
        return generateFrom(charset, length, source);
    }

    public static String generate(String chars, int length) {
        return generateFrom(chars, length, random);
    }

    /**
     * Each position draws an index with nextInt over the charset length; for example, chars
     * "0123456789", length 3 and draws 4, 0, 9 give "409". A length of zero or less skips the loop
     * and returns an empty string.
     */
    public static String generateFrom(String chars, int length, RandomSource source){
        StringBuilder string = new StringBuilder();

        for (int index = 0; index < length; index++){
            int ranIndex = source.nextInt(chars.length());
            string.append(chars.charAt(ranIndex));
        }

        return string.toString();
    }

}
