/*
 * Ordered list of Reference items, with each item's marker string kept in its target. Every change
 * to the items, the bullet type or the number format reruns refresh, which rewrites all markers
 * from list positions, so the markers always follow the current order. paint, draw, retain and
 * release just forward to every item.
 */
package com.elvovex.lib.i18n.context;

import com.elvovex.lib.format.quantity.RomanFormatter;
import com.elvovex.lib.text.doc.LinkFilter;
import com.elvovex.lib.text.doc.LinkState;

import java.util.ArrayList;
import java.util.List;

// list element with bullet or numbered items
public final class ListBlock implements Drawable {

	private List items; // Reference
	private ListType bulletType;
	private ListFormat numberFormat;
	
	// private constructor
	private ListBlock() {
	}
	
	/** Creates a list with initial size of 16. */
	public static ListBlock create() {
		return create(16);
	}
	
	/** Creates a list with given initial size. */
	public static ListBlock create(int size) {
		ListBlock list = new ListBlock();
		list.items = new ArrayList(size);
		// With both null the list stays unmarked until a type is set.
		list.bulletType = null;
		list.numberFormat = null;
		return list;
	}
	
	@Override
	public void draw(String link, LinkState status, int color, LinkFilter filter) {
    	for (int i = 0; i < items.size(); i++) {
    		Reference item = (Reference)items.get(i);
    		item.draw(link, status, color, filter);
    	}
	}
	
	@Override
	public void paint(int color, LinkFilter filter) {
    	for (int i = 0; i < items.size(); i++) {
    		Reference item = (Reference)items.get(i);
    		item.paint(color, filter);
    	}
	}

	public Reference getItem(int position) {
		return (Reference)items.get(position);
	}

	public int size() {
		return items.size();
	}
	
	/** Appends an item into the list. */
	public ListBlock addItem(Reference item) {
		return addItem(item, items.size());
	}
	
	/** Appends an item into the list, the position is not used. */
	public ListBlock addItem(Reference item, int position) {
		// Always appends at the end, since the position is ignored. refresh then renumbers the
		// whole list.
		items.add(item);
		refresh();
		return this;
	}
	
	public void clear() {
		items.clear();
		refresh();
	}

	public ListBlock setBulletType(ListType bullet) {
		this.bulletType = bullet;
		refresh();
		return this;
	}
	
	public ListBlock setNumberFormat(ListFormat format) {
		this.numberFormat = format;
		refresh();
		return this;
	}

	private void refresh() {
		String prefix;
		String postfix;
		// Without a bullet type, every marker is cleared to null, whatever the number format.
		if (bulletType == null) {
			for (int i = 0; i < items.size(); i++) {
				Reference item = (Reference)items.get(i);
				item.setTarget(null);
			}
		} else {
			// typed list
			if (numberFormat == null) {
				// A null format gives bare markers, so NUMBER yields 1, 2, 3 with no punctuation.
				prefix = "";
				postfix = "";
			} else {
				// The format only decorates counted types: with PAREN_DOUBLE the third NUMBER item
				// reads (3), and with DOT the second ALPHA_LOWERCASE item reads b.
				switch (numberFormat) {
				case DOT:
					prefix = "";
					postfix = ".";
					break;
				case PAREN_SINGLE:
					prefix = "";
					postfix = ")";
					break;
				case PAREN_DOUBLE:
					prefix = "(";
					postfix = ")";
					break;
				default:
					throw new RuntimeException("List type format not implemented: " + numberFormat);
				}
			}
			
			// assign bullets
			switch (bulletType) {
			// The three symbol types give every item the same fixed character and ignore the
			// prefix and postfix.
			case BULLET: 
				for (int i = 0; i < items.size(); i++) {
					Reference item = (Reference)items.get(i);
					item.setTarget(String.valueOf((char)0x2022));
				}
				break;
			case CIRCLE: 
				for (int i = 0; i < items.size(); i++) {
					Reference item = (Reference)items.get(i);
					item.setTarget(String.valueOf((char)0x25CF));
				}
				break;
			case DIAMOND: 
				for (int i = 0; i < items.size(); i++) {
					Reference item = (Reference)items.get(i);
					item.setTarget(String.valueOf((char)0x25C6));
				}
				break;
			case NUMBER: 
				for (int i = 0; i < items.size(); i++) {
					Reference item = (Reference)items.get(i);
					// Markers count from one, so index 0 gets 1.
					item.setTarget(prefix + (i + 1) + postfix);
				}
				break;
			case ALPHA_LOWERCASE: 
				for (int i = 0; i < items.size(); i++) {
					Reference item = (Reference)items.get(i);
					// Letters come from offsetting by the index, so index 2 gives c.
					item.setTarget(prefix + (char)('a' + i) + postfix);
				}
				break;
			case ALPHA_UPPERCASE: 
				for (int i = 0; i < items.size(); i++) {
					Reference item = (Reference)items.get(i);
					item.setTarget(prefix + (char)('A' + i) + postfix);
				}
				break;
			case ROMAN_LOWERCASE: 
				for (int i = 0; i < items.size(); i++) {
					Reference item = (Reference)items.get(i);
					// Roman numerals also count from one. The flag picks the case, with true
					// giving upper case.
					item.setTarget(prefix + RomanFormatter.toRoman(i + 1, false) + postfix);
				}
				break;
			case ROMAN_UPPERCASE: 
				for (int i = 0; i < items.size(); i++) {
					Reference item = (Reference)items.get(i);
					item.setTarget(prefix + RomanFormatter.toRoman(i + 1, true) + postfix);
				}
				break;
			default: 
				// Reached only by an enum constant not handled above.
				throw new RuntimeException("List type not implemented: " + bulletType);
			}
		}
	}
	
	/**
	 * Lists each item's display text on its own line after a dash. The assigned markers are not
	 * shown.
	 */
	public String toString() {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < items.size(); i++) {
			Reference item = (Reference)items.get(i);
			s.append(" - ");
			s.append(item.toString());
			s.append("\n");
		}
		return s.toString();
	}

	@Override
	public void retain() {
		// Forwards retain to each item so the list takes part in its owner's retain and release.
		for (int i = 0; i < items.size(); i++) {
			Reference item = (Reference)items.get(i);
			item.retain();
		}
	}

	@Override
	public void release() {
		for (int i = 0; i < items.size(); i++) {
			Reference item = (Reference)items.get(i);
			item.release();
		}
	}
	
}
