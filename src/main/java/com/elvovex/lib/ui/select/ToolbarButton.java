/*
 * Groups elements in the footer of a button's model at a given z-index and sizes itself by the
 * PainterHandle that serves as both its host and its layout. Preferred width and height, column
 * widths and row heights are all read from that painter. A changed child is reported upward
 * through notifyParentChanged, and setSize repaints the painter after the resize. setContext is
 * rejected, and attach rebinds the host to the given button's footer.
 */
package com.elvovex.lib.ui.select;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.ui.form.control.PainterHandle;
import com.elvovex.lib.ui.widget.Field;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.ComponentGroup;

/**
 * Button part that takes its size from its painter.
 */
public final class ToolbarButton extends ComponentGroup {
	
	// host //
	
	@Override
	public CompositeView getHost() {
		return getPainterHandle();
	}


	@Override
	public Field getLayout() {
		return getPainterHandle();
	}

	
	// members //
	
	ToolbarButton(Button button, int zIndex) {
		// zIndex passes to the superclass; the footer of the button's model becomes the layout,
		// later cast back through getPainterHandle.
		super(button.getButtonModel().getFooter(), zIndex);
	}
	
	public PainterHandle getPainterHandle() {
		return (PainterHandle)super.getLayout();
	}

	// handlers //

	@Override
	public void setContext(AppContext context) {
		throw new RuntimeException("Should not be called.");
	}

	public void attach(AppContext context, Button button) {
		// Re-reads the footer from the given button's model, so the group follows that model after
		// it is rebound.
		setHost(context, button.getButtonModel().getFooter());
	}
	
	@Override
	public void append2(Element element) {
		super.append2(element);
	}
	
	@Override
	public void remove(Element element) {
        super.remove(element);
    }
	
	@Override
	public int getPreferredWidth() {
		return getPainterHandle().getPreferredWidth();
	}
	
	@Override
	public int getColumnWidth(int columns) {
		return getPainterHandle().getColumnWidth(columns);
	}
	
	@Override
	public int getPreferredHeight() {
		return getPainterHandle().getPreferredHeight();
	}
	
	@Override
	public int getRowHeight(int rows) {
		return getPainterHandle().getRowHeight(rows);
	}
	
	@Override
	public void onChildChanged(Element child) {
		// Any child change is forwarded as a change of this group.
		notifyParentChanged();
	}
	
	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
		// The repaint comes after super.setSize, so the painter draws at the new size.
		getPainterHandle().repaint();
	}

}
