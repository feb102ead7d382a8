package com.elvovex.lib.view.layout;

import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.animation.ease.Animation;
import com.elvovex.lib.animation.ease.PauseAnimation;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.Window;
import com.elvovex.lib.ui.widget.Combo;
import com.elvovex.lib.ui.widget.Field;

/**
 * A panel composite that can switch from
 * one page to another (and can be animated through
 * a switch policy).
 */

public class SwitchPanel extends ComponentGroup {
	
	/**
	 * Receives true when a switch finishes and a current page remains, false when none is left.
	 */
	private SwitchListener listener;
	
	private Animation switchPolicy;
	/**
	 * The page being switched out. While set, it is the child at index 0 and the current page, if
	 * any, is the last child. Removed once the switch policy stops running.
	 */
	private Element outgoingChild;
	
	@Override
	public CompositeView getHost() {
		return getContainer();
	}
	
	@Override
	public Field getLayout() {
		return getContainer();
	}
	
	/**
	 * Constructs a switch panel that uses the default
	 * container and a pause animation as switch policy.
	 */
	public SwitchPanel() {
		this(AppContextHolder.getContext().getRootPanel());
	}

	/**
	 * Constructs a switch panel that uses the default
	 * container. It will use the specified switch policy
	 * when switching.
	 * @param switchPolicy the switch policy.
	 */
	public SwitchPanel(Animation switchPolicy) {
		this(AppContextHolder.getContext().getRootPanel(), switchPolicy);
	}

	/**
	 * Constructs a switch panel that resizes its size based
	 * on the added pages. A pause animation is used as
	 * switch policy.
	 * @param combo the container.
	 */
	public SwitchPanel(Combo combo) {
		this(combo, new PauseAnimation(), null);
	}

	/**
	 * Constructs a switch panel that resizes its size based
	 * on the added pages. It will use the specified
	 * switch policy when switching.
	 * @param combo the container.
	 * @param switchPolicy the switch policy.
	 */
	public SwitchPanel(Combo combo, Animation switchPolicy) {
		this(combo, switchPolicy, null);
	}
	
	/**
	 * Constructs a switch panel that resizes its size based
	 * on the added pages. It will use the specified
	 * switch policy when switching. This panel will
	 * initially show the specified child.
	 * @param combo the container.
	 * @param switchPolicy the switch policy.
	 * @param child the initial child.
	 */
	public SwitchPanel(Combo combo, Animation switchPolicy, Element child) {
		// Room for two children: the outgoing page and the incoming page.
		super(combo, 2);
		// A null policy is left unset, so the switch and sizing methods below would fail until
		// setSwitchPolicy is called.
		if (switchPolicy != null) {
			setSwitchPolicy(switchPolicy);
		}
		if (child != null) {
			setChild(child);
		}
	}
	
	public Combo getContainer() {
		return (Combo)super.getLayout();
	}
	
	@Override
	public void setContext(AppContext context) {
		setHost(context, context.getRootPanel());
	}
	
	/**
	 * Sets a switch listener.
	 * @param listener the switch listener or null.
	 */
	public void setListener(SwitchListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Gets the switch policy.
	 * @return the switch policy.
	 */
	public Animation getSwitchPolicy() {
		return switchPolicy;
	}
	
	/**
	 * Sets the switch policy.
	 * @param switchPolicy the switch policy.
	 */
	public void setSwitchPolicy(Animation switchPolicy) {
		this.switchPolicy = switchPolicy;
	}

	
	// child operations //
	
	/**
	 * Switches to the specified page. Nothing happens
	 * if the specified page is already the last page
	 * and is not being switched out.
	 * @param child the page to switch to.
	 */
	public void switchTo(Element child) {
		// optimize swiching to existing child //
		if (super.getChildCount() >= 1 && super.getChildAt(super.getChildCount() -1) == child && child != outgoingChild) {
			// The page is already shown and not on its way out, so restarting the animation is
			// skipped.
			return; // optimized
		}
		
		// remove other children //
		while (super.getChildCount() > 1) {
			// Keep only the last (current) page. It becomes the outgoing page below, so at most
			// two children exist during a switch.
			super.removeAt(0);
		}
		
		// append page //
		outgoingChild = (super.getChildCount() > 0 ? super.getChildAt(0) : null);
		// Switching back to the page that is just leaving. It is removed and re-appended as the
		// incoming page, so no page animates out.
		if (child == outgoingChild && outgoingChild != null) {
			// move child in focus again //
			super.remove(outgoingChild);
			outgoingChild = null;
		}
		super.append2(child);
		// Starts the animation only after the children are in place, because sizing and drawing
		// read the child list while the policy runs.
		switchPolicy.start();
	}
	
	/**
	 * Removes all but the first page and switches
	 * the first page out.
	 */
	public void resetPages() {
		// remove other children //
		while (super.getChildCount() > 1) {
			super.removeAt(0);
		}
		
		// switch out the first page (if any) //
		if (super.getChildCount() > 0) {
			// The remaining page is marked outgoing, so getPreviousChild returns null and the
			// panel ends up empty once the animation finishes.
			outgoingChild = super.getChildAt(0);
		}
		
		// start switch policy //
		switchPolicy.start();
	}
	
	/**
	 * Finds and gets the previous page.
	 * @return the previous page or null if 
	 * there is none.
	 */
	public Element getPreviousChild() {
		int count = super.getChildCount();
		Element previous;
		if (count > 0) {
			previous = super.getChildAt(count -1);
			// A lone child that is being switched out does not count as the current page.
			if (previous == outgoingChild) {
				previous = null;
			}
		} else {
			previous = null;
		}
		return previous;
	}

	/**
	 * Resets the history and shows only the specified page.
	 * @param child the page, if null the current page is discarded.
	 */
	public void setChild(Element child) {
		// Stops any running switch first, so a page that was leaving is discarded with the rest
		// instead of being removed later.
		switchPolicy.reset();
		outgoingChild = null;
		super.removeAll();
		if (child != null) {
			super.append2(child);
		}
	}
	
	
	// handles when switching next children //
	
	@Override
	public final Element findChildAt(int x, int y) {
		// No hit testing while a switch runs, so input cannot reach pages that are in motion.
		return (switchPolicy.isRunning() ? null : super.findChildAt(x, y));
	}
	
	// overridden to handle animation transforms //
	
	@Override
	public int getPreferredWidth() {
		int width;
		Element previous = getPreviousChild();
		if (switchPolicy.isRunning()) {
			// While switching, the result is the largest of the container, the outgoing page
			// scaled by computeScaleX(true) and the current page scaled by getScaleX(). Example:
			// container 100, outgoing 200 at 0.5 gives 100, current 300 at 0.8 gives 240, so the
			// result is 240. Casts truncate.
			int value1 = getContainer().getPreferredWidth();

			// outgoing child //
			if (outgoingChild != null && outgoingChild.getVisibility() != Visibility.INVISIBLE_GONE) {
				float scale = switchPolicy.computeScaleX(true);
				final int value = (int)(outgoingChild.getPreferredWidth() * scale);
				if (value1 <= value) {
					value1 = value;
				}
			}
			
			// previous child //
			if (previous != null && previous.getVisibility() != Visibility.INVISIBLE_GONE) {
				float scale = switchPolicy.getScaleX();
				final int value = (int)(previous.getPreferredWidth() * scale);
				if (value1 <= value) {
					value1 = value;
				}
			}
			
			// size //
			width = value1;
		
		} else {
			// no animation 
			if (previous != null && previous.getVisibility() != Visibility.INVISIBLE_GONE) {
				// either previous child or main (the bigger of both) //
				int value1 = getContainer().getPreferredWidth();
				final int value = previous.getPreferredWidth();
				if (value1 <= value) {
					value1 = value;
				}
				width = value1;
			} else {
				// or main child if no previous child //
				width = getContainer().getPreferredWidth();
			}
		}
		return width;
	}
	
	@Override
	public int getColumnWidth(int height) {
		int width;
		Element previous = getPreviousChild();
		if (switchPolicy.isRunning()) {
			// Same rule as getPreferredWidth, using the height-constrained widths.
			int value1 = getContainer().getColumnWidth(height);

			// outgoing child //
			if (outgoingChild != null && outgoingChild.getVisibility() != Visibility.INVISIBLE_GONE) {
				float scale = switchPolicy.computeScaleX(true);
				final int value = (int)(outgoingChild.getColumnWidth(height) * scale);
				if (value1 <= value) {
					value1 = value;
				}
			}
			
			// previous child //
			if (previous != null && previous.getVisibility() != Visibility.INVISIBLE_GONE) {
				float scale = switchPolicy.getScaleX();
				final int value = (int)(previous.getColumnWidth(height) * scale);
				if (value1 <= value) {
					value1 = value;
				}
			}
			
			// size //
			width = value1;
		
		} else {
			// no animation 
			if (previous != null && previous.getVisibility() != Visibility.INVISIBLE_GONE) {
				// either previous child or main (the bigger of both) //
				int value1 = getContainer().getColumnWidth(height);
				final int value = previous.getColumnWidth(height);
				if (value1 <= value) {
					value1 = value;
				}
				width = value1;
			} else {
				// or main child if no previous child //
				width = getContainer().getColumnWidth(height);
			}
		}
		return width;
	}
	
	@Override
	public int getPreferredHeight() {
		int height;
		Element previous = getPreviousChild();
		if (switchPolicy.isRunning()) {
			// Same rule as getPreferredWidth, on the Y scale.
			int value1 = getContainer().getPreferredHeight();

			// outgoing child //
			if (outgoingChild != null && outgoingChild.getVisibility() != Visibility.INVISIBLE_GONE) {
				float scale = switchPolicy.computeScaleY(true);
				final int value = (int)(outgoingChild.getPreferredHeight() * scale);
				if (value1 <= value) {
					value1 = value;
				}
			}
			
			// previous child //
			if (previous != null && previous.getVisibility() != Visibility.INVISIBLE_GONE) {
				float scale = switchPolicy.getScaleY();
				final int value = (int)(previous.getPreferredHeight() * scale);
				if (value1 <= value) {
					value1 = value;
				}
			}
			
			// size //
			height = value1;
		
		} else {
			// no animation 
			if (previous != null && previous.getVisibility() != Visibility.INVISIBLE_GONE) {
				// either previous child or main (the bigger of both) //
				int value1 = getContainer().getPreferredHeight();
				final int value = previous.getPreferredHeight();
				if (value1 <= value) {
					value1 = value;
				}
				height = value1;
			} else {
				// or main child if no previous child //
				height = getContainer().getPreferredHeight();
			}
		}
		return height;
	}
	
	@Override
	public int getRowHeight(int width) {
		int height;
		Element previous = getPreviousChild();
		if (switchPolicy.isRunning()) {
			// Same rule as getPreferredHeight, using the width-constrained heights.
			int value1 = getContainer().getRowHeight(width);

			// outgoing child //
			if (outgoingChild != null && outgoingChild.getVisibility() != Visibility.INVISIBLE_GONE) {
				float scale = switchPolicy.computeScaleY(true);
				final int value = (int)(outgoingChild.getRowHeight(width) * scale);
				if (value1 <= value) {
					value1 = value;
				}
			}
			
			// previous child //
			if (previous != null && previous.getVisibility() != Visibility.INVISIBLE_GONE) {
				float scale = switchPolicy.getScaleY();
				final int value = (int)(previous.getRowHeight(width) * scale);
				if (value1 <= value) {
					value1 = value;
				}
			}
			
			// size //
			height = value1;
		
		} else {
			// no animation 
			if (previous != null && previous.getVisibility() != Visibility.INVISIBLE_GONE) {
				// either previous child or main (the bigger of both) //
				int value1 = getContainer().getRowHeight(width);
				final int value = previous.getRowHeight(width);
				if (value1 <= value) {
					value1 = value;
				}
				height = value1;
			} else {
				// or main child if no previous child //
				height = getContainer().getRowHeight(width);
			}
		}
		return height;
	}
	
	@Override
	public void onChildChanged(Element child) {
		// A page change can alter the preferred size, so the parent must lay this panel out again.
		notifyParentChanged();
	}
	
	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
		
		// size all children //
		Element previous = getPreviousChild();
		if (switchPolicy.isRunning()) {
			// size outgoing child //
			if (outgoingChild != null) {
				float scale = switchPolicy.computeScaleX(true);
				// Divides by the scale, so the page reaches the panel size once drawn scaled.
				// Example: width 240 at scale 0.8 gives 300. The division is float, so a zero
				// scale would cast to Integer.MAX_VALUE.
				int scaleWidth = (int)(width / scale);
				scale = switchPolicy.computeScaleY(true);
				int scaleHeight = (int)(height / scale);
				outgoingChild.setBounds(0, 0, scaleWidth, scaleHeight);
			}
			
			// size previous child //
			if (previous != null) {
				float scale = switchPolicy.getScaleX();
				int scaleWidth = (int)(width / scale);
				scale = switchPolicy.getScaleY();
				int scaleHeight = (int)(height / scale);
				previous.setBounds(0, 0, scaleWidth, scaleHeight);
			}
		} else {
			// size previous child //
			if (previous != null) {
				previous.setBounds(0, 0, width, height);
			}
		}
	}
	
	@Override
	public final void draw(Timing timing) {
		// do normal //
		super.draw(timing);
		
		// Advance and clean-up happen here, after the normal layout pass, so a finished switch
		// removes its outgoing page before the next draw.
		if (switchPolicy.isRunning()) {
			// advance animation //
			boolean animating = switchPolicy.advance(timing.getSeconds());
			
			// finished? //
			if (!switchPolicy.isRunning()) {
				// remove the outgoing page from list of children //
				if (outgoingChild != null) {
					// Removed only after the animation has ended, so it stays drawable for the
					// whole transition.
					super.remove(outgoingChild);
					outgoingChild = null;
				}
				
				// finished switching //
				if (listener != null) {
					// Called after the removal, so the flag reflects the final child list.
					listener.onStateChanged(getPreviousChild() != null);
				}
			}
			
			// if animating notify parent //
			if (animating) {
				// Sizes depend on the animation scales, so every animated step forces a relayout.
				notifyParentChanged();
			}

		} else if (outgoingChild != null) {
			// the outgoing child still in the list? //
			super.remove(outgoingChild);
			outgoingChild = null;
		}
	}
	
	// draws switching animations //
	
	@Override
	public void paint(TimedMedia media) {
		// advance timed children if not animating //
		if (!switchPolicy.isRunning()) {
			// While switching, the overlay pass paints the pages itself inside the animation transform,
			// so updating them here as well would advance them twice.
			super.paint(media);
		}
	}
	
	@Override
	public void draw(TimedMedia media) {
		if (!switchPolicy.isRunning()) {
			// draw normal child if not animating //
			super.draw(media);
			
		} else {
			// get the extends //
			Window root = getRootWindow();
			int rootWidth = root.getWidth();
			int rootHeight = root.getHeight();
			int x = getAbsoluteX();
			int y = getAbsoluteY();
			int width = getWidth();
			int height = getHeight();

			// The outgoing page is drawn first, so the incoming page is painted over it.
			if (outgoingChild != null) {
				// draw outgoing child if not null //
				switchPolicy.draw(media, rootWidth, rootHeight, x, y, width, height, true);
				outgoingChild.paint(media);
				outgoingChild.draw(media);
				switchPolicy.draw(media, true);
			}
			
			// draw previous child //
			final Element previous = getPreviousChild();
			if (previous != null) {
				switchPolicy.draw(media, rootWidth, rootHeight, x, y, width, height);
				previous.paint(media);
				previous.draw(media);
				switchPolicy.draw(media);
			}
		}
	}
	
	

	/**
	 * Switches to the child, the same as switchTo.
	 */
	public void update(Element child) {
		switchTo(child);
	}

	/**
	 * Sets the animation later switches run with, the same as setSwitchPolicy.
	 */
	public void update(Animation switchPolicy) {
		setSwitchPolicy(switchPolicy);
	}
}
