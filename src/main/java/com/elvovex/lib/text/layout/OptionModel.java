package com.elvovex.lib.text.layout;

import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.ui.event.listener.Row;

/**
 * Implements the model that specifies a popup.
 */
public class OptionModel extends Menu implements Row {

	/**
	 * The view that created this model, kept for later access.
	 */
	final OptionView owner;
	
	/**
	 * Creates a new popup.
	 */
	public OptionModel(OptionView view) {
		// create with the application's skin parser
		super((ViewSpecParser) AppContextHolder.getContext());
		owner = view;
	}

}
