/*
 * Lists the keys known to the input layer, each with a printable flag, a character, a short code,
 * an on-screen label and a display name. Letters store their lowercase character, and
 * getChar(false) derives the uppercase one. Keys without a character use (char)0.
 */
package com.elvovex.lib.boot.input;

public enum Key {
	
	/**
	 * Letters pass the lowercase character and code; the constructor turns the label into the
	 * uppercase letter.
	 */
	A(true, 'a', "a", "A"),
	B(true, 'b', "b", "B"),
	C(true, 'c', "c", "C"),
	D(true, 'd', "d", "D"),
	E(true, 'e', "e", "E"),
	F(true, 'f', "f", "F"),
	G(true, 'g', "g", "G"),
	H(true, 'h', "h", "H"),
	I(true, 'i', "i", "I"),
	J(true, 'j', "j", "J"),
	K(true, 'k', "k", "K"),
	L(true, 'l', "l", "L"),
	M(true, 'm', "m", "M"),
	N(true, 'n', "n", "N"),
	O(true, 'o', "o", "O"),
	P(true, 'p', "p", "P"),
	Q(true, 'q', "q", "Q"),
	R(true, 'r', "r", "R"),
	S(true, 's', "s", "S"),
	T(true, 't', "t", "T"),
	U(true, 'u', "u", "U"),
	V(true, 'v', "v", "V"),
	W(true, 'w', "w", "W"),
	X(true, 'x', "x", "X"),
	Y(true, 'y', "y", "Y"),
	Z(true, 'z', "z", "Z"),
	/**
	 * Digits keep the same character, code and label, since the uppercase conversion only touches
	 * 'a' to 'z'.
	 */
	N0(true, '0', "0", "0"),
	N1(true, '1', "1", "1"),
	N2(true, '2', "2", "2"),
	N3(true, '3', "3", "3"),
	N4(true, '4', "4", "4"),
	N5(true, '5', "5", "5"),
	N6(true, '6', "6", "6"),
	N7(true, '7', "7", "7"),
	N8(true, '8', "8", "8"),
	N9(true, '9', "9", "9"),

	PLUS(true, '+', "+", "Plus"),
	MINUS(true, '-', "-", "Minus"),
	STAR(true, '*', "*", "Star"),
	SLASH(true, '/', "/", "Slash"),
	EQUALS(true, '=', "=", "Equals"),
	LESS(true, '<', "<", "Less"),
	GREATER(true, '>', ">", "Greater"),
	BACKSLASH(true, '\\', "\\", "Backslash"),
	POUND(true, '#', "#", "Pound"),
	/**
	 * The code for this key is its own character.
	 */
	DOLLAR(true, '$', "$", "Dollar"),
	PERCENT(true, '%', "%", "Percent"),
	AMPERSAND(true, '&', "&", "Ampersand"),
	AT_MARK(true, '@', "@", "At Mark"),
	VERTICAL_BAR(true, '|', "|", "Vertical Bar"),
	TILDE(true, '~', "~", "Tilde"),
	GRAVE(true, '`', "`", "Grave"),
	CARET(true, '^', "^", "Caret"),
	PERIOD(true, '.', ".", "Period"),
	QUESTION_MARK(true, '?', "?", "Question Mark"),
	EXCLAMATION(true, '!', "!", "Exclamation"),
	COMMA(true, ',', ",", "Comma"),
	COLON(true, ':', ":", "Colon"),
	SEMICOLON(true, ';', ";", "Semicolon"),
	APOSTROPHE(true, '\u2019', "\u2019", "Apostrophe"),
	QUOTE(true, '\'', "'", "Quote"),
	DOUBLE_QUOTE(true, '"', "\"", "Double Quote"),
	UNDERSCORE(true, '_', "_", "Underscore"),
	LEFT_PAREN(true, '(', "(", "Left Paren"),
	RIGHT_PAREN(true, ')', ")", "Right Paren"),
	LEFT_BRACKET(true, '[', "[", "Left Bracket"),
	RIGHT_BRACKET(true, ']', "]", "Right Bracket"),
	LEFT_CURLY(true, '{', "{", "Left Curly"),
	RIGHT_CURLY(true, '}', "}", "Right Curly"),
	
	/**
	 * Space is the last printable key; every constant from here on passes false for printable.
	 */
	SPACE(true, ' ', " ", "Space"),
	
	/**
	 * These control keys are not printable but still carry a real control character, unlike the
	 * keys below them.
	 */
	ENTER(false, '\r', "ENTER", "Enter"),
	ESCAPE(false, '\u001b', "ESC", "Escape"),
	TAB(false, '\t', "TAB", "Tab"),
	DELETE(false, '\u007f', "DEL", "Delete"),
	BACKSPACE(false, '\b', "BACKSPACE", "Backspace"),

	/**
	 * Both share (char)0, so a character alone cannot tell them apart from each other or from the
	 * other keys that use zero.
	 */
	UNKNOWN(false, (char)0, "UNKNOWN", "Unknown"),
	ANY_KEY(false, (char)0, "ANY", "Any Key"),

	F1(false, (char)0, "F1", "F1"),
	F2(false, (char)0, "F2", "F2"),
	F3(false, (char)0, "F3", "F3"),
	F4(false, (char)0, "F4", "F4"),
	F5(false, (char)0, "F5", "F5"),
	F6(false, (char)0, "F6", "F6"),
	F7(false, (char)0, "F7", "F7"),
	F8(false, (char)0, "F8", "F8"),
	F9(false, (char)0, "F9", "F9"),
	F10(false, (char)0, "F10", "F10"),
	F11(false, (char)0, "F11", "F11"),
	F12(false, (char)0, "F12", "F12"),
	
	/**
	 * The arrow codes are single characters turned into strings, which then also serve as their
	 * labels.
	 */
	ARROW_LEFT(false, (char)0, String.valueOf('\u2190'), "Arrow Left"),
	ARROW_RIGHT(false, (char)0, String.valueOf('\u2192'), "Arrow Right"),
	ARROW_UP(false, (char)0, String.valueOf('\u2191'), "Arrow Up"),
	ARROW_DOWN(false, (char)0, String.valueOf('\u2193'), "Arrow Down"),
	ARROW_CENTER(false, (char)0, "ARROW CENTER", "Arrow Center"),
	
	PAGE_UP(false, (char)0, "PgUp", "Page Up"),
	PAGE_DOWN(false, (char)0, "PgDn", "Page Down"),
	HOME(false, (char)0, "Home", "Home"),
	MENU(false, (char)0, "Menu", "Menu"),
	BACK(false, (char)0, "Back", "Back"),
	BREAK(false, (char)0, "Break", "Break"),
	PRINT_SCREEN(false, (char)0, "PrtSc", "Print Screen"),
	SCROLL_LOCK(false, (char)0, "ScrLk", "Scroll Lock"),
	END(false, (char)0, "End", "End"),
	INSERT(false, (char)0, "Insert", "Insert"),
	
	SHIFT(false, (char)0, "Shift", "Shift"),
	SHIFT_LOCK(false, (char)0, "CapsLk", "Caps Lock"),
	ALTER(false, (char)0, "Alt", "Alt"),
	CONTROL(false, (char)0, "Control", "Control"),
	
	SEARCH(false, (char)0, "Search", "Search"),
	CLEAR(false, (char)0, "Clear", "Clear"),

	CAMERA(false, (char)0, "Camera", "Camera"),

	MUTE(false, (char)0, "Mute", "Mute"),
	VOLUME_UP(false, (char)0, "Vol+", "Volume Up"),
	VOLUME_DOWN(false, (char)0, "Vol-", "Volume Down"),
	
	POWER(false, (char)0, "Pwr", "Power"),
	
	MEDIA_PLAY_PAUSE(false, (char)0, "Media Play/Pause", "Media Play/Pause"),
	MEDIA_STOP(false, (char)0, "Media Stop", "Media Stop"),
	MEDIA_NEXT(false, (char)0, "Media Next", "Media Next"),
	MEDIA_PREV(false, (char)0, "Media Previous", "Media Previous"),
	MEDIA_FORWARD(false, (char)0, "Media Fast Forward", "Media Fast Forward"),
	MEDIA_REWIND(false, (char)0, "Media Rewind", "Media Rewind"),
	
	CALL(false, (char)0, "Call", "Call"),
	CALL_END(false, (char)0, "Call End", "Call End"),

	EXPLORER(false, (char)0, "Explorer", "Explorer"),

	ENVELOPE(false, (char)0, String.valueOf('\u2709'), "Envelope"),
	PICTURE(false, (char)0, "Pic", "Picture");

	
	// attributes
	
	private boolean printable;
	/**
	 * Letter keys hold their lowercase form here; other keys hold their only form.
	 */
	private char character;
	private String code;
	private String label;
	private String displayName;
	
	private Key(boolean printable, char c, String code, String name) {
		this.printable = printable;
		this.character = c;
		// For a letter, the label is its uppercase character, so 'a' gets label "A" while its code
		// stays "a"; for every other key the label equals the code.
		this.code = code;
		// letters are labeled in uppercase
		this.label = c >= 'a' && c <= 'z' ? 
			String.valueOf(getChar(false)) : code;
		this.displayName = name;		
	}
	
	
	// methods
	
	public static Key[] all() {
		// Returns the array cached once at class initialization, in declaration order, and hands
		// back that same array on every call.
		return VALUES;
	}
	
	
	/**
	 * Returns the key's character with letters in lowercase.
	 * @return the key's characters
	 */
	public char getChar() {
		// Returns the stored character unchanged, so letters come back lowercase and keys without
		// a character return zero.
		return getChar(true);
	}

	/**
	 * Returns the character, converting letters to uppercase unless lowercase is requested.
	 * @param lowercase true to keep letters in lowercase
	 * @return the character
	 */
	public char getChar(boolean lowercase) {
		// Only 'a' to 'z' are shifted, by their offset from 'a': 'c' gives 'A' + 2 = 'C'. Digits,
		// symbols and zero pass through.
		return lowercase || character < 'a' || character > 'z' ? 
				character : (char)('A' + (character - 'a'));
	}

	@Override
	public String toString() {
		// Gives the readable name, such as "Question Mark", not the constant name QUESTION_MARK.
		return displayName;
	}
	
	// value cache
	
	private static final Key[] VALUES = values();
	
}
