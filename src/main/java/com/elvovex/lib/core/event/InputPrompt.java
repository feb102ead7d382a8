package com.elvovex.lib.core.event;

import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.widget2.TextEntryBase;
import com.elvovex.lib.ui.widget2.TextEntryListener;

/**
 * Asks for one line of text: opens the text entry dialog bound to TextEntryBase.KEY on the screen
 * and hands the entered text to the listener once Enter is chosen.
 */
public final class InputPrompt {

	private InputPrompt() {
	}

	/**
	 * Shows the dialog with the prompt as its title and the text (if not null) in the field.
	 */
	public static void show(InputListener listener, String prompt, String text) {
		TextEntryBase entry = (TextEntryBase) Registry.DEFAULT.resolve(TextEntryBase.KEY);
		entry.setPrompt(prompt);
		entry.setText(text);
		entry.setListener(new PromptListener(listener));
		entry.onError(Ui.getScreen());
	}

	/**
	 * Passes the text entered into the dialog on to the prompt's listener.
	 */
	static final class PromptListener implements TextEntryListener {

		final InputListener listener;

		PromptListener(InputListener listener) {
			this.listener = listener;
		}

		@Override
		public void onEnter(String text) {
			listener.onInput(text);
		}

	}

}
