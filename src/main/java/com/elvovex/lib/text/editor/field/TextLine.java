/*
 * Holds a line of text for a view element drawn by an Index core, which is taken from the
 * context's getAudio() unless a core is passed in. setText asks the parent to re-measure only when
 * the content really changes.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.gui.component.ViewElement;
import com.elvovex.lib.gui.component.TextNode;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.ui.event.listener.Index;

/**
 * A simple text line.
 */
public class TextLine extends ViewElement implements TextNode {

	private CharSequence text;

	public TextLine() {
		this(AppContextHolder.getContext().getAudio());
	}
	
	public TextLine(CharSequence text) {
		this(AppContextHolder.getContext().getAudio(), text);
	}

	public TextLine(Index core) {
		this(core, null);
	}
	
	public TextLine(Index core, CharSequence text) {
		super(core);
		// A null argument leaves text null, the same as its default value.
		if (text != null) this.text = text;
	}
	
	public Index getCore() {
		return (Index)super.getView();
	}

	@Override
	public HitTestView getView() {
		return getCore();
	}

	public HitTestView getHitTestView() {
		return getCore();
	}
	
	@Override
	public void setContext(AppContext app) {
		setView(app.getAudio());
	}
	
	@Override
	public CharSequence getText() {
		return text;
	}
	
	public void setText(CharSequence text) {
		boolean notify = false;
		// The same reference means no change. If exactly one value is null, or equals returns
		// false, the parent is notified. For example, replacing the String "ab" with an equal
		// String does not notify, but replacing it with a StringBuilder holding "ab" does, because
		// String.equals is false for a StringBuilder.
		if (this.text != text) {
			if (this.text == null || text == null || !this.text.equals(text)) {
				notify = true;
			}
		}

		this.text = text;
	
		// notify parent changed (if content has changed)
		if (notify) notifyParentChanged();
	}
	
	public int getLength() {
		// Returns the core's font width, not the number of characters.
		return getCore().getFontWidth();
	}
	

	/** Same as getCore: the skin the line is drawn with. */
	public Index getSkin() {
		return getCore();
	}
}
