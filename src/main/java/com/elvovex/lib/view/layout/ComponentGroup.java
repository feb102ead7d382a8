package com.elvovex.lib.view.layout;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.gui.component.Component;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.Parent;
import com.elvovex.lib.ui.pane.Panel;
import com.elvovex.lib.ui.widget.Field;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// A group of child elements that is treated as a single component. With many children only the
// children inside the visible area are painted.
public abstract class ComponentGroup extends Component {
 // variables

	private ChildComparator sorter; // created on first sort
	/**
	 * Raw list of Element; order is paint and draw order, and sort changes it.
	 */
	private List children;

	@Override
	public CompositeView getHost() {
		return getLayout();
	}

	// constructors

	protected ComponentGroup(Field layout, int capacity) {
		super(layout);

		children = new ArrayList(capacity);
	}

	public Field getLayout() {
		return (Field)super.getHost();
	}

	// returns the index of the given child
	protected int indexOf(final Element child) {
		// Uses equals, so -1 when the child is not here.
		return children.indexOf(child);
	}

	// adds the component as the last component
	protected void append2(Element child) {
		this.insert(children.size(), child);
	}

	/**
	 * Adds the component as the last component, the same as append2.
	 */
	public void append(Element child) {
		append2(child);
	}

	public void add(Element child) {
		append2(child);
	}

	/**
	 * Whether the element is one of this group's children.
	 */
	public boolean contains(Element child) {
		return indexOf(child) >= 0;
	}

	// adds the component at the specified index
	protected void insert(int i, Element child) {
		if (child == null) {
			// A null child is logged and ignored, not thrown.
			Log2.error("Error adding 'null'-child to GUIGroup.");
		} else {
			// An element has at most one parent; adding a child that has one throws.
			if (child.getParent() != null) throw new RuntimeException("Child already has a parent (remove from there first): " + child.getParent());
			children.add(i, child);
			child.setParent(this);
			
			// initialize only if we are active
			if (isAttached()) 
					// active
					child.setActive(true);
			
			notifyParentChanged();
		}
	}

	// replaces the component at the specified index
	protected void replace(int i, Element child) {
		// Removal first, so the index then points where the new child goes; an index out of range
		// throws before anything is inserted.
		removeAt(i);
		insert(i, child);
	}

	// remove the component at the specified index
	protected void removeAt(int i) {
		// remove children
		Element child = (Element)children.remove(i);
		child.setParent((Parent)null);
		
		// still active?
		if (this.isAttached()) {
			child.setActive(false);
		}
		
		notifyParentChanged();
	}

	// removes the specified component
	protected void remove(Element child) {
		// The parent is cleared and deactivation happens even if the child was not in the list.
		children.remove(child);
		child.setParent((Parent)null);
		
		if (this.isAttached()) {
			child.setActive(false);
		}
		
		notifyParentChanged();
	}

	// remove all components
	protected void removeAll() {
		// Read once so every child gets the same treatment during the loop.
		boolean active = this.isAttached();

		for (int i = 0; i < children.size(); i++) {
			Element child = (Element)children.get(i);
			child.setParent((Parent)null);
			
			
			if (active) {
				child.setActive(false);
			}
		}
		
		// Cleared after the loop so getChildAt stays valid while iterating.
		children.clear();

		notifyParentChanged();
	}

	// operation

	// return the child at a certain position
	@Override
	public Element getChildAt(int i) {
		return (Element)children.get(i);
	}

	// return the number of child components of this component
	@Override
	public int getChildCount() {
		return children.size();
	}

	/**
	 * Reuses one comparator; sort is stable, so EQUAL children keep their order.
	 */
	public void sort(final ChildOrder order) {
		if (sorter == null) {
			sorter = new ChildComparator();
		}
		sorter.order = order;
		Collections.sort(children, sorter);

		// notify about the changed order
		notifyParentChanged();
	}

	@Override
	public void draw(Timing gt) {
		// default handles all visible components in the group
		for (int i = 0, len = children.size(); i < len; i++) {
			Element child = (Element)children.get(i);

			// check if we have to handle this element
			if (child.getVisibility() == Visibility.VISIBLE) {
				child.draw(gt);
			}
		}
	}

	@Override
	public void paint(TimedMedia reportGraphics) {
		// The layout paints first so children appear on top of it.
		getLayout().paint(reportGraphics);
		// paint all components in group
		int size = children.size();
		// Under 16 children, culling is not worth the cost; everyone visible is painted.
		if (size < 16) {
			// simple case: just paint everyone
			for (int i = 0; i < size; i++) {
				Element child = (Element)children.get(i);

				// check if we have to paint this element
				if (child.getVisibility() == Visibility.VISIBLE) {
					// paint with child position applied
					reportGraphics.translate(child.getX(), child.getY());
					
					// paint
					paintChild(reportGraphics, child);

					// reset end of this child
					reportGraphics.endTranslate();
				}
			}

		} else {
			// enhanced version considers clip region

			// visible area from the clip, relative to this group
			int lowerX;
			int upperX;
			// Without a cursor the bounds are unlimited, so no clipping applies on that axis.
			Panel cursor = getPanel();
			if (cursor != null) {
				upperX = cursor.getWidth();
			} else {
				upperX = Integer.MAX_VALUE;
			}

			int lowerY;
			int upperY;
			if (cursor != null) {
				upperY = cursor.getHeight();
			} else {
				upperY = Integer.MAX_VALUE;
			}

			// see if only part of this group is visible
			int w = getWidth();
			int h = getHeight();
			// Culling runs only on an axis where the group is larger than the visible area.
			if (h > upperY) {
				if (w > upperX) {
					// clip both X and Y
					lowerX = - getAbsoluteX() + 0;
					upperX += lowerX + 0 + 0;
					lowerY = - getAbsoluteY() + 0;
					upperY += lowerY + 0 + 0;
					for (int i = 0; i < size; i++) {
						Element child = (Element)children.get(i);

						// check if we have to paint this element
						if (child.getVisibility() == Visibility.VISIBLE) {
							// Inclusive on both edges, so a child just touching the window is
							// still painted.
							if (child.getY() <= upperY && child.getY() + child.getHeight() >= lowerY) {
								if (child.getX() <= upperX && child.getX() + child.getWidth() >= lowerX) {
									// paint with child position applied
									reportGraphics.translate(child.getX(), child.getY());

									// paint
									paintChild(reportGraphics, child);

									// reset end of this child
									reportGraphics.endTranslate();
								}
							}
						}
					}
				} else {
					// only Y
					lowerY = - getAbsoluteY() + 0;
					upperY += lowerY + 0 + 0;
					for (int i = 0; i < size; i++) {
						Element child = (Element)children.get(i);

						// check if we have to paint this element
						if (child.getVisibility() == Visibility.VISIBLE) {
							if (child.getY() <= upperY && child.getY() + child.getHeight() >= lowerY) {
									// paint with child position applied
									reportGraphics.translate(child.getX(), child.getY());

									// paint
									paintChild(reportGraphics, child);

									// reset end of this child
									reportGraphics.endTranslate();
							}
						}
					}
				}
			} else {
				if (w > upperX) {
					// only X
					lowerX = - getAbsoluteX() + 0;
					upperX += lowerX + 0 + 0;
					for (int i = 0; i < size; i++) {
						Element child = (Element)children.get(i);

						// check if we have to paint this element
						if (child.getVisibility() == Visibility.VISIBLE) {
							if (child.getX() <= upperX && child.getX() + child.getWidth() >= lowerX) {
								// paint with child position applied
								reportGraphics.translate(child.getX(), child.getY());

								// paint a child
								paintChild(reportGraphics, child);

								// reset end of this child
								reportGraphics.endTranslate();
							}
						}
					}
				} else {
					// none
					for (int i = 0; i < size; i++) {
						Element child = (Element)children.get(i);

						// check if we have to paint this element
						if (child.getVisibility() == Visibility.VISIBLE) {
							// paint with child position applied
							reportGraphics.translate(child.getX(), child.getY());

							// paint a child
							paintChild(reportGraphics, child);

							// reset end of this child
							reportGraphics.endTranslate();
						}
					}
				}
			}
		}

	}

	/**
	 * Hook for subclasses to change how one child is painted; the offset is already applied.
	 */
	public void paintChild(TimedMedia reportGraphics, Element child) {
		child.paint(reportGraphics);
	}

	@Override
	public void draw(TimedMedia reportGraphics) {
		getLayout().tick(reportGraphics);
		
		// draw all components in group
		int size = children.size();
		// Same threshold and culling as paint so both passes handle the same children.
		if (size < 16) {
			// simple case: just draw everyone
			for (int i = 0; i < size; i++) {
				Element child = (Element)children.get(i);

				// check if we have to draw this element
				if (child.getVisibility() == Visibility.VISIBLE) {
					// draw with child position applied
					reportGraphics.translate(child.getX(), child.getY());

					// draw
					drawChild(reportGraphics, child);

					// reset end of this child
					reportGraphics.endTranslate();
				}
			}

		} else {
			// enhanced version considers clip region

			// visible area from the clip, relative to this group
			int lowerX;
			int upperX;
			Panel cursor = getPanel();
			if (cursor != null) upperX = cursor.getWidth(); else upperX = Integer.MAX_VALUE;

			int lowerY;
			int upperY;
			if (cursor != null) upperY = cursor.getHeight(); else upperY = Integer.MAX_VALUE;

			// see if only part of this group is visible
			int w = getWidth();
			int h = getHeight();
			if (h > upperY) {
				if (w > upperX) {
					// clip both X and Y
					lowerX = - getAbsoluteX() + 0;
					upperX += lowerX + 0 + 0;
					lowerY = - getAbsoluteY() + 0;
					upperY += lowerY + 0 + 0;
					for (int i = 0; i < size; i++) {
						Element child = (Element)children.get(i);

						// check if we have to draw this element
						if (child.getVisibility() == Visibility.VISIBLE) {
							if (child.getY() <= upperY && child.getY() + child.getHeight() >= lowerY) {
								if (child.getX() <= upperX && child.getX() + child.getWidth() >= lowerX) {
									// draw with child position applied
									reportGraphics.translate(child.getX(), child.getY());

									// draw
									drawChild(reportGraphics, child);

									// reset end of this child
									reportGraphics.endTranslate();
								}
							}
						}
					}
				} else {
					// only Y
					lowerY = - getAbsoluteY() + 0;
					upperY += lowerY + 0 + 0;
					for (int i = 0; i < size; i++) {
						Element child = (Element)children.get(i);

						// check if we have to draw this element
						if (child.getVisibility() == Visibility.VISIBLE) {
							if (child.getY() <= upperY && child.getY() + child.getHeight() >= lowerY) {
									// draw with child position applied
									reportGraphics.translate(child.getX(), child.getY());

									// draw
									drawChild(reportGraphics, child);

									// reset end of this child
									reportGraphics.endTranslate();
							}
						}
					}
				}
			} else {
				if (w > upperX) {
					// only X
					lowerX = - getAbsoluteX() + 0;
					upperX += lowerX + 0 + 0;
					for (int i = 0; i < size; i++) {
						Element child = (Element)children.get(i);

						// check if we have to draw this element
						if (child.getVisibility() == Visibility.VISIBLE) {
							if (child.getX() <= upperX && child.getX() + child.getWidth() >= lowerX) {
								// draw with child position applied
								reportGraphics.translate(child.getX(), child.getY());

								// draw a child
								drawChild(reportGraphics, child);

								// reset end of this child
								reportGraphics.endTranslate();
							}
						}
					}
				} else {
					// none
					for (int i = 0; i < size; i++) {
						Element child = (Element)children.get(i);

						// check if we have to draw this element
						if (child.getVisibility() == Visibility.VISIBLE) {
							// draw with child position applied
							reportGraphics.translate(child.getX(), child.getY());

							// draw a child
							drawChild(reportGraphics, child);

							// reset end of this child
							reportGraphics.endTranslate();
						}
					}
				}
			}
		}
	}

	/**
	 * Hook for subclasses to change how one child is drawn; the offset is already applied.
	 */
	public void drawChild(TimedMedia reportGraphics, Element child) {
		child.draw(reportGraphics);
	}

}
