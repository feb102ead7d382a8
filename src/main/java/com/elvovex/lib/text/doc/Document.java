package com.elvovex.lib.text.doc;

import com.elvovex.lib.boot.app.config.core.Retainable;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.i18n.context.PictureBlock;
import com.elvovex.lib.i18n.context.Drawable;
import com.elvovex.lib.i18n.context.Icon;
import com.elvovex.lib.i18n.context.ListBlock;
import com.elvovex.lib.i18n.context.ListFormat;
import com.elvovex.lib.i18n.context.ListType;
import com.elvovex.lib.i18n.context.Reference;
import com.elvovex.lib.i18n.context.Text;

import java.util.ArrayList;
import java.util.List;

// document made of icons, texts, lists and pictures
public final class Document implements Retainable {
	
	/**
	 * The layout is derived from this pool; both are created together in create().
	 */
	private Layout pool;
	private Layout layout;
	
	/**
	 * Nesting count of retain() calls; each element added is retained this many times so it
	 * matches the document's own retain count.
	 */
	private List elements; // Drawable
	private Lookup lookup;
	
	/**
	 * Must stay equal to retain() calls minus release() calls, or added and removed elements get
	 * unbalanced counts.
	 */
	private int depth = 0;
	
	// private constructor
	private Document() {
	}
	
	/** Creates a new document with default size (64). */
	public static Document create() {
		return create((String)null);
	}
	
	/** Creates a new document with given size. */
	public static Document create(int size) {
		return create((String)null, size);
	}
	
	/** Creates a new document with given content and default size (64). */
	public static Document create(String content) {
		return create(content, 64);
	}
	
	/** Creates a new document with given content and size. */
	public static Document create(String content, int size) {
		// Size is only the initial list capacity, not a limit.
		Document doc = new Document();
		doc.pool = Layout.create();
		doc.layout = (Layout)Layout.FACTORY.derive(doc.pool);
		doc.elements = new ArrayList(size);
		if (content != null) {
			doc.setText(content);
		}
		return doc;
	}
	
	public Lookup getLookup() {
		return lookup;
	}
	
	public void setLookup(Lookup lookup) {
		this.lookup = lookup;
	}
	
	/**
	 * Every element, including the last, is followed by a newline, so an empty document gives an
	 * empty string.
	 */
	public String getText() {
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < elements.size(); i++) {
			Drawable element = (Drawable)elements.get(i);
			result.append(element.toString());
			result.append("\n");
		}
		return result.toString();
	}
	
	/** Replaces the content of the document with the given text. */
	public void setText(String text) {
		clear();
		if (text != null) {
			addText(text);
		}
	}
	
	/** Returns the layout of the document, refreshed whenever elements are added or removed. */
	public Layout getLayout() {
		return layout;
	}
	
	public void draw(String reference, LinkState status, int color, LinkFilter filter) {
		for (int i = 0; i < elements.size(); i++) {
			Drawable element = (Drawable)elements.get(i);
			element.draw(reference, status, color, filter);
		}
	}
	
	public void paint(int color, LinkFilter filter) {
		for (int i = 0; i < elements.size(); i++) {
			Drawable element = (Drawable)elements.get(i);
			element.paint(color, filter);
		}
	}

	/** Adds an icon from lookup with id at the end of the document. */	
	public Document addIcon(String id) {
		// Icons resolve through the current lookup; with no lookup set, ref icons are not found.
		return add((Icon)Icon.create().parse(id, lookup));
	}
	
	/** Adds a text at the end of the document. */	
	public Document addText(String text) {
		return add((Text)Text.create().parse(text, lookup));
	}
	
	/** Adds a heading, a text in bold, at the end of the document. */
	public Document heading(String text) {
		return addText("{BOLD}" + text + "{/BOLD}");
	}

	/** Same as addText. */
	public Document paragraph(String text) {
		return addText(text);
	}

	/** Same as addList. */
	public Document list(String[] items) {
		return addList(items);
	}

	/** Adds a list at the end of the document with default type and default format. */	
	public Document addList(String[] items) {
		return addList(items, null, null);
	}
	
	/** Adds a list at the end of the document with given type and default format. */	
	public Document addList(String[] items, ListType type) {
		return addList(items, type, null);
	}
	
	/** Adds a list at the end of the document with given type and format. */	
	public Document addList(String[] items, ListType type, ListFormat format) {
		// Bullet type and format are set before items are added; a null type leaves items without
		// markers.
		ListBlock list = (ListBlock)ListBlock.create().setBulletType(type).setNumberFormat(format);
		// A null items array throws before anything is added.
		for (int i = 0; i < items.length; i++) {
			Reference ref = (Reference)Reference.create().parse(items[i], lookup);
			list.addItem(ref);
		}
		return add(list);
	}
	
	/** Adds a picture at the end of the document. */	
	public Document addPicture(Picture picture, String reference) {
		return add(((PictureBlock)PictureBlock.create().parseText(reference)).setSource(picture));
	}
	
	public Drawable getElement(int index) {
		return (Drawable)elements.get(index);
	}
	
	/** Returns the number of document elements for iteration. */
	public int size() {
		return elements.size();
	}
	
	/** Appends a element at the end of the document (does not check validity). */	
	public Document add(Drawable element) {
		return add(element, elements.size());
	}
	
	/** Appends a element at the end of the document, the position is not used (does not check validity). */	
	public Document add(Drawable element, int at) {
		// take care of retaining / releasing
		for (int i = 0; i < depth; i++) {
			element.retain();
		}
		
		// add it
		layout.refresh();
		elements.add(element);
		return this;
	}

	/** Removes a element at the position in the document (does not check validity). */	
	public void removeAt(int at) {
		Drawable element = (Drawable)elements.get(at);
		// take care of retaining / releasing
		for (int i = 0; i < depth; i++) {
			element.release();
		}
		
		// remove it by position
		layout.refresh();
		elements.remove(at);
	}

	/** Removes the given element from the document (does not check validity). */	
	public void remove(Drawable element) {
		// take care of retaining / releasing
		for (int i = 0; i < depth; i++) {
			element.release();
		}
		
		// remove it
		layout.refresh();
		// Removes by equals, so the first equal element goes, which may not be the released one if
		// duplicates exist.
		elements.remove(element);
	}
	
	public void clear() {
		// Removes from the end so each removal avoids shifting the list.
		while (elements.size() > 0) {
			removeAt(elements.size() - 1);
		}
	}
	
	public String toString() {
		return getText();
	}

	/**
	 * Increments depth first so elements added later are retained to the same level.
	 */
	@Override public void retain() {
		depth++;

		for (int i = 0; i < elements.size(); i++) {
			Drawable element = (Drawable)elements.get(i);
			element.retain();
		}
	}

	@Override public void release() {
		depth--;
		
		for (int i = 0; i < elements.size(); i++) {
			Drawable element = (Drawable)elements.get(i);
			element.release();
		}
	}
	
}
