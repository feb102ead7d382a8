/*
 * Base for parsed document elements. parse stores the raw text, clears the link list and lets
 * StringDecorated fill that list through an ElementLookup while it builds styled content, then
 * shapes the content for bidirectional display. paint and draw walk the links and set or clear
 * tint over each link's range of that styled content, so they do nothing until a parse of non-null
 * text. getLinkAt maps a character position back to a link target.
 */
package com.elvovex.lib.i18n.context;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.app.config.core.Retainable;
import com.elvovex.lib.color.ColorMath;
import com.elvovex.lib.text.bidi.BidiSequence;
import com.elvovex.lib.text.bidi.TextRunBuilder;
import com.elvovex.lib.text.doc.LinkFilter;
import com.elvovex.lib.text.doc.LinkState;
import com.elvovex.lib.text.doc.Lookup;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.markup.text.StyledText;

import java.util.ArrayList;
import java.util.List;

public abstract class Element implements Retainable {
	
	private String text;
	private CharSequence content; // styled text
	/**
	 * Link objects added by ElementLookup.addLink during parse, which is why the field is
	 * package-visible. It is null until the first parse of non-null text and null again after
	 * parsing null.
	 */
	List items; // Link
	private BidiSequence display;
	
	protected Element() {
	}
	
	/**
	 * Only links whose target equals the given link change. An accepted tinted link uses its own
	 * color mixed with a fixed color at weight 0.25 on rollover and 0.5 when selected. An accepted
	 * untinted link loses its tint in ORIGINAL and takes the given color otherwise. Links the
	 * filter rejects always take the given color.
	 */
	public void draw(String link, LinkState status, int color, LinkFilter filter) {
		if (items != null) {
	    	for (int i = 0; i < items.size(); i++) {
	    		Link item = (Link)items.get(i);
	    		if (item.getTarget().equals(link)) {
	    			// there may be multiple parts using same link
	    			if (filter.accepts(item.getTarget())) {
		    			StyledText text = (StyledText)content;
		    			if (item.isTinted()) {
		    				switch (status) {
		    				case ORIGINAL:
		    					text.setTintRange(item.getColor(), item.getStart(), item.getLength());
		    					break;
		    				case ROLLOVER:
		    					text.setTintRange(ColorMath.mix(0.25f, item.getColor(), 0xFFFFFFFF), item.getStart(), item.getLength());
		    					break;
		    				case SELECTED:
		    					text.setTintRange(ColorMath.mix(0.5f, item.getColor(), 0xFFFFFFFF), item.getStart(), item.getLength());
		    					break;
		    				default:
		    					Log2.error("Link status not implemented: " + status);
		    				}
		    			} else {
		    				// draw as non-linked, apply status effect to color
		    				switch (status) {
		    				case ORIGINAL:
		    					text.clearTintRange(item.getStart(), item.getLength());
		    					break;
		    				case ROLLOVER:
		    					text.setTintRange(color, item.getStart(), item.getLength());
		    					break;
		    				case SELECTED:
		    					text.setTintRange(color, item.getStart(), item.getLength());
		    					break;
		    				default:
		    					Log2.error("Link status not implemented: " + status);
		    				}
		    			}
	    			} else {
	    				// draw as non-linked
    					StyledText text = (StyledText)content;
    					text.setTintRange(color, item.getStart(), item.getLength());
	    			}
	    		}
	    	}
		}
	}
	
	/**
	 * Resets every link at once, whatever its state: accepted tinted links get their own color,
	 * accepted untinted ones lose their tint and rejected ones take the given color.
	 */
	public void paint(int color, LinkFilter filter) {
		if (items != null) {
	    	for (int i = 0; i < items.size(); i++) {
	    		Link item = (Link)items.get(i);
	    		if (filter.accepts(item.getTarget())) {
	    			StyledText text = (StyledText)content;
	    			if (item.isTinted()) {
	    				text.setTintRange(item.getColor(), item.getStart(), item.getLength());
	    			} else {
	    				// draw as non-linked
	    				text.clearTintRange(item.getStart(), item.getLength());
	    			}
	    		} else {
	    			// draw as non-linked
					StyledText text = (StyledText)content;
					text.setTintRange(color, item.getStart(), item.getLength());
	    		}
	    	}
		}
	}
	
	public final String getText() {
		return text;		
	}
	
	public final CharSequence getDisplay() {
		return display;
	}
	
	public String getLinkAt(int position) {
		String url = null;
    	// Returns the target of the first link whose half-open range holds the position, or null
    	// if none does. A link starting at 3 with length 4 covers positions 3 through 6.
    	for (int i = 0; i < items.size(); i++) {
    		Link item = (Link)items.get(i);
    		if ((position >= item.getStart()) && (position < item.getStart() + item.getLength())) {
    			url = item.getTarget();
    			break;
    		}
    	}
    	return url;
	}

	// clears previous parsing
	public final Object parseText(String text) { // returns self default
		return parse(text, null);
	}
	
	public final Object parse(String text, Lookup lookup) { // returns self default
		this.text = text;
		if (this.text != null) {
			// parse and prepare content
			if (items == null) {
				// create
				items = new ArrayList(8);
			} else {
				// clear
				items.clear();
			}
			// The lookup adds each parsed link to items as a side effect, so items must already be
			// empty here, or links from an earlier parse would stay.
			content = StringDecorated.parseWithLookup(text, new ElementLookup(this, lookup));
			
			// perform BiDi shaping
			this.display = TextRunBuilder.shape(content);
		} else {
			// take down text
			this.content = null;
			this.items = null;
			this.display = null;
		}
		
		// return self
		return this;
	}
	
	public final String toString() {
		CharSequence display = getDisplay();
		return (display != null) ? display.toString() : null;
	}

}
