package com.elvovex.lib.view.layout;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.animation.ease.Animation;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.demo.view.ExtendedCompositeView;
import com.elvovex.lib.ui.widget.Dialog;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.SingleChildContainer;
import com.elvovex.lib.gui.component.Window;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.math.MathUtil;

/**
 * Layout that transforms its single child according to an animation strategy.
 */
public class StrategyLayout extends SingleChildContainer {

	@Override
	public CompositeView getHost() {
		return getStrategyLayout();
	}

	@Override
	public ExtendedCompositeView getDesktopHost() {
		return getStrategyLayout();
	}
	
	private Animation strategy;
	private boolean reversed;
	private boolean locked;

	public StrategyLayout() {
		this(AppContextHolder.getContext().getSpecialEffects(), null);
	}

	public StrategyLayout(Animation strategy) {
		this(AppContextHolder.getContext().getSpecialEffects(), strategy, null);
	}
	
	public StrategyLayout(Animation strategy, Element child) {
		this(AppContextHolder.getContext().getSpecialEffects(), strategy, child);
	}
	
	public StrategyLayout(Dialog layout, Animation strategy) {
		this(layout, strategy, null);
	}
	
	/**
	 * reversed starts true, so until stop() or setContent changes it, a locked layout shows no
	 * content once the animation has finished.
	 */
	public StrategyLayout(Dialog layout, Animation strategy, Element child) {
		super(layout);
		setStrategy(strategy);
		reversed = true;
		locked = false;
		if (child != null) setChild(child);
	}
	
	public Dialog getStrategyLayout() {
		return (Dialog)super.getDesktopHost();
	}
	
	@Override
	public void setContext(AppContext context) {
		setHost(context, context.getSpecialEffects());
	}

	public void setStrategy(Animation value) {
		strategy = value;
	}

	/**
	 * stop() and start() both restart the strategy and differ only in the reversed flag passed to
	 * every computation.
	 */
	public void stop() {
		if (strategy != null) {
			strategy.reset(); strategy.start();
		}
		reversed = false;
	}
	
	public void start() {
		if (strategy != null) {
			strategy.reset(); strategy.start();
		}
		reversed = true;
	}

	/**
	 * Resets without restarting, so isRunning depends on the strategy after reset.
	 */
	public void pause() {
		if (strategy != null) strategy.reset();
	}
	
	public void setLocked(boolean value) {
		locked = value;
	}

	/**
	 * Hit points are mapped through the strategy, so hits follow the animated position rather than
	 * the untransformed bounds.
	 */
	@Override
	public Element findChildAt(int parentX, int parentY) {
		if (strategy == null) {
			return super.findChildAt(parentX, parentY);
		} else {
			Window window = getRootWindow();
			int windowWidth = window.getWidth();
			int windowHeight = window.getHeight();
			int parentOffsetX = getAbsoluteX(); 
			int parentOffsetY = getAbsoluteY();
			int parentWidth = getWidth();		
			int parentHeight = getHeight();		
			return super.findChildAt(MathUtil.roundHalfUp(strategy.computeX(parentX, parentY, windowWidth, windowHeight, parentOffsetX, parentOffsetY, parentWidth, parentHeight, reversed)), 
									 MathUtil.roundHalfUp(strategy.computeY(parentX, parentY, windowWidth, windowHeight, parentOffsetX, parentOffsetY, parentWidth, parentHeight, reversed)));
		}
	}
	
	/**
	 * Uses the superclass mapping when no strategy is set. Coordinates are
	 * negated before the strategy is applied and the result is subtracted from the absolute
	 * offset.
	 */
	@Override
	public int toParentX(Element child, int x, int y) {
		if (strategy == null) return super.toParentX(child, x, y);
		Window window = getRootWindow();
		int windowWidth = window.getWidth();
		int windowHeight = window.getHeight();
		int parentOffsetX = getAbsoluteX(); 
		int parentOffsetY = getAbsoluteY();
		int parentWidth = getWidth();		
		int parentHeight = getHeight();		
		x = -x;
		y = -y;
		return parentOffsetX - MathUtil.roundHalfUp(strategy.computeX(x, y, windowWidth, windowHeight, parentOffsetX, parentOffsetY, parentWidth, parentHeight, reversed));
	}
	
	@Override
	public int toParentY(Element child, int x, int y) {
		if (strategy == null) return super.toParentY(child, x, y);
		Window window = getRootWindow();
		int windowWidth = window.getWidth();
		int windowHeight = window.getHeight();
		int parentOffsetX = getAbsoluteX(); 
		int parentOffsetY = getAbsoluteY();
		int parentWidth = getWidth();		
		int parentHeight = getHeight();		
		x = -x;
		y = -y;
		return parentOffsetY - MathUtil.roundHalfUp(strategy.computeY(x, y, windowWidth, windowHeight, parentOffsetX, parentOffsetY, parentWidth, parentHeight, reversed));
	}

	@Override
	public int getPreferredWidth() {
		// calculate child measurement
		Element child = getChild();
		
		// compare with layout
		int layoutSize = getStrategyLayout().getPreferredWidth();
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			float childSize = child.getPreferredWidth();
			// Measured size is scaled by the strategy, for example a child of 200 at scale 0.5
			// measures 100; a float result is truncated when cast back to int.
			childSize = childSize * (strategy != null ? strategy.computeScaleX(reversed) : 1);
		
			// respect the largest of child/box layout measurements
			return (int)(layoutSize > childSize ? layoutSize : childSize); 
		} else {
			return layoutSize; 
		}
	}

	@Override
	public int getColumnWidth(int atHeight) {
		// calculate child measurement
		Element child = getChild();
		
		// compare with layout
		int layoutSize = getStrategyLayout().getColumnWidth(atHeight);
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			float childSize = child.getColumnWidth(atHeight);
			childSize = childSize * (strategy != null ? strategy.computeScaleX(reversed) : 1);
		
			// respect the largest of child/box layout measurements
			return (int)(layoutSize > childSize ? layoutSize : childSize); 
		} else {
			return layoutSize; 
		}
	}
	
	@Override
	public int getPreferredHeight() {
		// calculate child measurement
		Element child = getChild();
		
		// compare with layout
		int layoutSize = getStrategyLayout().getPreferredHeight();
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			float childSize = child.getPreferredHeight();
			childSize = childSize * (strategy != null ? strategy.computeScaleY(reversed) : 1);
		
			// respect the largest of child/box layout measurements
			return (int)(layoutSize > childSize ? layoutSize : childSize); 
		} else {
			return layoutSize; 
		}
	}

	@Override
	public int getRowHeight(int atWidth) {
		// calculate child measurement
		Element child = getChild();
		
		// compare with layout
		int layoutSize = getStrategyLayout().getRowHeight(atWidth);
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			float childSize = child.getRowHeight(atWidth);
			childSize = childSize * (strategy != null ? strategy.computeScaleY(reversed) : 1);
		
			// respect the largest of child/box layout measurements
			return (int)(layoutSize > childSize ? layoutSize : childSize); 
		} else {
			return layoutSize; 
		}
	}
	
	@Override
	public void onChildChanged(Element child) {
		notifyParentChanged(); // invalidate: triggering measurements and layout.
	}
	
	@Override
	public void setSize(int measuredWidth, int measuredHeight) {
		// set size
		super.setSize(measuredWidth, measuredHeight);

		// content size and position
		Element child = getChild();
		if (child != null) {
			// Divides by the scale so that once scaled, the child fills the measured area: 100 at
			// scale 0.5 gives a child of 200. A scale of 0 yields an infinite float, which the
			// cast clamps to Integer.MAX_VALUE.
			child.setBounds(0, 0, (int)(measuredWidth / (strategy != null ? strategy.computeScaleX(reversed) : 1)), (int)(measuredHeight / (strategy != null ? strategy.computeScaleY(reversed) : 1)));
		}
	}
	
	@Override
	public final void draw(Timing time) {
		// because we override draw, we need to make sure the child receives its draw call in superclass
		super.draw(time);
		// make sure we launch a layout event when animation is running
		if (strategy != null && strategy.isRunning()) {
			// The parent is re-measured only when advance reports the end of the animation, since
			// the final scale changes the measured size.
			boolean finished = strategy.advance(time.getSeconds());
			if (finished) notifyParentChanged(); 
		}
	}

	/**
	 * While the animation runs, nothing is done here; the overlay pass paints the content on each
	 * frame instead.
	 */
	@Override
	public void paint(TimedMedia time) {
		if (strategy == null) {
			super.paint(time);
		} else {
			// if animation has finished, just render the element
			if (!strategy.isRunning()) {
				Window window = getRootWindow();
				int windowWidth = window.getWidth();
				int windowHeight = window.getHeight();
				int parentOffsetX = getAbsoluteX(); 
				int parentOffsetY = getAbsoluteY();
				int parentWidth = getWidth();		
				int parentHeight = getHeight();		
				strategy.draw(time, windowWidth, windowHeight, parentOffsetX, parentOffsetY, parentWidth, parentHeight, reversed);
				// content
				if (!reversed || !locked) super.paint(time);
				// clean up effect
				strategy.draw(time, reversed);
			}
		}
	}
	
	@Override
	public void draw(TimedMedia time) {
		if (strategy == null) {
			super.draw(time);
		} else {
			// if animation has finished, just render the element
			if (!strategy.isRunning()) {
				Window window = getRootWindow();
				int windowWidth = window.getWidth();
				int windowHeight = window.getHeight();
				int parentOffsetX = getAbsoluteX(); 
				int parentOffsetY = getAbsoluteY();
				int parentWidth = getWidth();		
				int parentHeight = getHeight();		
				strategy.draw(time, windowWidth, windowHeight, parentOffsetX, parentOffsetY, parentWidth, parentHeight, reversed);
				// content
				if (!reversed || !locked) super.draw(time);
				// clean up effect
				strategy.draw(time, reversed);
			} else {
				// While running, the content is painted before each frame's overlay, between
				// applyEffect and cleanUpEffect; nothing is drawn without a child.
				Window window = getRootWindow();
				int windowWidth = window.getWidth();
				int windowHeight = window.getHeight();
				int parentOffsetX = getAbsoluteX(); 
				int parentOffsetY = getAbsoluteY();
				int parentWidth = getWidth();		
				int parentHeight = getHeight();		
				if (getChild() != null) {
					strategy.draw(time, windowWidth, windowHeight, parentOffsetX, parentOffsetY, parentWidth, parentHeight, reversed);
					// at beginning of strategy show, add the child
					super.paint(time);
					// content
					super.draw(time);
					// clean up effect
					strategy.draw(time, reversed);
				}
			}
		}
	}
	
	/**
	 * Sets the new content.
	 */
	public void setContent(Element child, boolean reversed) {
		super.setChild(child);
		if (strategy != null) strategy.reset();
		this.reversed = reversed;
	}
	
	@Override
	public void setChild(Element child) {
		// Keeps the current direction.
		setContent(child, reversed);
	}
	
	@Override
	public Element getChild() {
		return super.getChild();
	}

}
