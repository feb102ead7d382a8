/*
 * Positions one child element inside a scrolling area by a single offset along the chosen
 * orientation, and keeps that offset between zero and the negative overflow of the child. Presses,
 * drags and releases arrive through handleKey, and handleMouse forwards to it. A drag that starts
 * outside the inner band maps the pointer straight onto the scroll range, while other drags shift
 * the offset by how far the pointer moved. On release, a velocity is estimated from a ring buffer
 * of timed positions, and draw decays and applies that velocity each frame. Every offset change
 * goes through applyOffset, which moves the child and notifies the listener.
 */
package com.elvovex.lib.gui.scroll;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.demo.view.ExtendedCompositeView;
import com.elvovex.lib.ui.event.handler.Cursor;
import com.elvovex.lib.ui.event.handler.Reader;

/**
 * Scrolls a single child element. The child element itself is positioned by the ScrollBar
 * according to the current offset. Supports dragging, dragging on the edge, wheel scrolling
 * and momentum after a drag is released.
 */
public class ScrollBar extends ScrollPane {
	
	/**
	 * Called after each move of an existing child; null means nobody is notified.
	 */
	private ScrollListener listener;

	
	@Override
	public CompositeView getHost() {
		return getLayout();
	}
	
	@Override
	public ExtendedCompositeView getDesktopHost() {
		return getLayout();
	}
	
	@Override
	public Reader getModel() {
		return getLayout();
	}
	
	public ScrollBar(Cursor layout, Orientation orientation, Boolean snapping, Element child) {
		super(layout);
		this.orientation = orientation;
		this.snapping = snapping;
		if (child != null) setChild(child);
	}
	
	public ScrollBar() {
		// Uses the decoder of the global context as the layout.
		this(AppContextHolder.getContext().getDecoder());
	}
	
	public ScrollBar(Element child) {
		this(AppContextHolder.getContext().getDecoder(), child);
	}
	
	public ScrollBar(Orientation orientation, Boolean snapping, Element child) {
		this(AppContextHolder.getContext().getDecoder(), orientation, snapping, child);
	}
	
	public ScrollBar(Cursor layout) {
		this(layout, null);
	}
	
	public ScrollBar(Cursor layout, Element child) {
		// Defaults to vertical orientation and null snapping.
		this(layout, Orientation.VERTICAL, null, child);
	}
	
	public Cursor getLayout() {
		// Casts whatever model was passed to the superclass, so that model must be a Cursor.
		return (Cursor) super.getModel();
	}

	@Override
	public void setContext(AppContext context) {
		setHost(context, context.getDecoder());
	}

	////  SCROLL BAR DEFINITION ////
	
	private ScrollState state = ScrollState.NORMAL;
	
	/**
	 * Stays zero or negative once applyOffset has run, and is the child's coordinate along the
	 * scroll axis.
	 */
	private float offset = 0f;
	/**
	 * True when the last requested offset went past the far end; setSize reads it so the view
	 * stays at the end after a resize.
	 */
	private boolean atLimit = false;
	
	public ScrollState getState() {
		return state;
	}
	
	/**
	 * In pixels per second; a positive value moves the child toward larger coordinates.
	 */
	private float velocity = 0;
	
	
	///  POSITION ////
	
	private Orientation orientation;
	
	public Orientation getOrientation() {
		return orientation;
	}
	
	///  SNAPPING ////
	
	private Boolean snapping;
	
	public Boolean getSnapping() {
		return snapping;
	}
	
	
	
	//////////////////////////////////////////////////////////////////////////////

	public boolean isAtEnd() {
		// With no child this is true; otherwise the child's coordinate is compared exactly with
		// the inner extent minus the child's extent, which is the most negative allowed offset.
		boolean result = true;
		if (getChild() != null) {
			if (orientation == Orientation.HORIZONTAL) {
				if (getChild().getX() != getWidth() - getLayout().getX() - getLayout().getWidth() - getChild().getWidth()) result = false;
			} else {
				if (getChild().getY() != getHeight() - getLayout().getY() - getLayout().getHeight() - getChild().getHeight()) result = false;
			}
		}
		return result;
	}

	public void scrollToStart() {
		scrollTo(0);
	}
	
	public void scrollToEnd() {
		if (getChild() != null) {
			if (orientation == Orientation.HORIZONTAL) {
				// The offset becomes -Integer.MAX_VALUE, which applyOffset clamps to the far
				// limit.
				scrollTo(Integer.MAX_VALUE);
			} else {
				scrollTo(Integer.MAX_VALUE);
			}
		}
	}
	
	public void scrollTo(int position) {
		// Positions count as positive scroll distance, so scrollTo(100) gives offset -100.
		applyOffset(-position);
	}
	
	private void scrollBy(float diff) {
		applyOffset(offset+diff);
	}
	
	private void applyOffset(float offset) {
		float x = 0;
		float y = 0;
    	// Inner extents: the total size minus the layout's position and size.
    	int w = getWidth() - getLayout().getX() - getLayout().getWidth();
    	int h = getHeight() - getLayout().getY() - getLayout().getHeight();
		if (orientation == Orientation.HORIZONTAL) {
			// keep the vertical position
	    	y = (getChild() != null) ? getChild().getY() : 0;
			// Any non-negative request snaps to the start and cancels momentum.
			if (offset >= 0) {
				velocity = 0;
				atLimit = false;
				offset = 0;
			} else {
				// For example, inner width 300 and child width 500 give limit -200, so a request
				// of -250 becomes -200 with atLimit true; a narrower child gives a positive limit
				// and forces offset 0, and atLimit is judged on the request before clamping.
				float limit = (getChild() != null) ? w - getChild().getWidth() : 0; 
				atLimit = (offset < limit);
				if (limit > 0) {
					velocity = 0;  // stop any momentum effect
					offset = 0;
				} else if (offset < limit) {
					velocity = 0;  // stop any momentum effect
					offset = limit;
				}
			}
			this.offset = offset;
			x = offset;
		} else {
			// keep the horizontal position
			x = (getChild() != null) ? getChild().getX() : 0;
			if (offset >= 0) {
				velocity = 0;
				offset = 0;
				atLimit = false;
			} else {
				float limit = (getChild() != null) ? h - getChild().getHeight() : 0; 
				atLimit = (offset < limit);
				if (limit > 0) {
					velocity = 0;  // stop any momentum effect
					offset = 0;
				} else if (offset < limit) {
					velocity = 0;  // stop any momentum effect
					offset = limit;
				}
			}
			this.offset = offset;
			y = offset;
		}

		Element child = getChild();
		if (child != null) {
			child.setPosition((int)x, (int)y);
			// The listener gets the scroll distance as positive rounded integers, plus the inner
			// width and height.
			if (listener != null) listener.onScroll(-MathUtil.roundHalfUp(x), -MathUtil.roundHalfUp(y), w, h);
		}
	}

	
	////  TIMER FOR MOMENTUM ////
	
	private double[] timeHistory = new double[16];
	/**
	 * A 16-slot ring buffer that pairs timestamps taken from lastTimerTime with pointer
	 * coordinates, used for the release velocity.
	 */
	private float[] posHistory = new float[timeHistory.length];
	/**
	 * Slot of the newest sample.
	 */
	private int index = 0;
	/**
	 * Whether the current drag began outside the inner band.
	 */
	private boolean edgeDrag;
	/**
	 * Last pointer coordinate, used for relative dragging.
	 */
	private float pos;
	
	/**
	 * While true, draw keeps applying the decaying velocity.
	 */
	private boolean kinetic = false;

	/**
	 * Seconds reported by the last draw, so drag samples only have frame resolution.
	 */
	private double lastTimerTime;
	

	@Override
	public boolean handleKey(boolean down, boolean hold, int x, int y) {
		boolean result = true;
		// When disabled, the bar resets to NORMAL and reports the event as unhandled.
		if (getEnabledState() != ButtonState.DISABLED && isScrollEnabled()) {
			if (contains(x, y)) {
				// The first press or hold inside the area starts a drag and cancels momentum.
				if (state != ScrollState.DRAGGED) {
					if (down || hold) {
						state = ScrollState.DRAGGED;
						kinetic = false;
						if (orientation == Orientation.HORIZONTAL) {
							pos = x;
							edgeDrag = (y < getLayout().getY()) || (y > getHeight() - getLayout().getY() - getLayout().getHeight());
							if (edgeDrag) {
								// dragging on the edge maps the position directly onto the scroll range
				    			Element child = getChild();
				    			if (child != null) {
									int w = getWidth();
									int cw = child.getWidth();
									// Example: with w 200 and cw 800, dw is 50; a pointer at x 100
									// gives start 75 and scrollTo(600*75/150) = 300, the middle of
									// 0..600. The guard avoids dividing by zero when dw equals w,
									// and a negative start clamps to the beginning.
									int dw = (w*w) / cw;  // direct width
									if (dw > w) dw = w;
									int start = x - dw/2;
									if (cw > w && w > dw) scrollTo((cw - w) * start / (w - dw));
									else scrollTo(0);
				    			}
							}

						} else {
							pos = y;
							edgeDrag = (x < getLayout().getX()) || (x > getWidth() - getLayout().getX() - getLayout().getWidth());
							if (edgeDrag) {
								// dragging on the edge maps the position directly onto the scroll range
				    			Element child = getChild();
				    			if (child != null) {
									int h = getHeight();
									int ch = child.getHeight();
									int dh = (h*h) / ch;  // direct height
									if (dh > h) dh = h;
									int start = y - dh/2;
									if (ch > h && h > dh) scrollTo((ch - h) * start / (h - dh));
									else scrollTo(0);
				    			}
							}
						}
					} else {
						state = ScrollState.ROLLOVER;
					}
				} else {
					if (down || hold) {
						// Advances before storing, so the oldest sample is overwritten.
						index = (index+1) % timeHistory.length;
						timeHistory[index] = lastTimerTime;
						if (orientation == Orientation.HORIZONTAL) {
							posHistory[index] = x;
							
							if (edgeDrag) {
				    			Element child = getChild();
				    			if (child != null) {
									int w = getWidth();
									int cw = child.getWidth();
									int dw = (w*w) / cw;  // direct width
									if (dw > w) dw = w;
									
									int start = x - dw/2;
									if (cw > w && w > dw) scrollTo((cw - w) * start / (w - dw));
									else scrollTo(0);
				    			}

							} else {
								// The content follows the pointer by the same distance it moved.
								scrollBy(x - pos);
								
							}
							pos = x;
						} else {
							posHistory[index] = y;
							
							if (edgeDrag) {
				    			Element child = getChild();
				    			if (child != null) {
									int h = getHeight();
									int ch = child.getHeight();
									int dh = (h*h) / ch;  // direct height
									if (dh > h) dh = h;
									
									int start = y - dh/2;
									if (ch > h && h > dh) scrollTo((ch - h) * start / (h - dh));
									else scrollTo(0);
				    			}

							} else {
								scrollBy(y - pos);
								
							}
							pos = y;
						}
					} else {
						// A release inside the area while dragging starts momentum.
						state = ScrollState.ROLLOVER;
						
						
						////  MOMENTUM TIME SCROLLING BEHAVIOR ////
						
						kinetic = true;
						

						// code for release: find the recorded sample closest to 0.16 seconds ago
						double time = lastTimerTime - 0.160;
						
						// Large sentinel, so the first slot compared always wins at first.
						double timeResult = 10000000;
						int newIndex = index;
						for (int i = 0; i < timeHistory.length; i++) {
							// Walks from newest to oldest; the strict comparison keeps the newest
							// slot among ties, and unfilled slots hold time 0.
							int pos = (timeHistory.length + index - i) % timeHistory.length;
							double tdiff = Math.abs(time - timeHistory[pos]);
							if (tdiff < timeResult) {
								newIndex = pos;
								timeResult = tdiff;
							}
						}
						
						float fdiff = (float) (lastTimerTime - timeHistory[newIndex]);  // time difference in seconds
						// A floor of one millisecond prevents division by zero when the chosen
						// sample is from this frame.
						if (fdiff < 0.001f) fdiff = 0.001f;
						
						if (orientation == Orientation.HORIZONTAL) {
							// For example, 80 px moved over 0.16 s gives 500 px/s.
							velocity = (x - posHistory[newIndex]) / fdiff;
						} else {
							velocity = (y - posHistory[newIndex]) / fdiff;
						}
						
						// In edge mode the content moves opposite to the pointer, so the sign is
						// flipped.
						if (edgeDrag) velocity = -velocity;
					
						///////////////////////

					}
				}
			} else if (state == ScrollState.DRAGGED) {
				// Leaving the area mid-drag ends the drag without momentum.
				state = ScrollState.NORMAL;
			}
		} else {
			state = ScrollState.NORMAL;
			result = false;
		}
		return result;
	}
	
	@Override
	public boolean handleMouse(int button, boolean down, float wheel, int x, int y, Measured device) {
		// A positive device position counts as pressed; button and wheel are ignored here.
		return handleKey(device.getPosition() > 0, false, x, y);
	}

	@Override
	public void onFocusLost() {
		state = ScrollState.NORMAL;
	}


	///////// resize & scroll /////////////
	
	@Override
	public boolean handleScroll(float wheel) {
		// One wheel unit moves 40 px; a positive wheel value scrolls further toward the end.
		scrollBy(-40*wheel);
		return true;
	}
	
	@Override
	public void setSize(int w, int h) {
		super.setSize(w, h);
		
		Element child = getChild();
		if (child != null) {
			if (orientation == Orientation.HORIZONTAL) {
				int ih = getHeight() - getLayout().getY()-getLayout().getHeight();
				// The child's preferred width for the available inner height.
				int cw = child.getColumnWidth(ih);
				if (!getLayout().isVisible() || (cw > w) || (ih > h)) {  // if needed
					// adjust child width
					int x = child.getX();
					// The child is made at least as wide as the area.
					child.setBounds(0, getLayout().getY(), (cw < w) ? w : cw, ih);
					// Negating Integer.MIN_VALUE overflows back to itself, so the offset becomes
					// hugely negative and is clamped to the far limit.
					if (atLimit) scrollTo(Integer.MIN_VALUE);  // stay at the end
					else scrollTo(-x);
				} else {
					// The child fits, so it fills the whole area and scrolling resets.
					child.setBounds(0, 0, w, h);
					scrollTo(0);
				}
			} else {
				int iw = getWidth() - getLayout().getX()-getLayout().getWidth();
				int ch = child.getRowHeight(iw);
				if (!getLayout().isVisible() || (iw > w) || (ch > h)) {
					// adjust child height
					int y = child.getY();
					child.setBounds(getLayout().getX(), 0, iw, (ch < h) ? h : ch);
					if (atLimit) scrollTo(Integer.MIN_VALUE);  // stay at the end
					else scrollTo(-y);
				} else {
					child.setBounds(0, 0, w, h);
					scrollTo(0);
				}
			}
		}
		
		// Runs after the child has been repositioned.
		updateClipping();
	}
	
	@Override
	public void draw(Timing timing) {
		if (kinetic) {
			// Seconds elapsed since the previous frame.
			float interv = (float) (timing.getSeconds() - lastTimerTime);	
			// adjust the deceleration for how much time has passed

			float acc = 10;
			// Decelerates at 300 px/s per second; at 60 frames per second the step is about 5
			// px/s.
			acc *= 30*interv;  // handle different time distances            
			
			// decrease speed by acc
			float speed = Math.abs(velocity);
			if (speed > acc) {
				// losing momentum
				velocity -= acc*velocity/speed;
				scrollBy(interv * velocity);
			} else {
				// Momentum ends once the speed drops below one deceleration step.
				kinetic = false;
			}
		}

		// Updated every frame so that the next interval and drag timestamps are measured from
		// here.
		lastTimerTime = timing.getSeconds();

		super.draw(timing);
	}
}
