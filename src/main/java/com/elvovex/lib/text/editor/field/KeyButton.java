/*
 * Handles one key on the editor's on-screen key pad. Mouse or key input moves it through NORMAL,
 * ROLLOVER and PRESSED, and each press and each release calls fireKey, which reports to the
 * editor's handler and does nothing when that handler is null. A normal key reports its character
 * only on release and reports its pressed flag on both press and release. Special keys act only on
 * release. They change the modifiers in the key pad's selection and call syncLines after most of
 * those changes.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.Knob;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.gui.component.ViewElement;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.ui.event.listener.Tap;

/**
 * Key button to display single button of the editor key pad.
 */
public final class KeyButton extends ViewElement {

    /**
     * Describes the key: getKey() is null for special keys, which are then picked by
     * getFunction().
     */
    Knob model;
    private KeyButtonState state = KeyButtonState.NORMAL;
  
    /**
     * Gives access to the editor, its handler, the shared selection and syncLines.
     */
    private EditorLayout keyPad;

    KeyButton(EditorLayout keyPad) {
        // The view is the editor model's tap, and setContext rebinds to the same source.
        super(keyPad.editor.getModel().getTap());
        this.keyPad = keyPad;
    }

    @Override
    public HitTestView getView() {
        return getContent();
    }

    public Tap getContent() {
		// Casts the view set in the constructor or setContext to Tap.
		return (Tap)super.getView();
	}
	@Override
	public void setContext(AppContext app) {
		setView(keyPad.editor.getModel().getTap());
	}

	public Knob getModel() {
        return model;
    }
    
    public KeyButtonState getState() {
        return state;
    }

    /**
     * The state is updated before each call, so PRESSED here means a press and anything else means
     * a release.
     */
    private void fireKey() {
    	if (keyPad.editor.handler != null) {
	        if (model.getKey() != null) { // normal key
	            // The character is reported only on release; Enter also calls onActivate at that
	            // point.
	            if (state != KeyButtonState.PRESSED) {
	                keyPad.editor.handler.onCharTyped(keyPad.selection, model.getCharacter());
	                if (model.getKey() == Key.ENTER && keyPad.editor.handler != null) {
	                    keyPad.editor.handler.onActivate();
	                }
	            }
	            // The key's pressed flag is stored in the selection and reported on both press and
	            // release, so the handler sees true and then false.
	            keyPad.selection.setPressed(model.getKey(), state == KeyButtonState.PRESSED);
	            keyPad.editor.handler.onKeyPressed(keyPad.selection, model.getKey(), state == KeyButtonState.PRESSED);
	
	            // clear shift unless an arrow key was used
	            if (state != KeyButtonState.PRESSED && keyPad.selection.isShift() && model.getKey() != Key.ARROW_LEFT && model.getKey() != Key.ARROW_RIGHT && model.getKey() != Key.ARROW_UP && model.getKey() != Key.ARROW_DOWN) {
	            	// Releasing a non-arrow key while shift is on turns shift off. Shift lock is a
	            	// separate flag and is not cleared here.
	            	keyPad.selection.setShift(false);
	                keyPad.editor.handler.onKeyPressed(keyPad.selection, Key.SHIFT, false);
	                keyPad.syncLines();
	            }
	        } else { // special key
	            switch (model.getFunction())
	            {
	                case SHIFT:
	                    if (state != KeyButtonState.PRESSED) {
	                        // Each release steps the modifier cycle: off to shift, shift to shift
	                        // lock, shift lock to off.
	                        if (keyPad.selection.isShift()) {
	                        	keyPad.selection.setShift(false);
	                        	keyPad.syncLines();
	                            keyPad.editor.handler.onKeyPressed(keyPad.selection, Key.SHIFT, false);
	                            
	                            // switch to shift lock
	                            keyPad.selection.setShiftLock(true);
	                            // When moving from shift to lock, the shift release is reported
	                            // before the lock is pressed and typed. Both steps call syncLines.
	                            keyPad.syncLines();
	                            keyPad.editor.handler.onKeyPressed(keyPad.selection, Key.SHIFT_LOCK, true);
	                            keyPad.editor.handler.onCharTyped(keyPad.selection, Key.SHIFT_LOCK.getChar());
	                            keyPad.editor.handler.onKeyPressed(keyPad.selection, Key.SHIFT_LOCK, false);
	                        } else if (keyPad.selection.isShiftLock()) {
	                        	// Turning the lock off is reported as a full press, type and
	                        	// release of SHIFT_LOCK, the same sequence used to turn it on.
	                        	keyPad.selection.setShiftLock(false);
	                        	keyPad.syncLines();
	                            keyPad.editor.handler.onKeyPressed(keyPad.selection, Key.SHIFT_LOCK, true);
	                            keyPad.editor.handler.onCharTyped(keyPad.selection, Key.SHIFT_LOCK.getChar());
	                            keyPad.editor.handler.onKeyPressed(keyPad.selection, Key.SHIFT_LOCK, false);
	                        } else {
	                        	keyPad.selection.setShift(true);
	                        	keyPad.syncLines();
	                            keyPad.editor.handler.onKeyPressed(keyPad.selection, Key.SHIFT, true);
	                            keyPad.editor.handler.onCharTyped(keyPad.selection, Key.SHIFT.getChar());
	                        }
	                    }
	                break;
	                case ALTER:
	                    // Shift and shift lock are cleared first, and then the alternate key set
	                    // is toggled. Only switching alter on also types the ALTER character.
	                    if (state != KeyButtonState.PRESSED) {
	                        if (keyPad.selection.isShift()) { // clear shift
	                        	keyPad.selection.setShift(false);
	                            keyPad.editor.handler.onKeyPressed(keyPad.selection, Key.SHIFT, false);
	                        }
	                        if (keyPad.selection.isShiftLock()) { // clear shift lock
	                        	keyPad.selection.setShiftLock(false);
	                            keyPad.editor.handler.onKeyPressed(keyPad.selection, Key.SHIFT_LOCK, true);
	                            keyPad.editor.handler.onCharTyped(keyPad.selection, Key.SHIFT_LOCK.getChar());
	                            keyPad.editor.handler.onKeyPressed(keyPad.selection, Key.SHIFT_LOCK, false);
	                        }
	                        if (keyPad.selection.isAlter()) { // show default keys
	                        	keyPad.selection.setAlter(false);
	                        	keyPad.syncLines();
	                        	keyPad.editor.handler.onKeyPressed(keyPad.selection, Key.ALTER, false);
	                        } else { // show alter keys
	                        	keyPad.selection.setAlter(true);
	                        	keyPad.syncLines();
	                        	keyPad.editor.handler.onKeyPressed(keyPad.selection, Key.ALTER, true);
	                        	keyPad.editor.handler.onCharTyped(keyPad.selection, Key.ALTER.getChar());
	                        }
	                    }
	                break;
	                case ELECT:
	                    // On release, this function calls onCancel on the handler.
	                    if (state != KeyButtonState.PRESSED) {
	                    	if (keyPad.editor.handler != null) {
	                    		keyPad.editor.handler.onCancel();
	                    	}
	                    }
	                break;
	                // Close fires on release only, like the other special keys.
	                case CLOSE:
	                	if (state != KeyButtonState.PRESSED && keyPad.editor.handler != null) {
	                		keyPad.editor.handler.onClose();
	                	}
	                break;
	            }
	        }
    	}
    }

    /**
     * The contains test uses keyCode and keyLocation as the point coordinates. Input with both
     * flags false counts as hover, or as a release while pressed.
     */
    @Override
    public boolean handleKey(boolean keyDown, boolean alt, int keyCode, int keyLocation) {
        if (getEnabledState() != ButtonState.DISABLED) {
            if (contains(keyCode, keyLocation)) {
                if (state != KeyButtonState.PRESSED) {
                    if (!keyDown && !alt) { // rollover
                    	state = KeyButtonState.ROLLOVER;
                    } else { // pressed
                    	state = KeyButtonState.PRESSED;                        
                        fireKey();
                    }
                } else {
                    if (!keyDown && !alt) { // released
                    	state = KeyButtonState.NORMAL;                        
                        fireKey();
                        // After a release, the tap is reset.
                        getContent().reset();
                    } else { // still pressed
                    }
                }
            } else {
            	// If the point leaves the key while it is pressed, the state resets and false is
            	// returned, and no release call is made to fireKey.
            	if (state == KeyButtonState.PRESSED) {
                	state = KeyButtonState.NORMAL;
                	return false;
                } else {
                    // unpressed or rollover but no transition
                }
            }
            return true;
        } else {
            // A disabled key always returns to NORMAL and leaves the input unhandled.
            state = KeyButtonState.NORMAL;
            return false;
        }
    }
    
	@Override
	public void onFocusLost() {
		// Losing focus drops any press or hover, and no release call is made to fireKey.
		state = KeyButtonState.NORMAL;
	}

	@Override
	public boolean handleMouse(int button, boolean doubleClick, float scroll, int x, int y, Measured clock) {
        if (getEnabledState() != ButtonState.DISABLED) {
            if (contains(x, y)) {
                if (state != KeyButtonState.PRESSED) {
                    // A clock position above 0 counts as the button being down, and 0 counts as
                    // up.
                    if (clock.getPosition() > 0) { // pressed
                    	state = KeyButtonState.PRESSED;
                        fireKey();
                    } else { // not pressed
                    	state = KeyButtonState.NORMAL;
                    }
                } else {
                    if (clock.getPosition() == 0) { // released
                    	state = KeyButtonState.NORMAL;
                        fireKey();
                        getContent().reset();
                    } else { // still pressed
                    }
                }
            } else {
            	// As with key input, a press that leaves the bounds ends without firing, and false
            	// is returned.
            	if (state == KeyButtonState.PRESSED) {
                	state = KeyButtonState.NORMAL;
                	return false;
                } else {
                    // unpressed or rollover but no transition
                }
            }
            return true;
        } else {
            state = KeyButtonState.NORMAL;
            return false;
        }
	}
}
