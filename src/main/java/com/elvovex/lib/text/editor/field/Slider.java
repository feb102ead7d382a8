/*
 * Holds an integer value clamped between a minimum and maximum, with a ValueMapper that gives the
 * step count. Layout, drawing and input are delegated to one ScrollBar track that the slider owns.
 * The track receives the same bounds, enabled state and active flag as the slider, and each change
 * to min, max, value or mapper asks it to update its buttons. Step buttons change the value
 * through setValue and then call the change listener.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.gui.component.ViewElement;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.ButtonView;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.ui.event.listener.Switch;
import com.elvovex.lib.ui.widget2.ChangeListener;

public class Slider extends ViewElement {

	// content:
	private ScrollBar track;
	
	/**
	 * Package-private, so other classes in this package can read them without the getters.
	 */
	int min;
	int max;
	int value;
	private ValueMapper mapper;
	private ChangeListener changeListener;
	
	public Slider() {
		// Uses the global context's cache as peer and the range 0 to 100, so DEFAULT's ten steps
		// move the value by 10.
		this(AppContextHolder.getContext().getCache(), ValueMapper.DEFAULT);
	}

	public Slider(Switch peer, ValueMapper mapper) {
		this(peer, 0, 100, mapper);
	}
	
	public Slider(Switch peer, int min, int max) {
		this(peer, min, max, ValueMapper.DEFAULT);
	}

	public Slider(Switch peer, int min, int max, ValueMapper mapper) {
		super(peer);
		// The track is built before the setters run because each setter calls
		// track.updateButtons(). The value then starts at min.
		this.track = new ScrollBar(peer.getSocket(), this);
		setMin(min);
		setMax(max);
		setValue(min);
		setMapper(mapper);
	}
	
	public Switch getPeer() {
		return (Switch) super.getView();
	}

	@Override
	public void setContext(AppContext context) {
		setView(context.getCache());
		
		// redirect...
		track.setContext(context);
	}

	public ButtonView getButtonView() {
		return getPeer();
	}

	public HitTestView getHitTestView() {
		return getPeer();
	}
	
	public int getValue() {
		return value;
	}
	
	public void setValue(int value) {
		// clamp in range allowed...
		this.value = MathUtil.clamp(value, min, max);
		// update buttons of the scroll bar...
		track.updateButtons();
	}

	public int getMin() {
		return min;
	}
	
	public void setMin(int min) {
		this.min = min;
		// Pulls the value up to the new minimum, e.g. value 5 with min 10 becomes 10; max is not
		// consulted here.
		if (value < min) {
			value = min;
		}
		// update buttons of the scroll bar...
		track.updateButtons();
	}

	public int getMax() {
		return max;
	}
	
	public void setMax(int max) {
		this.max = max;
		// Pulls the value down to a lower maximum, e.g. value 90 with max 50 becomes 50.
		if (value > max) {
			value = max;
		}
		// update buttons of the scroll bar...
		track.updateButtons();
	}

	/**
	 * Told by the step buttons after they changed the value; null for none.
	 */
	public ChangeListener getChangeListener() {
		return changeListener;
	}
	
	public void setChangeListener(ChangeListener changeListener) {
		this.changeListener = changeListener;
	}
	
	public ValueMapper getMapper() {
		return mapper;
	}

	public void setMapper(ValueMapper mapper) {
		this.mapper = mapper;
		// update buttons of the scroll bar...
		track.updateButtons();
	}

	@Override
	public int getPreferredWidth() {
		// retrieve the "normal" size of a slider...
		int buttonWidth = getPeer().getPreferredWidth();
		int trackWidth = track.getPreferredWidth();
		// Returns the larger of the peer's and the track's preferred width; the three size methods
		// below follow the same rule.
		return (buttonWidth <= trackWidth ? trackWidth : buttonWidth);
	}

	@Override
	public int getColumnWidth(int width) {
		// retrieve the "normal" size of a slider...
		int buttonHeight = getPeer().getColumnWidth(width);
		int trackHeight = track.getColumnWidth(width);
		return (buttonHeight <= trackHeight ? trackHeight : buttonHeight);
	}

	@Override
	public int getPreferredHeight() {
		// retrieve the "normal" size of a slider...
		int buttonWidth = getPeer().getPreferredHeight();
		int trackWidth = track.getPreferredHeight();
		return (buttonWidth <= trackWidth ? trackWidth : buttonWidth);
	}

	@Override
	public int getRowHeight(int width) {
		// retrieve the "normal" size of a slider...
		int buttonHeight = getPeer().getRowHeight(width);
		int trackHeight = track.getRowHeight(width);
		return (buttonHeight <= trackHeight ? trackHeight : buttonHeight);
	}

	@Override
	public Element getChildAt(int childIndex) {
		// Every index yields the track, matching the single child reported by getChildCount.
		return track;
	}

	@Override
	public int getChildCount() {
		return 1;
	}

	@Override
	public Element findChildAt(int x, int y) {
		// Points outside the slider are rejected here before the track searches its own children.
		return (contains(x, y) ? track.findChildAt(x, y) : null);
	}
	
	@Override
	public void setEnabledState(ButtonState state) {
		// The slider's own state is stored first, then mirrored to the track so its buttons follow
		// it.
		super.setEnabledState(state);
		
		// redirect...
		track.updateEnabledState(state);
	}

	@Override
	public void setActive(boolean active) {
		super.setActive(active);
		
		// redirect...
		track.setActive(active);
	}
	
	@Override
	public boolean handleKey(boolean vacant, boolean inactive, int x, int y) {
		// Keys, mouse, scroll, typing and focus loss all go straight to the track; the slider
		// keeps no input state of its own.
		return track.handleKey(vacant, inactive, x, y);
	}

	@Override
	public boolean handleMouse(int button, boolean vacant, float wheel, int x, int y, Measured mouse) {
		return track.handleMouse(button, vacant, wheel, x, y, mouse);
	}

	@Override
	public void onFocusLost() {
		track.onFocusLost();
	}

	@Override
	public boolean handleScroll(float ticks) {
		return track.handleScroll(ticks);
	}

	@Override
	public void handleKeyTyped(InputState savedState, char key) {
		track.handleKeyTyped(savedState, key);		
	}

	@Override
	public void handleKeyPressed(InputState savedState, Key key, boolean down) {
		track.handleKeyPressed(savedState, key, down);		
	}

	@Override
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		// The track gets exactly the slider's bounds, so it covers the whole slider area.
		track.setBounds(x, y, width, height);
	}

	@Override
	public void setPosition(int x, int y) {
		super.setPosition(x, y);
		track.setPosition(x, y);
	}

	@Override
	public void draw(Timing timing) {
		// Drawing order is the slider's own view first, then the track.
		super.draw(timing);
		track.draw(timing);
	}

	@Override
	public void draw(TimedMedia eventSource) {
		super.draw(eventSource);
		track.draw(eventSource);
	}

	@Override
	public void paint(TimedMedia eventSource) {
		super.paint(eventSource);
		track.paint(eventSource);
	}

}
