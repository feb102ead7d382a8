package com.elvovex.lib.text;

import com.elvovex.lib.math.ArrayUtil;
import com.elvovex.lib.math.MathUtil;

import java.util.regex.Pattern;

/**
 * Utility text operations
 */
public final class TextUtil {
	
	/** An ellipsis "…" character. */
	private static final String ellipsis = String.valueOf('\u2026');

	/** A regular expression pattern to split string by white space. Created when needed. */
	private static Pattern whitespacePattern = null;
	
	/** A regular expression pattern to split string by new line. Created when needed. */
	private static Pattern newlinePattern = null;

	/** @return true if the given character is a space " ". */
	public static boolean isSpace(char character) {
		// Only U+0020 counts, not tabs or other whitespace.
		return (character == ' ');
	}

	/** @return true if the given character is a digit. */
	public static boolean isDigit(char character) {
		return ("0123456789".indexOf(character) >= 0);
	}
	
	/** @return true if the first text contains the 2nd case insensitive.  */
	public static boolean contains(final CharSequence text1, final CharSequence text2) {
		boolean result = false;
		if (text1 == null) {
			// Two nulls count as a match, but a null text with a non-null search does not.
			result = (text2 == null);
		} else if (text2 == null || text2.length() > text1.length()) {
			// nothing to be found
		} else {
			// The last start position is text1.length - text2.length, and an empty text2 matches
			// at 0. Only A-Z is folded.
			for (int index = 0; index < (text1.length() - text2.length() + 1); index++) {
				boolean found = true;
				for (int index2 = 0; index2 < text2.length(); index2++) {
					if (toLowerChar(text1.charAt(index + index2)) != toLowerChar(text2.charAt(index2))) {
						found = false;
						break;
					}
				}
				if (found) {
					result = true;
					break;
				}
			}
		}
		return result;
	}
	
	/** Convert a character to its lower case counterpart. */
	public static char toLowerChar(char character) {
		final int index = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(character);
		if (index >= 0) {
			return "abcdefghijklmnopqrstuvwxyz".charAt(index);
		} else { // default of simply keeping the character...
			return character;
		}
	}
	
	/** Convert a string to its lower case counterpart (A-Z only). */
	public static String toLowerCase(String string) {
		// The array is created lazily on the first uppercase letter, so a string with nothing to
		// change is returned as the same instance.
		char[] result = null;
		if (string != null) {
			for (int index = 0; index < string.length(); index++) {
				final int lowerIndex = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(string.charAt(index));
				if (lowerIndex >= 0) {
					if (result == null) {
						result = new char[string.length()];
						for (int index2 = 0; index2 < index; index2++) {
							result[index2] = string.charAt(index2);
						}	
					}
					result[index] = "abcdefghijklmnopqrstuvwxyz".charAt(lowerIndex);
				} else if (result != null) {
					result[index] = string.charAt(index);
				}
			}	
		}
		return (result == null ? string : new String(result));
	}

	/** @return true if not a lower case character (a-z). */
	public static boolean isNotLowerChar(char character) {		
		// Any character outside a-z counts as "not lower", including digits and non-ASCII letters.
		return (toUpperChar(character) == character);
	}
	
	/** Convert a character to its upper case counterpart. */
	public static char toUpperChar(char character) { 
		final int index = "abcdefghijklmnopqrstuvwxyz".indexOf(character);
		if (index >= 0) {
			return "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(index);
		} else { // default of simply keeping the character...
			return character;
		}		
	}
	
	/** Convert a string to its upper case counterpart (a-z only). */
	public static String toUpperCase(String string) { 
		// The same lazy copy is used as in toLowerCase, so unchanged input is returned as-is.
		char[] result = null;
		if (string != null) {
			for (int index = 0; index < string.length(); index++) {
				final int lowerIndex = "abcdefghijklmnopqrstuvwxyz".indexOf(string.charAt(index));
				if (lowerIndex >= 0) {
					if (result == null) {
						result = new char[string.length()];
						for (int index2 = 0; index2 < index; index2++) {
							result[index2] = string.charAt(index2);
						}	
					}
					result[index] = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(lowerIndex);
				} else if (result != null) {
					result[index] = string.charAt(index);
				}
			}	
		}
		return (result == null ? string : new String(result));
	}

    /** Capitalize the first character of the given string. */
    public static String capitalize(final String string) {
        String result;

        if (string != null) {
            if (string.length() < 1 || isNotLowerChar(string.charAt(0))) {
                result = string;
            } else {
                result = toUpperChar(string.charAt(0)) + string.substring(1);
            }
        } else {
            result = null;
        }

        return result;
    }
	
    /** @return a string of repeated characters. */
    public static String repeatChar(char ch, int times) {
        // A negative times makes the array constructor throw NegativeArraySizeException.
        char[] result = new char[times];
        for (int index = 0; index < times; index++) {
            result[index] = ch;
        }
        return String.valueOf(result);
    }

    /** @return the given string repeated the given number of times. */
    public static String repeat(String string, int times) {
        // The product can overflow int for large inputs.
        final char[] result = new char[string.length() * times];
        int pos = 0;
        for (int index = 0; index < times; index++) {
        		for (int index2 = 0; index2 < string.length(); index2++) {
        			result[pos] = string.charAt(index2);
        			pos++;
        		}
        }
        return String.valueOf(result);
    }

    /** @return a string representing the number padded with zeros (0) to the given width. */
    public static String padNumber(long number, int width) {
    	String result;
    	if (number >= 0) {
    		result = String.valueOf(number);
    		result = padLeft(result, width, '0');
    	} else {
    		// For negative numbers the sign is placed before the padding, so (-5, 4) gives "-005".
    		// Long.MIN_VALUE stays negative after negation.
    		result = String.valueOf(-number);
    		result = "-"+padLeft(result, width - 1, '0');
    	}
    	return result;
    }

    private static String padLeft(String string, int width, char ch) {
    	String result = string;
        // This builds a new string each iteration, which is quadratic in the padding width.
        while (result.length() < width) {
        	result = ch + result;
        }	
        return result;
    }
    
    /** @return a string with a space between characters. */
    public static String spaceBetween(CharSequence text) {
    	String result;
    	if (text == null) {
    		result = null;
    	} else if (text.length() <= 1) {
    		result = text.toString();
    	} else {
    		// Capacity is exactly n characters plus n-1 spaces.
    		StringBuilder builder = new StringBuilder(text.length() * 2 - 1);
    		builder.append(text.charAt(0));
    		for (int index = 1; index < text.length(); index++) {
    			builder.append(' ');
    			builder.append(text.charAt(index));
    		}
    		result = builder.toString();
    	}
    	return result;
    }
    
    /** @return a escaped string for usage in a tokenized string. */
    public static String escape(String string, String characters, String escapeChar) {
    		if (characters.indexOf(escapeChar) >= 0) {
    			throw new IllegalArgumentException("Escape character '"+escapeChar+"' found in delimiter list.");
    		}
    		String result = string;
    		// Escape characters are doubled first; otherwise the escapes added in the next step
    		// would be doubled too.
    		result = result.replace(escapeChar, escapeChar+escapeChar);
        for (int index = 0; index < characters.length(); index++) {
        		char ch = characters.charAt(index);
            result = result.replace(String.valueOf(ch), escapeChar+ch);
        }
        return result;
    }
    
    /** @return a unescaped string for usage in a tokenized string. */
    public static String unescape(String string, String characters, String escapeChar) {
		// This check keeps an escaped delimiter distinct from an escaped escape character.
		if (characters.indexOf(escapeChar) >= 0) {
			throw new IllegalArgumentException("Escape character '"+escapeChar+"' found in delimiter list.");
		}
        String result = string;
        for (int index = 0; index < characters.length(); index++) {
        		char ch = characters.charAt(index);
            result = result.replace(escapeChar+ch, String.valueOf(ch));
        }
        // Doubled escapes are collapsed last, after delimiters, mirroring escape in reverse.
        result = result.replace(escapeChar+escapeChar, escapeChar);
        return result;
    }

    /** Truncates the contents of the String to the given length. If more than the given length the
     * string will have an ellipsis "…" applied to the end.
     */
    public static String truncate(String string, int maxSize) {
    	return truncateWith(string, maxSize, ellipsis);
    }
	
    /** Truncates the contents of the String to the given length. If more than the given length the
     * string will have the given postfix applied to the end.
     */
    public static String truncateWith(String string, int maxSize, String postfix) {
    	String result;
    	if (string == null) {
    		result = null;
    	} else if (string.length() > maxSize) {
    		// The postfix counts toward maxSize, so ("abcdef", 4, "…") gives "abc…". If the
    		// postfix is longer than maxSize, only the postfix is returned, which can exceed
    		// maxSize.
    		int size = maxSize - postfix.length();
    		if (size < 0) {
    			size = 0;
    		}
    		result = string.substring(0, size) + postfix;
    	} else {
    		result = string;
    	}
    	return result;
    }
    
	/** Will count for the occurrence of char. */
	public static int countChar(CharSequence string, char ch) {
		int result = 0;
		if (string != null) {
			for (int index = 0; index < string.length(); index++) {
				if (string.charAt(index) == ch) {
					result++;
				}
			}
		}
		return result;
	}

	/**
	 * Counts the number of words separated by various types of spaces (illegal or not) in sequence of characters. 
	 * 
	 * @param charSequence the input sequence.
	 */	
	public static int countWords(CharSequence charSequence) {
		int result = 0;
		if (charSequence != null) {
            boolean space = true;
			for (int index = 0; index < charSequence.length(); index++) {
    			char ch = charSequence.charAt(index);
    			// This set covers ASCII controls, newline, and U+2000 to U+200B. It does not
    			// include the no-break space.
    			if (" \r\t\f\b\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200A\u200B\n".indexOf(ch) >= 0) {
    				space = true;
    			} else {
    				if (space) {
    					result++;
    				}
    				space = false;
    			}
			}
		}
		return result;
	}

	/** Returns the index within this string of the first occurrence of the specified substring, starting at the given position. */
	public static int indexOfFrom(String string, String searchString, int fromIndex) {
		if (string == null || searchString == null) {
			return -1;
		}
		return string.indexOf(searchString, fromIndex);
	}
    
	/**
	 * Returns the index within this string of the first occurrence of any of the given char selection characters.
	 * If no such value of <tt>selection</tt> occurs in this string, then <tt>-1</tt> is returned. 
	 */
	public static int indexOfAnyChar(CharSequence string, CharSequence selection) {
		return indexOfAnyCharFrom(string, selection, 0);
	}
	
	/**
	 * Returns the index within this string of the first occurrence of any of the given char selection characters,
	 * starting the search at the specified <tt>fromIndex</tt>. If no such value of <tt>selection</tt> occurs
	 * in this string at position <tt>fromIndex</tt> or later, then <tt>-1</tt> is returned. 
	 */
	public static int indexOfAnyCharFrom(CharSequence string, CharSequence selection, int fromIndex) {
		if (string == null || selection == null) return -1;
		// A negative fromIndex is clamped to 0.
		for (int index = MathUtil.max(0,fromIndex), max = string.length(); index < max; index++) {
			char ch = string.charAt(index);
			for (int index2 = 0; index2 < selection.length(); index2++) {
				if (ch == selection.charAt(index2)) {
					return index;
				}
			}
		}
		return -1;
	}

	/** Returns the last index of any of the selection characters at or before the given index. */	
	public static int lastIndexOfAnyCharBefore(CharSequence charSequence, CharSequence selection, int endIndex) {
        if (charSequence == null || selection == null) return -1;
        
        // endIndex is capped at the last valid position, and a negative value returns -1.
        for (int pos = MathUtil.min(endIndex, charSequence.length()-1); pos >= 0; pos--) {
            char ch = charSequence.charAt(pos);
            for (int index = 0; index < selection.length(); index++) {
                if (ch == selection.charAt(index)) {
                    return pos;
                }
            }
        }
        return -1;
    }

    /** @return like indexOf() only the length of the text if not found. */
    public static int indexOfOrLength(String text, String key) {
    	return indexOfOrLengthFrom(text, key, 0);
    }
    
    /** @return like indexOfFrom() only the length of the text if not found. */
    public static int indexOfOrLengthFrom(String text, String key, int fromIndex) {
    	int found = indexOfFrom(text, key, fromIndex);
    	final int result;
    	if (found == -1) {
    		if (text != null) {
    			result = text.length();
    		} else {
    			// Unlike indexOfOrLengthAny, a null text gives -1 here rather than 0.
    			result = -1;
    		}
    	} else {
    		result = found;
    	}
    	return result;
    }

    /** @return like indexOfAnyCharFrom() only the length of the text (0 if none) if not found. */
    public static int indexOfOrLengthAny(CharSequence charSequence, CharSequence selection, int fromIndex) {
    	int found = indexOfAnyCharFrom(charSequence, selection, fromIndex);
    	int result;
    	if (found == -1) {
    		if (charSequence != null) {
        			result = charSequence.length();
        		} else {
        			result = 0;
        		}
    	} else {
    		result = found;
    	}
    	return result;
	}

	/**
	 * Returns the index within this string of the first occurrence of the given char selection.
	 * If no such char occurs in this string, then the length of the string is returned,
	 * or <tt>-1</tt> if the string is null. 
	 */
	public static int indexOfChar(final CharSequence string, final char character) {
		return indexOfCharFrom(string, character, 0);
	}
	
	/**
	 * Returns the index within this string of the first occurrence of the given character,
	 * starting the search at the specified <tt>fromIndex</tt>. If no such char occurs
	 * in this string at position <tt>fromIndex</tt> or later, then the length of the string
	 * is returned, or <tt>-1</tt> if the string is null. 
	 */
	public static int indexOfCharFrom(final CharSequence string, final char character, final int fromIndex) {
		int result;
		if (string == null) {
			result = -1;
		} else {
			final int max = string.length();
			result = max;
			// fromIndex is not clamped, so a negative value throws from charAt.
			for (int index = fromIndex; index < max; index++) {
				if (string.charAt(index) == character) {
					result = index;
					break;
				}
			}
		}
		return result;
	}
    
    /** Returns the last index of any of the characters in the given key. */
    public static int lastIndexOfAnyChar(final CharSequence string, final String key) {
    	return lastIndexOfStringBefore(string, key, (string != null ? string.length()-1 : 0));
    }

    /** @return the last index of any of the characters in the key at or before the given position. */
    public static int lastIndexOfStringBefore(final CharSequence string, final String key, final int fromIndex) {
    		return lastIndexOfAnyCharBefore(string, key, fromIndex);
    }
    
    /**
     * Split the words delimited by whitespace.
     * @param  text the text to split into words
     * @return an array of words.
     */
    public static String[] splitWords(String text) {
        String[] result;

        if(text != null) {
            text = text.trim();
            if (text.length() == 0) {
                result = ArrayUtil.EMPTY_STRINGS;
            } else {
                // Lazy initialisation without synchronisation means concurrent callers may each
                // compile the pattern, which is harmless beyond the extra work.
                if (whitespacePattern == null) {
                    whitespacePattern = Pattern.compile("\\s+");
                }
                result = whitespacePattern.split(text);
            }
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Split the text into string lines delimited by \r\n or \n.
     */
    public static String[] splitLines(String text) {
        String[] result;

        if(text != null) {
            if(newlinePattern == null) {
                newlinePattern = Pattern.compile("\\r?\\n");
            }

            // A limit of -1 keeps trailing empty lines, so "a\n" gives ["a", ""].
            result = newlinePattern.split(text, -1);
        } else {
            result = null;
        }
        return result;
    }
    
    /**
     * Split with a single character (char).
     */
    public static String[] splitChar(String text, char ch) {
    	return splitString(text, String.valueOf(ch));
    }
    
    /**
     * Split with a string.
     */
    public static String[] splitString(String text, String string) {
    	String[] result;
    	if (text != null) {
    		// The separator is quoted, so it is matched literally. String.split drops trailing
    		// empty pieces, unlike splitLines.
    		result = text.split(Pattern.quote(string));
    	} else {
    		result = null;
    	}
    	return result;
    }

}
