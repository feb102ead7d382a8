/*
 * Sprite is a Slider that accepts only a RootPanel as content and reports zero for its preferred
 * size and for every column and row. A ViewSpecParser supplies its SpriteProvider under CACHE; the
 * shared DEFAULT is built from a new provider directly.
 */
package com.elvovex.lib.screen.ui;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.widget.Slider;
import com.elvovex.lib.view.layout.RootPanel;

public class Sprite implements Slider {

	/**
	 * Built through the provider constructor, which does not read CACHE, the field initialised
	 * after it.
	 */
	public final static Sprite DEFAULT = new Sprite(new SpriteProvider());
	
	public static final TextMetrics CACHE = new TextMetrics();
	
	public Sprite(ViewSpecParser parser) {
		// The object stored under CACHE must be a SpriteProvider, or the cast throws
		// ClassCastException.
		this((SpriteProvider)parser.get(CACHE));
	}
	
	public Sprite(SpriteProvider provider) {
	}

	@Override
	public void setContent(Surface content) {
		// Throws ClassCastException unless the content is a RootPanel.
		setSprite((RootPanel) content);
	}

	public void setSprite(RootPanel sprite) {
	}
	
	@Override
	public final int getPreferredWidth() {
		return 0;
	}

	@Override
	public final int getColumnWidth(int column) {
		return 0;
	}

	@Override
	public final int getPreferredHeight() {
		return 0;
	}

	@Override
	public final int getRowHeight(int row) {
		return 0;
	}

	@Override
	public void paint(TimedMedia media) {
	}

	@Override
	public void tick(TimedMedia media) {
	}

}
