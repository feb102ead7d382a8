package com.elvovex.lib.view.layout;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.widget.Field;
import com.elvovex.lib.ui.widget.Text;

// A group that places its children at fixed positions. Its preferred size covers all children that
// are not gone, and at least the size from its layout.
public class LayoutGroup extends ComponentGroup {
	
 // variables

	private Element overlay = null;

	@Override
	public CompositeView getHost() {
		return getTextLayout();
	}

	@Override
	public Field getLayout() {
		return getTextLayout();
	}

 // constructors

	public LayoutGroup() {
		this(AppContextHolder.getContext().getTransition());
	}

	public LayoutGroup(int capacity) {
		this(AppContextHolder.getContext().getTransition(), capacity);
	}

	public LayoutGroup(Text layout) {
		this(layout, 32);
	}

	public LayoutGroup(Text layout, int capacity) {
		super(layout, capacity);
	}

	// --------------
	// specific panel
	// --------------

	public Text getTextLayout() {
		return (Text)super.getLayout();
	}

	@Override
	public void setContext(AppContext context) {
		setHost(context, context.getTransition());
	}

	// --------------------------------------

	@Override
	public void append2(Element child) {
		// Places at 0,0 sized by its preferred width and height, as insert does.
		insertChild(getChildCount(), child, 0, 0, child.getPreferredWidth(), child.getPreferredHeight());
	}

	/**
	 * Adds at the end at the given position, not a move of an existing child.
	 */
	public void moveChild(Element child, int x, int y) {
		insertChild(getChildCount(), child, x, y, child.getPreferredWidth(), child.getPreferredHeight());
	}

	public void placeChild(Element child, int x, int y, int width, int height) {
		insertChild(getChildCount(), child, x, y, width, height);
	}

	// inserts the child with its preferred size
	@Override
	public void insert(final int i, final Element child) {
		// Bounds are set before super.insert, so the child already has them when it is activated.
		insertChild(i, child, 0, 0, child.getPreferredWidth(), child.getPreferredHeight());
	}

	// inserts the child with the given bounds
	public void insertChild(final int i, final Element child, final int x, final int y, final int width, final int height) {
		// set bounds
		child.setBounds(x, y, width, height);
		super.insert(i, child);
	}

	// replaces the child at the index, using the new child's preferred size
	@Override
	public void replace(final int i, final Element child) {
		replaceChild(i, child, 0, 0, child.getPreferredWidth(), child.getPreferredHeight());
	}

	// replaces the child at the index, using the given bounds
	public void replaceChild(final int i, final Element child, final int x, final int y, final int width, final int height) {
		// set bounds
		child.setBounds(x, y, width, height);
		super.replace(i, child);
	}

	@Override
	public void removeAt(final int i) {
		super.removeAt(i);
	}

	@Override
	public void remove(final Element child) {
		super.remove(child);
	}

	@Override
	public void removeAll() {
		super.removeAll();
	}

	// operation

	// sets the bounds of a child that is in this group
	public void setChildBounds(final Element child, final int x, final int y, final int width, final int height) {
		// Throws for a child that is not in the group; setBounds runs only when something changed.
		if (!containsChild(child)) throw new RuntimeException("Child not in group: " + child);
		// resize if necessary
		if (x != child.getX() || y != child.getY() || width != child.getWidth() || height != child.getHeight()) {
			// set bounds
			child.setBounds(x, y, width, height);
		}
	}

	// return the preferred width of this component
	@Override
	public final int getPreferredWidth() {
		int w = 0;

		// compute children
		for (int i = 0, count = getChildCount(); i < count; i++) {
			Element child = getChildAt(i);
			// Invisible children still count; only gone ones are skipped.
			if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
				// Right edge of the child: at x 10, width 50 it contributes 60.
				int pw = child.getX() + child.getWidth();
				if (pw > w) w = pw;
			}
		}

		// also compute model
		int mw = getTextLayout().getPreferredWidth();
		return (mw > w ? mw : w);
	}

	// at least the preferred width, or the model's value if larger
	@Override
	public final int getColumnWidth(int maxHeight) {
		// Starts from the preferred width and takes the model's value if larger.
		int h = getPreferredWidth();

		// also compute model
		int mh = getTextLayout().getColumnWidth(maxHeight);
		return (mh > h ? mh : h);
	}

	// return the preferred height of this component (extent of the children vertically)
	@Override
	public final int getPreferredHeight() {
		int w = 0;

		// compute children
		for (int i = 0, count = getChildCount(); i < count; i++) {
			Element child = getChildAt(i);
			if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
				// Bottom edge: at y 20, height 30 it contributes 50.
				int mw = child.getY() + child.getHeight();
				if (mw > w) w = mw;
			}
		}

		// also compute model
		int mw = getTextLayout().getPreferredHeight();
		return (mw > w ? mw : w);
	}

	// at least the vertical extent, or the model's value if larger
	@Override
	public final int getRowHeight(int maxWidth) {
		// Starts from getPreferredHeight, the vertical extent, and takes the model's value if larger.
		int h = getPreferredHeight();

		// also compute model
		int mh = getTextLayout().getRowHeight(maxWidth);
		return (mh > h ? mh : h);
	}

	/**
	 * Keeps one overlay; re-applies the previous one's bounds when another child changes.
	 */
	@Override
	public final void onChildChanged(final Element child) {
		// re-apply the bounds of the current overlay
		if (overlay != null) {
			overlay.setBounds(overlay.getX(), overlay.getY(), overlay.getWidth(), overlay.getHeight());
		}

		// set our new overlay
		overlay = child;
	}

	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
	}

	@Override
	public void draw(Timing timing) {
		// Children are drawn before the overlay is reset, so it is cleared only after one full
		// pass.
		super.draw(timing);

		// reset overlay if active
		if (overlay != null) {
			// re-apply the overlay's bounds and clear it
			overlay.setBounds(overlay.getX(), overlay.getY(), overlay.getWidth(), overlay.getHeight());
			overlay = null;
		}
	}

}
