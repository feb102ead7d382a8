/*
 * A MarginBox whose content is a Clock, taken from the context's theme data by default, and which
 * also holds a text. The host getters and getMarginContent all return getTextContent, so
 * MarginBox's insets and sizes come from the Clock. setText stores the text and notifies the
 * parent; no code here draws it.
 */
package com.elvovex.lib.gui.scroll;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.demo.view.ExtendedCompositeView;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.event.handler.Clock;
import com.elvovex.lib.ui.event.handler.Timer;

/**
 * A margin box around a single child view that also holds a text.
 */
public class TextBox extends MarginBox {
	
	/**
	 * Stays null unless a non-null text is given to the constructor or to setText.
	 */
	private CharSequence text;
	
	/**
	 * Returns the host of this view.
	 */
	@Override
	public CompositeView getHost() {
		return getTextContent();
	}

	@Override
	public ExtendedCompositeView getDesktopHost() {
		return getTextContent();
	}

	@Override
	public Timer getMarginContent() {
		return getTextContent();
	}

	public TextBox() {
		this(AppContextHolder.getContext().getThemeData());
	}

	public TextBox(final CharSequence text, final Element child) {
		this(AppContextHolder.getContext().getThemeData(), text, child);
	}

	public TextBox(final Clock content) {
		this(content, null, null);
	}

	public TextBox(final Clock content, final Element child) {
		this(content, null, child);
	}
	
	public TextBox(final Clock content, final CharSequence text, final Element child) {
		// MarginBox's constructor adds no child here; the child is set afterwards.
		super(content);
		if (text!=null) {
			this.text = text;
		}
		if (child!=null) {
			setChild(child);
		}
	}

	public Clock getTextContent() {
		// Reads MarginBox's getMarginContent, not this class's override, which would loop back
		// here.
		return (Clock)super.getMarginContent();
	}

	@Override
	public void setContext(final AppContext context) {
		setHost(context, context.getThemeData());
	}
	
	@Override
	public Element getChild() {
		return super.getChild();
	}

	@Override
	public void setChild(final Element child) {
		super.setChild(child);
	}
	
	public CharSequence getText() {
		return text;
	}
	
	public void setText(CharSequence text) {
		this.text = text;
		// Notifies the parent so the layout can react to the new text.
		notifyParentChanged();
	}
}
