package com.elvovex.lib.view.layout;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.capture.Timespan;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.demo.view.ExtendedCompositeView;
import com.elvovex.lib.demo.view.FullCompositeView;
import com.elvovex.lib.ui.widget.Scroll;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.LayoutContainer;

/**
 * Layout that passes time relative to its activation on to its content.
 */
public class AnimatedLayout extends LayoutContainer {

	@Override
	public CompositeView getHost() {
		return getAnimatedLayout();
	}
	
	@Override
	public ExtendedCompositeView getDesktopHost() {
		return getAnimatedLayout();
	}
	
	@Override
	public FullCompositeView getWindowHost() {
		return getAnimatedLayout();
	}
	
	/** True if the start time is taken from the next time received. */
	private boolean started;
	/** Animation start time. */
	private double startTime;
	
	/** Animation time. */
	private DrawTime timing = new DrawTime();
	/** Animation time span. */
	private Timespan timer = new Timespan();
	
	public AnimatedLayout(Scroll layout, Element child) {
		super(layout);
		if (child != null) setChild(child);
		started = false;
		startTime = 0;
	}
	
	public AnimatedLayout() {
		this(AppContextHolder.getContext().getDrawing());
	}
	
	public AnimatedLayout(Scroll layout) {
		this(layout, null);
	}
	
	public Scroll getAnimatedLayout() {
		return (Scroll)super.getWindowHost();
	}
	
	@Override
	public void setContext(AppContext context) {
		setHost(context, context.getDrawing());
	}

	/**
	 * Each activation re-arms the start time, so the clock the content sees restarts at zero.
	 */
	@Override
	public void setActive(boolean value) {
		super.setActive(value);
		started = value;
	}
	
	/**
	 * Whichever of the update, paint or overlay pass runs first after activation sets the start
	 * time; later calls pass on time relative to it.
	 */
	@Override
	public void draw(Timing time) {
		if (started) {
			startTime = time.getSeconds();
			started = false;
		}
		// The shared timer and timing objects are reused on each call, so the passed time value is
		// only valid during that call.
		super.draw(timer.setSeconds(time.getSeconds() - startTime));
	}
	
	@Override
	public void paint(TimedMedia time) {
		if (started) {
			startTime = time.getSeconds();
			started = false;
		}
		super.paint(timing.setPosition(time, time.getSeconds() - startTime));
	}
	
	@Override
	public void draw(TimedMedia time) {
		if (started) {
			startTime = time.getSeconds();
			started = false;
		}
		super.draw(timing.setPosition(time, time.getSeconds() - startTime));
	}
	
}
