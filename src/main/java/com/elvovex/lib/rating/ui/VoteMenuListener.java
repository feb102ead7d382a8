/*
 * Opens the star menu when the vote link is activated, ignoring the URL, and hands the selection
 * to a StarMenuListener.
 */
package com.elvovex.lib.rating.ui;

import com.elvovex.lib.text.TextUtil;
import com.elvovex.lib.text.editor.field.LinkButton;
import com.elvovex.lib.text.editor.field.UrlHandler;
import com.elvovex.lib.ui.select.Menu;
import com.elvovex.lib.rating.model.StarRating;

class VoteMenuListener implements UrlHandler {

	final RatingVoteControl control;
	final LinkButton label;
	
	VoteMenuListener(RatingVoteControl control, LinkButton label) {
		this.control = control;
		this.label = label;
	}
	
	@Override
	public void open(String url) {		
		// make menu + register listener
		Menu menu = new Menu(StarRating.all().length + 1);
		for (int i = 0; i < StarRating.all().length; i++) {
			// Item i shows i+1 star characters, so item positions match StarRating ordinals; the
			// third item shows three stars and maps to STAR_3.
			menu.addItem(TextUtil.repeat("\u2605 ", i + 1));
		}
		menu.setListener(new StarMenuListener(this));
		
		// show menu
		label.addFrame(menu);
	}
	
}
