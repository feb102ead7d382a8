/*
 * Shows clickable text that carries a link string. A press followed by a release inside its
 * bounds, or a plain Enter, passes the link to its UrlHandler, which by default is a shared
 * UrlOpener. Mouse and key input move it through NORMAL, ROLLOVER and PRESSED, and a disabled
 * button resets to NORMAL and ignores input. Deactivating releases the core and invalidates the
 * button if it is attached.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.gui.component.ViewElement;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.ui.event.listener.Bolt;

public class LinkButton extends ViewElement {

	/**
	 * A single instance is shared by every button built without an explicit handler.
	 */
	private static final UrlHandler DEFAULT_LISTENER = new UrlOpener();
	
	private CharSequence text;
	private String link;
	private LinkState state;
	private UrlHandler listener;

	public LinkButton(Bolt core, CharSequence text, String link, UrlHandler listener) {
		super(core);
		this.state = LinkState.NORMAL;
		this.listener = listener; 
		// Null text skips setText, so the constructor does not notify a parent; the link is stored
		// even when null.
		if (text != null) {
			setText(text);
		}
		setLink(link);
	}
	
	public LinkButton() {
		this(AppContextHolder.getContext().getTaskQueue(), null, null, DEFAULT_LISTENER);
	}
	
	public LinkButton(CharSequence text) {
		this(AppContextHolder.getContext().getTaskQueue(), text, null, DEFAULT_LISTENER);
	}
	
	public LinkButton(CharSequence text, String link) {
		this(AppContextHolder.getContext().getTaskQueue(), text, link, DEFAULT_LISTENER);
	}
	
	public LinkButton(Bolt core) {
		this(core, null, null, DEFAULT_LISTENER);
	}
	
	public LinkButton(Bolt core, CharSequence text) {
		this(core, text, null, DEFAULT_LISTENER);
	}
	
	public LinkButton(Bolt core, CharSequence text, String link) {
		this(core, text, link, DEFAULT_LISTENER);
	}
	
	@Override
	public HitTestView getView() {
		return getCore();
	}
	
	public Bolt getCore() {
		return (Bolt)super.getView();
	}
	
	@Override
	public void setContext(AppContext app) {
		setView(app.getTaskQueue());
	}
	
	public void setListener(UrlHandler listener) {
		this.listener = listener;
	}
	
	public CharSequence getText() {
		return text;
	}
	
	public void setText(CharSequence text) {
		this.text = text;
		notifyParentChanged();
	}
	
	public void setLink(String link) {
		this.link = link;
	}
	
	public LinkState getState() {
		return state;
	}
	
	@Override
	public boolean isFocusable() {
		// The button can take focus in any enabled state other than DISABLED.
		if (getEnabledState() != ButtonState.DISABLED) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public void setActive(boolean active) {
		super.setActive(active);
		if (!active) {
			// The core is released on deactivation, and invalidate runs only while the button is
			// attached.
			getCore().release();
			if (isAttached()) {
				invalidate();
			}
		}
	}

	@Override
	public boolean handleKey(boolean pressed, boolean released, int keyCode, int keyLocation) {
        if (getEnabledState() != ButtonState.DISABLED) {
            if (contains(keyCode, keyLocation)) {
                if (state != LinkState.PRESSED) {
                    if (!pressed && !released) { // rollover
                        state = LinkState.ROLLOVER;
                    } else { // pressed
                    	state = LinkState.PRESSED;                        
                    }
                } else {
                    // The link opens only on a release that follows a press inside the bounds;
                    // with a null listener the release just resets the state.
                    if (!pressed && !released) { // released
                        state = LinkState.NORMAL;
                        if (listener != null) {
                        	listener.open(link);
                        }
                    } else { // still pressed
                    }
                }
            } else {
            	// Leaving while pressed cancels the press without opening. Unlike KeyButton, true
            	// is still returned.
            	if (state == LinkState.PRESSED) {
                	state = LinkState.NORMAL;
                } else {
                    // unpressed or rollover but no transition
                }
            }
            return true;
        } else {
            state = LinkState.NORMAL;
            return false;
        }
	}

	@Override
	public boolean handleMouse(int button, boolean doubleClick, float scroll, int x, int y, Measured clock) {
        if (getEnabledState() != ButtonState.DISABLED) {
            if (contains(x, y)) {
                if (state != LinkState.PRESSED) {
                    // A clock position above 0 counts as the button being down, and a press
                    // followed by position 0 inside the bounds opens the link.
                    if (clock.getPosition() > 0) { // pressed
                        state = LinkState.PRESSED;
                    } else { // not pressed
                        state = LinkState.NORMAL;
                    }
                } else {
                    if (clock.getPosition() == 0) { // released
                        state = LinkState.NORMAL;
                        if (listener != null) {
                        	listener.open(link);
                        }
                    } else { // still pressed
                    }
                }
            } else {
            	if (state == LinkState.PRESSED) {
                	state = LinkState.NORMAL;
                } else {
                    // unpressed or rollover but no transition
                }
            }
            return true;
        } else {
            state = LinkState.NORMAL;
            return false;
        }
	}

	@Override
	public void onFocusLost() {
		state = LinkState.NORMAL;
	}

	@Override
	public void handleKeyPressed(InputState keyboard, Key key, boolean ctrl) {
        if (key == Key.ENTER) {
            // Enter with ctrl only sets PRESSED, while plain Enter resets the state and opens the
            // link at once.
            if (ctrl) {
                state = LinkState.PRESSED;
            } else {
                state = LinkState.NORMAL;
                if (listener != null) {
                	listener.open(link);
                }
            }
        }
	}

}
