package com.elvovex.lib.text.layout;

import com.elvovex.lib.alert.skin.PanelTheme;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.event.listener.Stack;

/**
 * Panel for a {@link TextView}, themed by the current application context.
 */
public class TextSpellChecker extends PanelTheme implements Stack {
	
	final TextView view;
	
	public TextSpellChecker(TextView view) {
		// Fails with ClassCastException unless the application context is a ViewSpecParser.
		super((ViewSpecParser)AppContextHolder.getContext());
		
		this.view = view;
	}
	
}
