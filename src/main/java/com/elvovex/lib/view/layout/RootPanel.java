/*
 * Hosts a single child under a Slider and runs both the container's paint and draw passes from
 * paint, while its own draw does nothing.
 */
package com.elvovex.lib.view.layout;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.demo.view.ExtendedCompositeView;
import com.elvovex.lib.demo.view.FullCompositeView;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.LayoutContainer;
import com.elvovex.lib.ui.widget.Slider;

// A panel holding a single child that paints and draws everything in its paint pass.
public class RootPanel extends LayoutContainer {

 // CompositeView

	@Override
	public CompositeView getHost() {
		return getRoot();
	}

	@Override
	public ExtendedCompositeView getDesktopHost() {
		return getRoot();
	}

	@Override
	public FullCompositeView getWindowHost() {
		return getRoot();
	}

	// constructors

	public RootPanel() {
		// Uses the current context's animation as the Slider, as setContext does.
		this(AppContextHolder.getContext().getAnimation());
	}

	public RootPanel(Slider slider) {
		this(slider, null);
	}

	public RootPanel(Slider slider, Element child) {
		super(slider);

		// With a null child the panel starts empty.
		if (child != null) setChild(child);
	}

	// -------------------------------------

	public Slider getRoot() {
		// Throws ClassCastException if the superclass's window host is not a Slider.
		return (Slider)super.getWindowHost();
	}

	@Override
	public void setContext(AppContext context) {
		setHost(context, context.getAnimation());
	}

	// --------------
	// specific panel
	// --------------

	@Override
	public final void paint(TimedMedia reportGraphics) {
		super.paint(reportGraphics);
		// Calls super.draw directly, because this class's own draw is empty.
		super.draw(reportGraphics);
	}

	@Override
	public final void draw(TimedMedia reportGraphics) {
		// nothing, drawing is done in paint()
	}

}
