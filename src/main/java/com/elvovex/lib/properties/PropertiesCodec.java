package com.elvovex.lib.properties;

import com.elvovex.lib.base.text.lines.LineReader;

/**
 * Escaping and line reading for the properties text format: backslash escapes (\\, \n, \r, \t
 * and \\uXXXX) and logical lines continued by a trailing backslash.
 */
final class PropertiesCodec {

	private PropertiesCodec() {
	}

	/**
	 * Appends the text escaped; with ascii, every character outside printable ASCII is written as
	 * a \\uXXXX escape.
	 */
	static void appendEscaped(StringBuilder buffer, String text, boolean ascii) {
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '\\':
				buffer.append("\\\\");
				break;
			case '\n':
				buffer.append("\\n");
				break;
			case '\r':
				buffer.append("\\r");
				break;
			case '\t':
				buffer.append("\\t");
				break;
			default:
				if (ascii && ((c < 0x20) || (c > 0x7E))) {
					String hex = Integer.toHexString(c);
					buffer.append("\\u");
					for (int j = hex.length(); j < 4; j++) {
						buffer.append('0');
					}
					buffer.append(hex);
				} else {
					buffer.append(c);
				}
			}
		}
	}

	/**
	 * Reads the next logical line, its escapes resolved, or null at the end of the text. With
	 * skipComments, blank lines and comment lines ('#' or '!' first) are skipped; otherwise they
	 * are returned as they are.
	 */
	static String readLine(LineReader reader, StringBuilder buffer, boolean skipComments) {
		String line;
		while ((line = reader.readLine()) != null) {
			String trimmed = trimLeading(line);
			boolean comment = (trimmed.length() == 0) || (trimmed.charAt(0) == '#') || (trimmed.charAt(0) == '!');
			if (!comment) {
				break;
			} else if (!skipComments) {
				return line;
			}
		}
		if (line == null) {
			return null;
		}

		buffer.setLength(0);
		while (true) {
			boolean continued = unescape(buffer, line);
			if (!continued) {
				break;
			}
			line = reader.readLine();
			if (line == null) {
				break;
			}
			line = trimLeading(line);
		}
		return buffer.toString();
	}

	/**
	 * Appends the line unescaped; returns true if it ends with a single (unescaped) backslash,
	 * i.e. continues on the next line.
	 */
	private static boolean unescape(StringBuilder buffer, String line) {
		int i = 0;
		while (i < line.length()) {
			char c = line.charAt(i++);
			if (c != '\\') {
				buffer.append(c);
			} else if (i == line.length()) {
				return true;
			} else {
				c = line.charAt(i++);
				switch (c) {
				case 'n':
					buffer.append('\n');
					break;
				case 'r':
					buffer.append('\r');
					break;
				case 't':
					buffer.append('\t');
					break;
				case 'u':
					if (i + 4 <= line.length()) {
						try {
							buffer.append((char)Integer.parseInt(line.substring(i, i + 4), 16));
							i += 4;
							break;
						} catch (NumberFormatException e) {
							// not an escape: keep the text
						}
					}
					buffer.append('u');
					break;
				default:
					buffer.append(c);
				}
			}
		}
		return false;
	}

	private static String trimLeading(String line) {
		int i = 0;
		while ((i < line.length()) && ((line.charAt(i) == ' ') || (line.charAt(i) == '\t') || (line.charAt(i) == '\f'))) {
			i++;
		}
		return line.substring(i);
	}

}
