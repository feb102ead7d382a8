/*
 * Text spinner whose frames advance from draw calls. Each of its two views calls tick when drawn,
 * and tick moves to the next dot string once the scheduled time has passed. setAnimating picks the
 * view, so it must run before getKey or any draw, since view starts out null.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.time.Clock;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.TextLine;

/**
 * Loading spinner cycles through the texts "", ".", ".." and "..." every half second.
 */
public class LoadingSpinner extends AbstractSpinner {
	
	private static final String[] DOTS = {
		"",
		".",
		"..",
		"...",
	};
	
	public LoadingSpinner(Resolver resolver) {
		super(resolver);
		
		frame = 0;
		interval = 500;
		
		view = null;
	}

	public LoadingSpinner() {
		this(Registry.DEFAULT);
	}
	
	private int frame;
	private final long interval;
	private long lastTick;
	
	private TextLine view;
	
	@Override
	public Element getKey() {
		return view;
	}
	
	final void tick() {
		long tick = Clock.now();
		// time to switch frame?
		if (lastTick <= tick) {
			// Step the schedule by one interval, and if that still lies in the past (draws
			// paused), restart from now. For example, lastTick 1000, now 2600 and interval 500
			// give 1500, then 3100, so missed frames are not replayed in a burst.
			lastTick += interval;
			if (lastTick < tick) {
				lastTick = tick + interval;
			}
			// switch to next frame
			frame = (frame + 1) % DOTS.length;
			// frame wraps from 3 back to 0 through the modulo by DOTS.length.
			view.setText(DOTS[frame]);
		}
	}

	@Override
	public void setAnimating(boolean animating) {
		if (animating) {
			view = new SpinnerDotsView(this, this.getBase().getVideo());
		}
		else {
			view = new SpinnerTextView(this, this.getBase().getAudio());
		}
		view.setText(DOTS[frame]);
		// frame is kept across calls, and the next switch comes one interval after this call.
		lastTick = Clock.now() + interval;
	}
	
}
