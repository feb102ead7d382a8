package com.elvovex.lib.i18n;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.properties.PropertiesFile;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.TextUtil;

final class BundleCallback implements Callback {
	
	final Callback callback;
	
	BundleCallback(Callback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onSuccess(Object input) {
		parse((String) input);
	}

	@Override
	public void onProgress(float progress) {
		// ignore
	}

	/**
	 * Replaces each commented key's value with the names taken from its comment, then returns the
	 * text to the callback.
	 */
	public void parse(String text) {
		PropertiesFile original = PropertiesFile.parseTyped(text);
				
		// for everything with a comment, we are going to try and find the name
		for (int i = 0; i < original.size(); i++) {
			String keyText = original.keyAt(i);
			String commentText = original.getComment(keyText);
			if (commentText != null) {
				// found a comment, let's try and find a name
				String[] lines = TextUtil.splitLines(commentText);
				String name = ""; 
				for (int j = 0; j < lines.length; j++) {
					String line = lines[j];
					// A name starts at the first uppercase letter on a comment line and runs up to
					// the next dot.
					int index = TextUtil.indexOfAnyChar(line, "ABCDEFGHIJKLMNOPQRSTUVWXYZ");
					if (index >= 0) {
						// found the name
						if (name.length() >= 1) {
							// Names from several lines are joined, e.g. lines "by Anna." and "by
							// Bob." give "Anna, Bob".
							name += ", ";
						}
						int end = TextUtil.indexOfCharFrom(line, '.', index);
						name += line.substring(index, end);
					}
				}
				
				// if we found any name, store the names for this key
				if (name.length() >= 1) {
					// Keys whose comments contain no capital letter keep their original value.
					original.set(keyText, name);
				}
			}
		}
		
		// convert back to text
		callback.onSuccess(original.toText(BundleTranslator.isDefaultType, true));
	}

	@Override
	public void onError(TaskException error) {
		callback.onError(error);
	}
	
}
