/*
 * Callbacks the tag parser uses to resolve icon ids, record link spans and color or underline link
 * text.
 */
package com.elvovex.lib.markup;

import com.elvovex.lib.ui.media.Picture;

public interface DecorationLookup {

	public Picture findIcon(String iconId);
	
	public void addLink(String linkId, boolean tint, int tintColor, int offset, int size);
	
	public boolean isTinted();

	public int tintColor();
	
	public boolean isUnderlined();
	
}
