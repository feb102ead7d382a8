package com.elvovex.lib.view.layout;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.demo.view.ExtendedCompositeView;
import com.elvovex.lib.ui.widget.Frame;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.SingleChildContainer;
import com.elvovex.lib.core.gui.element.type.Visibility;

/**
 * Layout for a single view with surrounding padding.
 */
public class PaddedLayout extends SingleChildContainer {

	/** Flag if layout needed to be recomputed. */
	private boolean needsLayout;

	@Override
	public CompositeView getHost() {
		return getLayoutImpl();
	}

	@Override
	public ExtendedCompositeView getDesktopHost() {
		return getLayoutImpl();
	}

	public PaddedLayout(Frame layout, Element child, int childX, int childY, int childWidth, int childHeight) {
		super(layout);
		needsLayout = true;
		if (child != null) {
			placeChild(child, childX, childY, childWidth, childHeight);
		}
	}

	public PaddedLayout() {
		this(AppContextHolder.getContext().getInputHandler(), null, 0, 0, 0, 0);
	}
	
	public Frame getLayoutImpl() {
		return (Frame)super.getDesktopHost();
	}
	
	@Override
	public void setContext(AppContext context) {
		setHost(context, context.getInputHandler());
	}

	/**
	 * Places the child at the origin with its own measured size; a null child fails here on
	 * measureWidth.
	 */
	@Override
	public void setChild(Element child) {
		placeChild(child, 0, 0, child.getPreferredWidth(), child.getPreferredHeight());
	}

	/**
	 * Bounds are set before the child is attached, so the container never holds a child with stale
	 * bounds.
	 */
	public void placeChild(Element child, int childX, int childY, int childWidth, int childHeight) {
		// set child/content position and size
		child.setBounds(childX, childY, childWidth, childHeight);
		// also set the single child
		super.setChild(child);
	}
	
	@Override
	public Element getChild() {
		return super.getChild();
	}
	
	/**
	 * setBounds is skipped when nothing changed, so repeated calls with the same values trigger no
	 * child update.
	 */
	public void updateBounds(int childX, int childY, int childWidth, int childHeight) {
		// set child position and size
		Element child = getChild();
		// Throws if no child is set, since getChild() is used without a null check.
		if (childX != child.getX() || childY != child.getY() || childWidth != child.getWidth() || childHeight != child.getHeight()) {
			child.setBounds(childX, childY, childWidth, childHeight);
		}
	}

	@Override
	public int getPreferredWidth() {
		// measure
		Element child = getChild();
		// A gone child adds nothing, so only the frame's minimum width counts.
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			int measure;
			// Width reaches to the child's right edge, so its x offset acts as left padding; x 10
			// and width 100 give 110.
			int childMeasure = child.getX() + child.getWidth();
			int layoutMeasure = getLayoutImpl().getPreferredWidth();
			
			// respect the largest of child/padded stack layout measurements
			measure = (layoutMeasure > childMeasure ? layoutMeasure : childMeasure);
			return measure;
		} else {
			return getLayoutImpl().getPreferredWidth();
		}
	}

	@Override
	public int getColumnWidth(int atHeight) {
		// measure
		int measure = getPreferredWidth();
		int layoutMeasure = getLayoutImpl().getColumnWidth(atHeight);
			
		// respect the largest of child/padded stack layout measurements
		measure = (layoutMeasure > measure ? layoutMeasure : measure);
		return measure;
	}

	@Override
	public int getPreferredHeight() {
		// measure
		Element child = getChild();
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			int measure;
			int childMeasure = child.getY() + child.getHeight();
			int layoutMeasure = getLayoutImpl().getPreferredHeight();

			// respect the largest of child/padded stack layout measurements
			measure = (layoutMeasure > childMeasure ? layoutMeasure : childMeasure);
			return measure;
		} else {
			return getLayoutImpl().getPreferredHeight(); 
		}
	}

	@Override
	public int getRowHeight(int atWidth) {
		// measure
		int measure = getPreferredHeight();
		int layoutMeasure = getLayoutImpl().getRowHeight(atWidth);
			
		// respect the largest of child/padded stack layout measurements
		measure = (layoutMeasure > measure ? layoutMeasure : measure);
		return measure;
	}

	/**
	 * Final so subclasses can't restore parent notification; a child change only marks the layout
	 * dirty, and the parent is not re-measured.
	 */
	@Override
	public final void onChildChanged(Element child) {
		// only remember the layout has changed in order to trigger a layout (without unnecessary position/size calculations)
		needsLayout = true;
		
		// do not inform the parent to avoid unnecessary delegation and layout computations
	}

	@Override
	public void setSize(int padded, int stacked) {
		// set size
		super.setSize(padded, stacked);
	}
	
	@Override
	public void draw(Timing time) {
		// draw
		super.draw(time);
		
		// The pending relayout happens after the child has drawn, so the re-applied bounds take
		// effect from the next frame.
		if (needsLayout) {
			Element child = getChild();
			// Re-applies the child's current bounds unchanged, only to fire the child's
			// bound-update handling.
			if (child != null) child.setBounds(child.getX(), child.getY(), child.getWidth(), child.getHeight());
			needsLayout = false;
		}
	}
	
}
