/*
 * A label container whose host, desktop host and window host are all one Writer model, so text
 * goes straight to the model's write. The constructors without a model read the camera from the
 * global AppContextHolder, so a context must exist before they run, and setContext later rebinds
 * the label to the camera of a new context.
 */
package com.elvovex.lib.gui.scroll;

import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.LayoutContainer;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.demo.view.ExtendedCompositeView;
import com.elvovex.lib.demo.view.FullCompositeView;
import com.elvovex.lib.ui.event.handler.Writer;

/**
 * A text label.
 */
public class TextLabel extends LayoutContainer {
	
	@Override
	public CompositeView getHost() {
		return getModel();
	}
	
	@Override
	public ExtendedCompositeView getDesktopHost() {
		return getModel();
	}
	
	@Override
	public FullCompositeView getWindowHost() {
		return getModel();
	}
	
	/**
	 * Constructor. 
	 */
	public TextLabel() {
		this(AppContextHolder.getContext().getCamera());
	}
	
	public TextLabel(Element child) {
		this(AppContextHolder.getContext().getCamera(), child);
	}
	
	/**
	 * Constructor. 
	 * @param model the model of the label
	 */
	public TextLabel(Writer model) {
		this(model, null);
	}
	
	public TextLabel(Writer model, Element child) {
		super(model);
		// A null child is allowed and leaves the label without a child.
		if (child != null) setChild(child);
	}
	
	public Writer getModel() {
		// Casts the window host, so a host that is not a Writer makes this throw.
		return (Writer)super.getWindowHost();
	}
	
	@Override
	public void setContext(AppContext context) {
		setHost(context, context.getCamera());
	}

	/**
	 * Updates the text.
	 * @param text the new text
	 */
	public void setText(CharSequence text) {
		getModel().write(text);
	}

	/** Adds the text, through the model's write as setText. */
	public void append(CharSequence text) {
		getModel().write(text);
	}
	
}
