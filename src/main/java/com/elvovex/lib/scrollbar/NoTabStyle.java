/*
 * Creates an empty style whose root is NoTabContent.KEY, the key that NoTabContent's parser
 * constructor looks up.
 */
package com.elvovex.lib.scrollbar;

import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;

public class NoTabStyle implements KeypadProvider {
	
	// static conv.
	
	public static NoTabStyle create(ViewSpecParser parser) {
		
		// The parser is not read, and each call returns a new style with no settings.
		NoTabStyle style = new NoTabStyle();
		
		return style;
	}

	// context mapping

	@Override
	public final TextMetrics getRoot() {
		return NoTabContent.KEY;
	}
	
}
