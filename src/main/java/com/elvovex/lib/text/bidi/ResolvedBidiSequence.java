package com.elvovex.lib.text.bidi;

import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.markup.CharAttributes;
import com.elvovex.lib.text.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * After configure, runDirections and levels hold one entry per consumed char. Every branch below
 * adds exactly one entry for each char it advances past.
 */
public final class ResolvedBidiSequence implements BidiSequence {
	
	private TextSequence text;
	private TextDirection direction;
	private boolean mirrored;
	private List runDirections;
	private List levels;
	
	/**
	 * Creates a bidi resolver which can be reconfigured with a separate call to configure.
	 * @param initialCapacity the initial number of characters prepared and reserved 
	 */
	public ResolvedBidiSequence(int initialCapacity) {
		// Both lists are reused across configure calls and cleared in resolve.
		runDirections = new ArrayList(initialCapacity);
		levels = new ArrayList(initialCapacity);
	}

	/**
	 * Reconfigures the text sequence with a new text, flow and mark settings.
	 * 
	 * @param text the text to resolve.
	 * @param mirrored true to strip directionality marks, false to show them as symbols.
	 * @param flow the text flow/alignment for controlling the main text direction.
	 */
	public void configure(TextSequence text, boolean mirrored, Alignment flow) {
		this.text = text;
		this.mirrored = mirrored;
		this.resolve(flow);
	}
		
	public int length() {
		return text.length();
	}

	public char charAt(int index) {
		char ch = text.charAt(index);
		// Paired brackets and the comparison signs are swapped inside R2L runs, so '(' shown in
		// such a run reads as opening once drawn right to left.
		if (getDirectionAt(index) == TextDirection.R2L) {
			switch (ch) {
			case '(':
				return ')';
			case ')':
				return '(';
			case '<':
				return '>';
			case '>':
				return '<';
			case '[':
				return ']';
			case ']':
				return '[';
			case '{':
				return '}';
			case '}':
				return '{';
			case '\u2264':
				return '\u2265';
			case '\u2265':
				return '\u2264';
			default:
				// other symbols are not swapped
				break;
			}
		}
		// Mirroring is applied first, then mark handling; mark chars are never among the swapped
		// pairs, so the order does not change the result.
		return mirrored ? 
			BidiMarks.stripMark(ch) :
			BidiMarks.mapToIcon(ch);
	}
	
	public CharSequence subSequence(int start, int end) {
		return subText(start, end);
	}

	public CharAttributes attributesAt(int index) {
		return text.attributesAt(index);
	}

	public TextDirection getDirection() {
		return direction;
	}

	public TextDirection getDirectionAt(int index) {
		return (TextDirection) runDirections.get(index);
	}

	public int getLevelAt(int index) {
		return ((Integer) levels.get(index)).intValue();
	}
	
	public BidiSequence subText(int start, int end) {
		throw new RuntimeException("Not implemented.");
	}
	
	public String toString() {
		return text.toString();
	}
	
	private void resolve(Alignment flow) {
		runDirections.clear();
		levels.clear();
		
		// The paragraph direction comes from the first directional char, or from the flow when
		// none is found. Every line is then resolved against it at level 0.
		this.direction = TextDirection.detect(text, flow);
		int start = 0;
		while (start < text.length()) {
			int end = TextUtil.indexOfCharFrom(text, '\n', start);
			int pos = start + resolveRuns(direction, 0, start, end);
			while (pos < end) {
				// an unmatched pop mark stays in the paragraph run
				runDirections.add(direction);
				levels.add(Integer.valueOf(0));
				pos = pos + 1 + resolveRuns(direction, 0, pos + 1, end);
			}
			// consume line feed
			runDirections.add(direction);
			levels.add(Integer.valueOf(0));
			// next start position
			start = end + 1;
		}
	}
	
	// finds uninterrupted runs when not encountering a new bidi status
	private int resolveRuns(TextDirection parentDir, int parentLevel, int start, int end) {
		int count = 0;
		while (start < end) {
			CharCategory cat = CharCategory.categoryOf(text.charAt(start)); 
			switch (cat) {
			case BIDI_PUT_L2R:
			case BIDI_PUT_R2L:
				// the directionality character belongs to the parent run
				{
					runDirections.add(parentDir);
					levels.add(Integer.valueOf(parentLevel));
					count++; start++;
				}
				// determine new start position and count of characters
				{		
					// determine the run level
					int runLevel = parentLevel + (parentDir == cat.getDirection() ? 0 : 1);
					int runCount = resolveRuns(cat.getDirection(), runLevel, start, end);
					start += runCount;
					count += runCount;
				}
				// the closing character belongs to the parent run
				if (start < end) {
					runDirections.add(parentDir);
					levels.add(Integer.valueOf(parentLevel));
					count++; start++;
				}
				break;
			case BIDI_POP:
				// pop here and higher up
				return count;
			case TEXT_ABC_L2R:
			case TEXT_ABC_R2L:
				if (parentDir == cat.getDirection()) {
					// just add single alphabet
					runDirections.add(parentDir);
					levels.add(Integer.valueOf(parentLevel));
					count++; start++;
				} else {
					// add run of alphabet
					int charCount = resolveLetters(cat.getDirection(), parentLevel + 1, start, end);
					start += charCount; count += charCount;
				}
				break;
			case TEXT_NUM:
				// digits use the default direction
				if (parentDir == CharCategory.DEFAULT_DIRECTION) {
					// just add single digit
					runDirections.add(CharCategory.DEFAULT_DIRECTION);
					levels.add(Integer.valueOf(parentLevel));
					count++; start++;
				} else {
					// add digits (as long as preceding punctuation)
					int charCount = resolveDigits(parentLevel + 1, start, end);
					start += charCount; count += charCount;
				}
				break;
			case TEXT:
			case ICON:
			case NONE:
				// added to the parent run
				runDirections.add(parentDir);
				levels.add(Integer.valueOf(parentLevel));
				count++; start++;
				break;
			default:
				throw new RuntimeException("Category not found: " + cat);
			}
		}
		return count;
	}

	/**
	 * Two passes are used. The first finds pos, just past the last letter of direction dir before
	 * a letter of the other direction or a bidi control. The second assigns everything up to pos
	 * to the run. For example, in an L2R line, "אב, גד." gives a run covering "אב, גד", while the
	 * final '.' stays in the parent run.
	 */
	private int resolveLetters(TextDirection dir, int level, int start, int end) {
		int count = 0;
		int pos = start + 1;
		
		// resolve run of preceding letters
		{
			// find end-position of letter-run
			int i = pos;
			boolean isStop = false;
			while (i < end) {			
				CharCategory cat = CharCategory.categoryOf(text.charAt(i));
				switch (cat) {
				case TEXT_ABC_L2R:
				case TEXT_ABC_R2L:
					// extend the run with letters of the same direction
					if (dir == cat.getDirection()) {
						pos = i + 1;
					} else {
						isStop = true;
					}
					break;
				case BIDI_PUT_L2R:
				case BIDI_PUT_R2L:
				case BIDI_POP:
					// done finding letters we can treat as run
					isStop = true;
				case TEXT_NUM:
				case TEXT:
				case ICON:
				case NONE:
					break;
				default:
					throw new RuntimeException("Category not found: " + cat);
				}
				if (!isStop) {
					// continue to the next character
					i++;
				} else {
					// run finder terminated
					break;
				}
			}
		}
		
		// find actual letter-run
		while (start < pos) {
			CharCategory cat = CharCategory.categoryOf(text.charAt(start));
			switch (cat) {
			case TEXT_ABC_L2R:
			case TEXT_ABC_R2L:
				// count this alphabet character in
				runDirections.add(dir);
				levels.add(Integer.valueOf(level));
				count++; start++;
				break;
			case TEXT_NUM:
				// digits use the default direction
				if (dir == CharCategory.DEFAULT_DIRECTION) {
					// just add single digit
					runDirections.add(CharCategory.DEFAULT_DIRECTION);
					levels.add(Integer.valueOf(level));
					count++; start++;
				} else {
					// add digits (as long as preceding punctuation)
					int charCount = resolveDigits(level + 1, start, pos);
					start += charCount; count += charCount;
				}
				break;
			case BIDI_PUT_L2R:
			case BIDI_PUT_R2L:
			case BIDI_POP:
				// count non-letter in
			case TEXT:
			case ICON:
			case NONE:
				runDirections.add(dir);
				levels.add(Integer.valueOf(level));
				count++; start++;
				break;
			default:
				throw new RuntimeException("Category not found: " + cat);
			}
		}
		
		return count;
	}
	
	/**
	 * Takes digits plus any single punctuation char that sits between two digits. For example,
	 * "1,000" or "3.5" is one L2R run, while the trailing '.' in "42." is not included. Returns 0
	 * when the first char is not a digit or such a pair.
	 */
	private int resolveDigits(int level, int start, int end) {
		int count = 0;
		final TextDirection DIGIT_DIR = CharCategory.DEFAULT_DIRECTION;
		while (start < end) {
			CharCategory cat = CharCategory.categoryOf(text.charAt(start));
			switch (cat) {
			case BIDI_PUT_L2R:
			case BIDI_PUT_R2L:
			case BIDI_POP:
				// letter from beginning or middle
			case TEXT_ABC_L2R:
			case TEXT_ABC_R2L:
				// non-digit/text/icon/END
			case ICON:
			case NONE:
				// done
				return count;
			case TEXT_NUM:
				// step to the next one to see punctuation
				runDirections.add(DIGIT_DIR);
				levels.add(Integer.valueOf(level));
				count++; 
				start++;
				break;
			case TEXT:
				// Looking one char ahead keeps a trailing comma or period in the parent run.
				if (start + 1 < end &&
						CharCategory.categoryOf(text.charAt(start + 1)) == CharCategory.TEXT_NUM) {
					// add punctuation
					runDirections.add(DIGIT_DIR);
					levels.add(Integer.valueOf(level));
					count++;
					// add digit following punctuation
					runDirections.add(DIGIT_DIR);
					levels.add(Integer.valueOf(level));
					start += 2;
					count++;
				} else {
					return count;
				}
				break;
			default:
				throw new RuntimeException("Category not found: " + cat);
			}
		}
		return count;
	}
	
}
