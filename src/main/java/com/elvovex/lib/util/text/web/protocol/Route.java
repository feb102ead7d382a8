package com.elvovex.lib.util.text.web.protocol;

import com.elvovex.lib.a.task.TaskException;

import java.util.ArrayList;
import java.util.List;

/**
 * The text form of a Request: a command line whose first word is the path and whose other words
 * are the parameters. Words are separated by spaces; a word in double quotes may hold spaces.
 */
public final class Route {

	public static final Route SERIALIZER = new Route();

	private Route() {
	}

	/**
	 * Parses the command line, e.g. {@code say "hello all" 3} gives the path "say" with the
	 * parameters "hello all" and "3".
	 */
	public Request parse(String line) throws TaskException {
		List<String> words = new ArrayList<String>();
		StringBuilder word = null;
		boolean quoted = false;
		for (int i = 0; i < line.length(); i++) {
			char c = line.charAt(i);
			if (c == '"') {
				if (word == null) word = new StringBuilder();
				quoted = !quoted;
			} else if ((c == ' ') && !quoted) {
				if (word != null) {
					words.add(word.toString());
					word = null;
				}
			} else {
				if (word == null) word = new StringBuilder();
				word.append(c);
			}
		}
		if (quoted) {
			throw new TaskException("Missing closing quote in: " + line);
		}
		if (word != null) {
			words.add(word.toString());
		}
		if (words.isEmpty()) {
			throw new TaskException("No command given.");
		}
		return new Request(words.get(0), words.subList(1, words.size()).toArray(new String[words.size() - 1]));
	}

}
