/*
 * Places a single child inside a Panel host by a horizontal and a vertical placement. Size queries
 * report the larger of the host panel's value and the child's, unless the child is absent or
 * INVISIBLE_GONE. On setSize the child's width is picked first, then its height is measured at
 * that width, both clamped to the area, and then it is positioned. Placements are stored in fields
 * that setChild reads, so they must be assigned before any child is set. Child changes are
 * forwarded to the parent.
 */
package com.elvovex.lib.view.layout;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.demo.view.ExtendedCompositeView;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.SingleChildContainer;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.ui.media.align.HorizontalPlacement;
import com.elvovex.lib.ui.media.align.VerticalPlacement;
import com.elvovex.lib.ui.widget.Panel;

/**
 * This container allows to specify how a child is placed horizontally and vertically.
 */
public class AlignLayout extends SingleChildContainer {

	/**
	 * Read by setSize on every resize; it must be non-null once a child is present, because a
	 * switch on a null enum throws NullPointerException.
	 */
	private HorizontalPlacement horizontalAlign;
	private VerticalPlacement verticalAlign;
	
	@Override
    public CompositeView getHost() {
	    // Both host getters return the same Panel that getLayout gives.
	    return getLayout();
    }

	@Override
    public ExtendedCompositeView getDesktopHost() {
	    return getLayout();
    }

	public AlignLayout() {
		// Uses the global context's renderer as the Panel host, so a context must already be
		// registered in AppContextHolder.
		this(AppContextHolder.getContext().getRenderer(), null);
	}

	public AlignLayout(Panel layout) {
		this(layout, null);
	}

	public AlignLayout(Panel layout, Element child) {
		// The defaults FILL_X and FILL_Y stretch the child over the whole area.
		this(layout, child, HorizontalPlacement.FILL_X, VerticalPlacement.FILL_Y);
	}

	public AlignLayout(Panel layout, Element child, HorizontalPlacement horizontalAlign, VerticalPlacement verticalAlign) {
		// NOTE: we need to save the values as they will be used when setting the child
		super(layout);
		
		// store state
		this.horizontalAlign = horizontalAlign;
		// Both fields are assigned before setChild because setChild passes them to setPlacement,
		// which writes them back; if they were still null here, they would stay null and setSize
		// would throw.
		this.verticalAlign = verticalAlign;
		
		// set the child
		if (child != null) {
			// NOTE: this will get the state values set above
			setChild(child);
		}
	}
	
	public Panel getLayout() {
	    // The cast holds because every constructor passes a Panel up to super(layout).
	    return (Panel) super.getDesktopHost();
	}
	
	@Override
	public void setContext(AppContext context) {
		// Rebinds the host to the new context's renderer; the placements stay as they are.
		setHost(context, context.getRenderer());
	}
	
	@Override
	public Element getChild() {
		return super.getChild();
	}
	
	@Override
	public void setChild(Element child) {
		// use default settings
		setPlacement(child, horizontalAlign, verticalAlign);
	}
	
	/**
	 * Overwrites both placements even when the child is the same one, so the new placements apply
	 * from the next setSize.
	 */
	public void setPlacement(Element child, HorizontalPlacement horizontalAlign, VerticalPlacement verticalAlign) {
		this.horizontalAlign = horizontalAlign;
		this.verticalAlign = verticalAlign;
		
		// set using specified placement
		super.setChild(child);
	}

	@Override
	public int getPreferredWidth() {
		Element child = getChild();
		
		// Only INVISIBLE_GONE counts as absent; other visibility states still take part in the
		// size. For example, a child wanting 120 in a panel wanting 80 gives 120.
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			int minWidth = child.getPreferredWidth();
			int width = getLayout().getPreferredWidth();
			return (width > minWidth) ? width : minWidth;
		} else {
			// use panel's size
			return getLayout().getPreferredWidth();
		}
	}

	@Override
	public int getColumnWidth(int height) {
		Element child = getChild();
		
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			// The width needed at the given height is the larger of the panel's and the child's.
			int childWidth = child.getColumnWidth(height);
			int width = getLayout().getColumnWidth(height);
			return (width > childWidth) ? width : childWidth;
		} else {
			// use panel's size
			return getLayout().getColumnWidth(height);
		}
	}
	
	@Override
	public int getPreferredHeight() {
		Element child = getChild();
		
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			int minHeight = child.getPreferredHeight();
			int height = getLayout().getPreferredHeight();
			return (height > minHeight) ? height : minHeight;
		} else {
			// use panel's size
			return getLayout().getPreferredHeight();
		}
	}

	@Override
	public int getRowHeight(int width) {
		Element child = getChild();
		
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			int childHeight = child.getRowHeight(width);
			int height = getLayout().getRowHeight(width);
			return (height > childHeight) ? height : childHeight;
		} else {
			// use panel's size
			return getLayout().getRowHeight(width);
		}
	}

	/**
	 * Nothing is laid out here; the parent is told so it can ask for sizes again.
	 */
	@Override
	public void onChildChanged(Element child) {
		// pass along
		notifyParentChanged();
	}
	
	@Override
	public void setSize(int width, int height) {
		// resize container
		super.setSize(width, height);
		
		// With no child, only the container itself is resized.
		final Element child = getChild();
		if (child != null) {
			// align horizontally
			switch (horizontalAlign) {
				// Width is chosen in steps: the preferred width, then the column width at this
				// height if the preferred width is too wide, then the full area. For example, with
				// area 100 and preferred 150, a column width of 90 gives 90; a column width of 130
				// is clamped to 100.
				case LEFT: {
					// check width
					int w = child.getPreferredWidth();
					if (w > width) {
						w = child.getColumnWidth(height);
						if (w > width) {
					        w = width;
						}
					}
			        
			        // align vertically
			        switch (verticalAlign) {
			        	case TOP: {
					        // The height comes from the row height at the chosen width, so a
					        // narrower child may grow taller; it is then clamped to the area.
					        int h = child.getRowHeight(w);
					        if (h > height) {
					        	h = height;
					        }
					        child.setBounds(0, 0, w, h);
					        break;
			        	}
			        	case MIDDLE: {
					        int h = child.getRowHeight(w);
					        if (h > height) {
					        	h = height;
					        }
					        // Integer division rounds down: with height 101 and h 30, y is 71/2 =
					        // 35.
					        child.setBounds(0, (height-h)/2, w, h);
					        break;
			        	}
			        	case BOTTOM: {
			        		int h = child.getRowHeight(w);
					        if (h > height) {
					        	h = height;
					        }
					        child.setBounds(0, height-h, w, h);
					        break;
			        	}
			        	case FILL_Y: {
			        		child.setBounds(0, 0, w, height);
					        break;
			        	}
			        	default:
			        		// Any vertical placement not listed above throws here, inside the LEFT
			        		// branch.
			        		throw new RuntimeException("Placement not implemented: " + verticalAlign);
			        }
			        break;
				}
				case CENTER: {
					// check width
					int w = child.getPreferredWidth();
					if (w > width) {
						w = child.getColumnWidth(height);
						if (w > width) {
							w = width;
						}
					}
			        
			        // align vertically
			        switch (verticalAlign) {
			        	case TOP: {
					        int h = child.getRowHeight(w);
					        if (h > height) {
					        	h = height;
					        }
					        // The child is centred horizontally: with width 100 and w 40, x is 30.
					        child.setBounds((width-w)/2, 0, w, h);
					        break;
			        	}
			        	case MIDDLE: {
					        int h = child.getRowHeight(w);
					        if (h > height) {
					        	h = height;
					        }
					        child.setBounds((width-w)/2, (height-h)/2, w, h);
					        break;
			        	}
			        	case BOTTOM: {
			        		int h = child.getRowHeight(w);
					        if (h > height) {
					        	h = height;
					        }
					        child.setBounds((width-w)/2, height-h, w, h);
					        break;
			        	}
			        	case FILL_Y: {
			        		child.setBounds((width-w)/2, 0, w, height);
					        break;
			        	}
			        	default:
			        		throw new RuntimeException("Placement not implemented: " + verticalAlign);
			        }
			        break;
				}
				case RIGHT: {
					// check width
					int w = child.getPreferredWidth();
					if (w > width) {
						w = child.getColumnWidth(height);
						if (w > width) {
					        w = width;
						}
					}

			        // align vertically
			        switch (verticalAlign) {
			        	case TOP: {
					        int h = child.getRowHeight(w);
					        if (h > height) {
					        	h = height;
					        }
					        // The child is flush with the right edge, so x is width minus w, which
					        // is 0 when w was clamped to the full width.
					        child.setBounds(width-w, 0, w, h);
					        break;
			        	}
			        	case MIDDLE: {
					        int h = child.getRowHeight(w);
					        if (h > height) {
					        	h = height;
					        }
					        child.setBounds(width-w, (height-h)/2, w, h);
					        break;
			        	}
			        	case BOTTOM: {
			        		int h = child.getRowHeight(w);
					        if (h > height) {
					        	h = height;
					        }
					        child.setBounds(width-w, height-h, w, h);
					        break;
			        	}
			        	case FILL_Y: {
			        		child.setBounds(width-w, 0, w, height);
					        break;
			        	}
			        	default:
			        		throw new RuntimeException("Placement not implemented: " + verticalAlign);
			        }
			        break;
				}
				// FILL_X skips the width measurement, so the child always gets the full width and
				// its row height is measured at that width.
				case FILL_X: {
					// align vertically
			        switch (verticalAlign) {
			        	case TOP: {
					        int h = child.getRowHeight(width);
					        if (h > height) {
					        	h = height;
					        }
					        child.setBounds(0, 0, width, h);
					        break;
			        	}
			        	case MIDDLE: {
					        int h = child.getRowHeight(width);
					        if (h > height) {
					        	h = height;
					        }
					        child.setBounds(0, (height-h)/2, width, h);
					        break;
			        	}
			        	case BOTTOM: {
			        		int h = child.getRowHeight(width);
					        if (h > height) {
					        	h = height;
					        }
					        child.setBounds(0, height-h, width, h);
					        break;
			        	}
			        	case FILL_Y: {
			        		// With both fills set, the child gets exactly the container's area.
			        		child.setBounds(0, 0, width, height);
					        break;
			        	}
			        	default:
			        		throw new RuntimeException("Placement not implemented: " + verticalAlign);
			        }
			        break;
				}
				default:
					// Any horizontal placement other than LEFT, CENTER, RIGHT or FILL_X fails here
					// on resize, not when it is set.
					throw new RuntimeException("Placement not implemented: " + horizontalAlign);
			}
	
		}
	}

}
