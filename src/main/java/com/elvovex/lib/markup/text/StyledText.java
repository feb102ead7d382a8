package com.elvovex.lib.markup.text;

import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.charset.PixelWidthMapper;
import com.elvovex.lib.markup.CharAttributes;
import com.elvovex.lib.markup.DecoratedText;

import java.util.ArrayList;
import java.util.List;

/**
 * A decorated text consisting of symbols that may represent some style attributes.
 * The text will start at index 0.
 * The symbols will be in a linear order given by its index from 0 to text.length()-1.
 * <p>
 * The symbols are all string characters other than the LF ('\n') character which is guaranteed
 * to aways mark the end of a line (LF terminates line).
 */
public final class StyledText implements DecoratedText {

	
	@Override
	public CharSequence subSequence(int start, int end) {
		return slice(start, end);
	}

	private String text;
	/**
	 * The list may be shorter than the text; indexes past its end have no attributes.
	 */
	private List attributes;		// item/entry may be null (aka no attributes for that char)

	public StyledText() {
		this("");
	}
	
	public StyledText(String text) {
		this.text = text;
		this.attributes = new ArrayList(text.length());
	}

	@Override
	public int length() {
		return text.length();
	}

	@Override
	public CharAttributes attributesAt(int index) {
		// Indexes beyond the attribute list read as null rather than throwing.
		return (attributes.size() > index ? (CharAttributes)attributes.get(index) : null);
	}

	@Override
	public char charAt(int index) {
		return text.charAt(index);
	}

	public StyledText slice(int start, int end) {
		// Attributes are copied only up to the end of this list, so the result list may be shorter
		// again.
		StyledText result = new StyledText(text.substring(start, end));
		for (int i = start; i < end; i++) {
			// NOTE: only when at all marked by attribute...
			if (attributes.size() > i) {
				result.attributes.add(attributes.get(i));
			}
		}
		return result;
	}

	/**
	 * @see String#indexOf(int,int)
	 */
	public int indexOf(char c, int from) {
		return this.text.indexOf(c, from);
	}

	/**
	 * @see String#substring(int,int)
	 */
	public String substring(int from, int to) {
		return this.text.substring(from, to);
	}
	
	/**
	 * Appends plain text without attributes.
	 */
	public void append(String text) {
		// Text grows but the attribute list does not, so appended chars have no style.
		this.text += text;
	}
	
	/**
	 * Deletes a part of the text and any associated attributes.
	 */
	public void delete(int start, int end) {
		// get new text
		text = text.substring(0, start) + text.substring(end);

		// remove attributes
		if (start < attributes.size()) {
			// Clamps to the list size; e.g. 5 attributes, delete 3..8 removes 2 entries at index
			// 3.
			int erasecount = (end > attributes.size() ? attributes.size(): end) - start;
			for (int i = 0; i < erasecount; i++) {
				// Always removes at start because later entries shift left after each removal.
				attributes.remove(start);
			}
		}
	}
	
	// modifiers:
	
	private DefaultCharStyle attributeAt(int index) {
		// Pads with nulls so index becomes a valid slot.
		while (index >= attributes.size()) {
			// create entries as needed
			attributes.add(null);
		}
		
		DefaultCharStyle attr = (DefaultCharStyle)attributes.get(index);
		if (attr == null) {
			attr = new DefaultCharStyle();
			attributes.set(index, attr);
		}
		return attr;
	}

	private void dropUnusedAttribute(int index) {
		DefaultCharStyle attr = (DefaultCharStyle)attributes.get(index);
		// Fill, erased and underlined are not checked here, so a slot with only those may be
		// cleared to null.
		if (!attr.isBold() && !attr.isTinted() && !attr.isWrap() && !attr.isLine() && !attr.isLink()) {
			attributes.set(index, null);
		}
	}	
	
	public void setBold(int index) {
		attributeAt(index).setBold();
	}
	
	public void setBoldRange(int index, int length) {
		for (int i = 0; i < length; i++) {
			setBold(index + i);
		}
	}

	public void setTintAt(int tint, int index) {
		attributeAt(index).setTint(tint);
	}
	
	public void setTintRange(int tint, int index, int length) {
		for (int i = 0; i < length; i++) {
			setTintAt(tint, index + i);
		}
	}
	
	public void clearTintAt(int index) {
		if (index < attributes.size() && attributes.get(index) != null) {
			((DefaultCharStyle)attributes.get(index)).clearTint();
			// May drop the whole slot once the tint is cleared; see dropUnusedAttribute.
			dropUnusedAttribute(index);
		}
	}
	
	public void clearTintRange(int index, int length) {
		for (int i = 0; i < length; i++) {
			clearTintAt(index + i);
		}
	}
	
	public void setFillAt(int fill, int index) {
		attributeAt(index).setFill(fill);
	}
	
	public void setFillRange(int fill, int index, int length) {
		for (int i = 0; i < length; i++) {
			setFillAt(fill, index + i);
		}
	}

	public void setErasedAt(int index) {
		attributeAt(index).setErased();
	}
	
	public void setErasedRange(int index, int length) {
		for (int i = 0; i < length; i++) {
			setErasedAt(index + i);
		}
	}
	
	public void setUnderlinedAt(int index) {
		attributeAt(index).setUnderlined();
	}
	
	public void setUnderlinedRange(int index, int length) {
		for (int i = 0; i < length; i++) {
			setUnderlinedAt(index + i);
		}
	}
	
	public void insertNewline(int index) {
		text = text.substring(0, index) + "\n" + text.substring(index);
		// The attribute list is shifted, so styles after index move with their chars.
		if (index < attributes.size()) {
			attributes.add(index, null);
		}
		attributeAt(index);
		dropUnusedAttribute(index);
	}
	
	public void setWrappedAt(int index) {
		attributeAt(index).setWrapped();
	}

	public void setCodeRange(int index, int length) {
		for (int i = 0; i < length; i++) {
			setWrappedAt(index + i);
		}
	}
	
	public void insertIcon(Picture color, int index) {
		// Inserts one placeholder char sized to the picture width; 16 is used when there is no
		// picture.
		text = text.substring(0, index) + PixelWidthMapper.toWidthChar(color != null ? color.getWidth2() : 16) + text.substring(index);
		if (index < attributes.size()) {
			attributes.add(index, null);
		}
		attributeAt(index).setColor(color);
		// Keeps the slot because isLink is true whenever color is non-null.
		dropUnusedAttribute(index);
	}
	
	/**
	 * Hash code for this styled text.
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Based on text only, so texts equal by equals share a hash code.
		return text.hashCode();
	}

	/**
	 * Tests if the styled text instances are equal.
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object object) {
		boolean result = false;
		if ((object != null) && (object instanceof StyledText)) {
			StyledText anotherstyledtext = (StyledText)object;
			if (text.equals(anotherstyledtext.text)) {
				// Compares the attribute lists element by element.
				if (attributes.equals(anotherstyledtext.attributes)) { // TODO: to check
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * Returns the text string. Any styles will be neglected.
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return text;
	}
	
}
