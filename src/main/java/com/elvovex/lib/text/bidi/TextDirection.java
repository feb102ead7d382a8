package com.elvovex.lib.text.bidi;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.country.Language;
import com.elvovex.lib.font.Alignment;

/**
 * Represents left-to-right and right-to-left text direction.
 */
public enum TextDirection {
	
	L2R("L2R", "LTR"),
	R2L("R2L", "RTL");
	
	private static final TextDirection[] ALL = TextDirection.values();
	
	/**
	 * Matches against the code ("L2R"/"R2L"), not the label ("LTR"/"RTL"); unknown or null codes
	 * yield null.
	 */
	public static TextDirection forCode(String code) {
		if (code != null) {
			for (int i = 0; i < all().length; i++) {
				if (code.equals(all()[i].getCode())) {
					return all()[i];
				}
			}
			return null;
		} else {
			return null;
		}
	}	
	
	public static TextDirection[] all() {
		return ALL;
	}
	
	private String code;
	private String label;
	
	private TextDirection(String code, String label) {
		this.code = code;
		this.label = label;
	}
	
	/**
	 * @return the id or code
	 */
	public String getCode() {
		return code;
	}
	
	/**
	 * Gets the label text for this object.
	 * @return the label text
	 */
	public String getLabel() {
		return label;
	}
	
	/**
	 * A null alignment means "no preference": the global override from DirectionDefaults wins,
	 * else the app language decides, and anything unknown falls back to L2R.
	 */
	public static TextDirection fromFlow(Alignment alignment) {
		TextDirection direction;
		if (alignment != null) {
			switch (alignment) {
			case NATURAL:
				// use default or app-locale
				direction = fromFlow(null);
				break;
			case NATURAL_OPPOSITE:
				// use default or app-locale flipped
				direction = fromFlow(null) == L2R ? R2L : L2R;
				break;
			case POPULAR:
				direction = L2R;
				break;
			case POPULAR_OPPOSITE:
				direction = R2L;
				break;
			case CENTRED:
				// use default or app-locale
				direction = fromFlow(null);
				break;
			default:
				throw new RuntimeException("Flow not implemented: " + alignment);
			}
		} else {
			// getDefault is read twice; if another thread clears it in between, the result can be
			// null.
			if (DirectionDefaults.getDefault() != null) {
				// use override/default
				direction = DirectionDefaults.getDefault();
			} else {	
				// use app-locale
				Language language = LocaleSettings.get().getLanguage();
				if (language == null) {
					direction = L2R;
				} else {
					switch (language) {
					// Only these languages are treated as right-to-left; any other language,
					// including a missing one, gives L2R.
					case AR: case FA: case UR: case HE: case YI:
						direction = R2L;
						break;
					default:
						direction = L2R;
					}
				}
			}
		}
		return direction;
	}

	public static TextDirection fromText(CharSequence text) {
		return TextDirection.detect(text, (Alignment) null);
	}
	
	public static TextDirection detect(CharSequence text, Alignment flow) {
		return detectOrDefault(text, fromFlow(flow));
	}
	
	// the direction of the first directional character, else the given direction
	private static TextDirection detectOrDefault(CharSequence text, TextDirection direction) {
		if (text != null) {
			for (int i = 0; i < text.length(); i++) {
				CharCategory category = CharCategory.categoryOf(text.charAt(i));
				if (category.getDirection() != null) {
					direction = category.getDirection();
					break;
				}
			}
		}
		return direction;
	}
	
	public String toString() {
		return label;
	}
	
	// wraps the text in a left-to-right embedding and appends the mark
	public static String wrap(String text, String dirMark) {
		return "\u202a" + text + "\u202c" + dirMark;
	}
	
	public static boolean isWhitespace(char ch) {
		switch (ch) {
		case '\t':
		case '\n':
		case '\f':
		case '\r':
		case ' ':
		case '\u200b':
			return true;
		default:
			return false;
		}
	}
	
	public static boolean isSpace(char ch) {
		return CjkCharacters.isCjk(ch);
	}
	
}
