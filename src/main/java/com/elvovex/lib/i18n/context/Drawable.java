/*
 * Contract for document parts that recolor their link ranges, either all at once through paint or
 * per link and state through draw.
 */
package com.elvovex.lib.i18n.context;

import com.elvovex.lib.boot.app.config.core.Retainable;
import com.elvovex.lib.text.doc.LinkFilter;
import com.elvovex.lib.text.doc.LinkState;

// document element whose links can be drawn
public interface Drawable extends Retainable {

	public void paint(int brush, LinkFilter filter);
	public void draw(String link, LinkState status, int brush, LinkFilter filter);
	public String toString();

}
