/*
 * A push button element drawn and sized by a ButtonModel that tracks a NORMAL, ROLLOVER or PRESSED
 * state and reports to a ButtonListener3. handleKey, handleMouse and handleKeyPressed share state,
 * clickable and pressTime. A press inside the button gives onPressChange(true, ...) and a release
 * inside gives onPressChange(false, ...). Leaving mid-press gives onCancel, after which both flags
 * reset. Per-state pictures and one extra picture are reference counted only while the element is
 * active.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.gui.component.ViewElement;
import com.elvovex.lib.ui.event.listener.ButtonModel;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.pane.Panel;

public class Button2 extends ViewElement {
        
    /**
     * Gets press, release and cancel reports; while null the handlers only change state.
     */
    private ButtonListener3 listener;
    
    private CharSequence label;
    private Picture image;
    
    private ButtonState5 state = ButtonState5.NORMAL;
    /**
     * False when a handleKey press began without down or with shift or control held, or when a
     * mouse press outlasted the click delay; set back to true after each release or cancel.
     */
    private boolean clickable = true;
    
    /**
     * Screen time when the current mouse press began, else Long.MAX_VALUE, so for a non-negative
     * time the elapsed value in handleMouse is at most zero and never exceeds a non-negative click
     * delay.
     */
    private long pressTime = Long.MAX_VALUE;

    /**
     * One picture per ButtonState5 constant, indexed by ordinal.
     */
    private Picture[] images = new Picture[ButtonState5.constants().length];

    /**
     * Mirrors the last setActive value; the setters retain and release only while it is true,
     * since setActive itself retains or releases every held picture.
     */
    private boolean enabled = false;

    /* constructors */
    
    public Button2() {
        this(AppContextHolder.getContext().getSettings(), null, null, null);
    }
    
    public Button2(CharSequence label) {
        this(AppContextHolder.getContext().getSettings(), label, null, null);
    }

    public Button2(CharSequence label, Picture image) {
        this(AppContextHolder.getContext().getSettings(), label, image, null);
    }

    public Button2(ButtonModel model) {
        this(model, null, null, null);
    }
    
    public Button2(ButtonModel model, Picture image) {
        this(model, null, image, null);
    }
    
    public Button2(ButtonModel model, CharSequence label) {
        this(model, label, null);
    }
    
    public Button2(ButtonModel model, CharSequence label, Picture image) {
        this(model, label, image, null);
    }

    /**
     * Runs with enabled false, so nothing is retained until setActive(true). The pressed image is
     * written after setAllImages fills every slot, so it replaces only the PRESSED slot.
     */
    public Button2(ButtonModel hitTest, CharSequence label, Picture image, Picture pressImage) {
        super(hitTest);

        if (label != null) {setLabel(label);}
        if (image != null) {setAllImages(image);}
        
        if (pressImage != null) setImage(ButtonState5.PRESSED, pressImage);
        if (image != null) setImage(image);
    }

    @Override
    public HitTestView getView() {
    	return getButtonModel();
    }
    
    public ButtonModel getButtonModel() {
        return (ButtonModel)super.getView();
    }
    
    /* basic */
    
    @Override
    public void setContext(AppContext app) {
        update(app);
    }

    public void update(AppContext app) {
        setStyle(app.getSettings());
    }

    /** The button model the context's settings give: it draws and sizes the button (getButtonModel). */
    public void setStyle(ButtonModel style) {
        setView(style);
    }

    public ButtonListener3 getListener() {
        return listener;
    }
    
    public void setListener(ButtonListener3 listener) {
        this.listener = listener;
    }

    /** Same as notifyParentChanged: has the button laid out and shown anew. */
    public void repaint() {
        notifyParentChanged();
    }

    /** Same as setListener. */
    public void setClickListener(ButtonListener3 listener) {
        setListener(listener);
    }

    public CharSequence getLabel() {
        return label;
    }
    
    public void setLabel(CharSequence label) {
        this.label = label;
        notifyParentChanged();
    }
    
    public Picture getImage(ButtonState5 state) {
		return images[state.ordinal()];
    }
    
    public void setImage(ButtonState5 state, Picture image) {
    	// update reference counting for pictures
    	if (enabled) {
	    	// Releases the old picture before retaining the new one, keeping one reference per
	    	// slot while active.
	    	if (this.images[state.ordinal()] != null) this.images[state.ordinal()].release();
	    	if (image != null) image.retain();
    	}
    	// set
		this.images[state.ordinal()] = image;
		notifyParentChanged();
    }
    
    /**
     * Same as setState(state): enables, highlights or disables the button.
     */
    public void setAllImages(ButtonState state) {
        setState(state);
    }

    public void setAllImages(Picture image) {
    	// update reference counting for pictures
    	if (enabled) {
	    	for (int i=0; i<images.length; i++) {
	    		if (this.images[i] != null) this.images[i].release();
	    	}
	    	// Retains once per slot so each slot owns a reference, matching the per-slot release
	    	// in setActive; with three states a non-null image is retained three times.
	    	for (int i=0; i<images.length; i++) {
	    		if (image != null) image.retain();
	    	}
    	}
    	// set
    	for (int i=0; i<images.length; i++) this.images[i] = image;    	
    	notifyParentChanged();
    }
    
	public void setImage(Picture image) {
    	// update reference counting for pictures
    	if (enabled) {
	    	if (this.image != null) this.image.release();
	    	if (image != null) image.retain();
    	}
    	// set
		this.image = image;
		notifyParentChanged();
	}
	public Picture getImage() {
		return image;
	}

    public ButtonState5 getState() {
        return state;
    }

    @Override
    public void setActive(boolean active) {
        super.setActive(active);

        // update reference counting for pictures
        this.enabled = active;
        // Each non-null slot and the extra picture gets one retain or one release per call.
        for (int i=0; i<images.length; i++) {
            if (images[i] != null) {
                if (active) images[i].retain();
                else images[i].release();
            }
        }
        if (image != null) {
        	if (active) image.retain();
        	else image.release();
        }
    }
    
	@Override
	public boolean isFocusable() {
		// we support focusing as long as we're enabled
    	return getEnabledState() != ButtonState.DISABLED;
	}

	/** Asks the window to move the focus to this button. */
	public void requestFocus() {
		if (getParent() != null) {
			getParent().setFocus(this);
		}
	}

	/**
	 * Inside the button a press starts when down or up is set and ends when both clear; outside, a
	 * running press is cancelled. A disabled button drops any press without a listener call and
	 * returns false; other paths return true.
	 */
	@Override
	public boolean handleKey(boolean down, boolean up, int x, int y) {
		boolean handled = true;
		if (getEnabledState() != ButtonState.DISABLED) {
			if (contains(x,y)) {
    	        if (this.state == ButtonState5.PRESSED) {
    	        	if (!down && !up) {
            	        this.state = ButtonState5.NORMAL;
            	        // The listener sees this press's clickable value before it is reset for
            	        // the next one.
            	        getButtonModel().release();
    	        	    if (this.listener != null) this.listener.onPressChange(false, this.clickable);
        	            this.clickable = true;
        	            pressTime = Long.MAX_VALUE;
    	        	}
    	        } else {
    	        	if (down || up) {
        	        	final Panel panel = getPanel();
    	        		// Without a panel, InputState.NONE treats shift and control as not held.
    	        		InputState inputState = panel != null ? panel.getKeyboard().getState() : InputState.NONE;
            	        this.state = ButtonState5.PRESSED;
            	        // Example: up set with down clear, or shift held, gives clickable false,
            	        // and the listener sees false at both press and release.
            	        this.clickable = down && !inputState.isShift() && !inputState.isControl();
            	        pressTime = Long.MAX_VALUE;
            	        if (this.listener != null) this.listener.onPressChange(true, this.clickable);
    	        	} else {
    	        		this.state = ButtonState5.ROLLOVER;
    	        	}
    	        }
			} else {
    	        // determine button state
    	        if (this.state == ButtonState5.PRESSED) {
        	        // Leaving mid-press reports onCancel instead of a release.
        	        this.state = ButtonState5.NORMAL;
        	        this.clickable = true;
                    pressTime = Long.MAX_VALUE;
                    if (this.listener != null) this.listener.onCancel();
    	        }
    		}
		} else {
			this.state = ButtonState5.NORMAL;
	        this.clickable = true;
	        pressTime = Long.MAX_VALUE;
	        handled = false;
		}
		return handled;
	}

	/**
	 * Same flow as handleKey, with getPosition() above zero as held and zero as released, but the
	 * press is timed, and hovering inside shows NORMAL, never ROLLOVER.
	 */
	@Override
	public boolean handleMouse(int button, boolean down, float movement, int x, int y, Measured pointerPosition) {
		boolean handled = true;
		if (getEnabledState() != ButtonState.DISABLED) {
			if (contains(x,y)) {
    	        if (this.state == ButtonState5.PRESSED) {
    	        	if (pointerPosition.getPosition() == 0) {
            	        this.state = ButtonState5.NORMAL;
            	        getButtonModel().release();
                        // held longer than the click delay: report a non-clickable press
                        if (Services.getScreen().getTime() - pressTime > getButtonModel().getClickDelay()) {
                            // Example: pressed at 1000, released at 1600, click delay 500: 600
                            // exceeds 500, so the listener gets onCancel, onPressChange(true,
                            // false), then onPressChange(false, false).
                            if (listener != null) listener.onCancel();
                            this.clickable = false;
                            if (listener != null) listener.onPressChange(true, clickable);
                        }
    	        	    if (this.listener != null) this.listener.onPressChange(false, this.clickable);
        	            this.clickable = true;
        	            pressTime = Long.MAX_VALUE;
    	        	}
    	        } else {
    	        	if (pointerPosition.getPosition() > 0) {
            	        this.state = ButtonState5.PRESSED;
            	        this.clickable = true;
            	        pressTime = Services.getScreen().getTime();  // get time at which button was pressed
            	        if (this.listener != null) this.listener.onPressChange(true, this.clickable);
    	        	} else {
    	        		this.state = ButtonState5.NORMAL;
    	        	}
    	        }
			} else {
    	        // determine button state
    	        if (this.state == ButtonState5.PRESSED) {
        	        this.state = ButtonState5.NORMAL;
        	        this.clickable = true;
                    pressTime = Long.MAX_VALUE;
                    if (this.listener != null) this.listener.onCancel();
    	        }
    		}
		} else {
			this.state = ButtonState5.NORMAL;
	        this.clickable = true;
	        pressTime = Long.MAX_VALUE;
	        handled = false;
		}
		return handled;
	}

	/**
	 * Only the visual state resets: there is no listener call, and clickable and pressTime keep
	 * their values until the next press or release.
	 */
	@Override
	public void onFocusLost() {
        // determine button state
        this.state = ButtonState5.NORMAL;
	}
	
    /**
     * ENTER and SPACE press and release; other keys are ignored. A key-up is reported as a release
     * whatever the current state, and pressTime stays Long.MAX_VALUE so no hold timing applies.
     */
    @Override
    public void handleKeyPressed(InputState inputState, Key key, boolean down) {
        if (key == Key.ENTER || key == Key.SPACE) {
    	    if (down) {
    	    	this.state = ButtonState5.PRESSED;
    	        this.clickable = true;
    	        pressTime = Long.MAX_VALUE;
                if (this.listener != null) this.listener.onPressChange(true, this.clickable);
    	    } else {
    	    	this.state = ButtonState5.NORMAL;
                getButtonModel().release();
                if (this.listener != null) this.listener.onPressChange(false, this.clickable);
                this.clickable = true;
                pressTime = Long.MAX_VALUE;
    	    }
        }
    }

    /** Same as getPreferredHeight. */
    public int getMaxHeight() {
        return getPreferredHeight();
    }

}
