/*
 * Turns libGDX input callbacks into updates on the library's touch tracker, mouse pointer and
 * keyboard. Touch events go to touchHandler only when it is set, the app reports a touch device
 * and the backend is not desktop. Otherwise they drive mouseSensor as a mouse, with isPressed read
 * as the left button and isFocused as the right. Screen coordinates are multiplied by the stage
 * scale and rounded half up. Every callback catches Throwable, logs it, passes it to
 * app.handleCrash and returns true to mark the event as consumed.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.input.AbstractKeyboard;
import com.elvovex.lib.boot.input.AbstractTracker;
import com.elvovex.lib.boot.input.AbstractPointer;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.math.MathUtil;

/**
 * Handles the libGDX input for both touch device as well as desktop.
 */
class GdxInputProcessor implements InputProcessor {

	// Reference to the application class.
	final PlatformLibGdx app;

	// This is the listener on the touch device.
	final AbstractTracker touchHandler;
	final AbstractPointer mouseSensor;
	final AbstractKeyboard textInput;
	/**
	 * Number of left-button contacts currently down: raised in touchDown, lowered in touchUp and
	 * sent with every touchHandler update.
	 */
	private int pointers;

	GdxInputProcessor(PlatformLibGdx app, AbstractTracker touchHandler, AbstractPointer mouseSensor, AbstractKeyboard textInput) {
		this.app = app;
		this.touchHandler = touchHandler;
		this.mouseSensor = mouseSensor;
		this.textInput = textInput;
		this.pointers = 0;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		try {
			TouchRecorder.record(x, y, false);
				
			if (touchHandler != null && app.isTouchDevice() && Gdx.app.getType() != ApplicationType.Desktop) {
				// Example: with scale 1.5, x=100 gives 150 and x=101 gives 151.5, which rounds
				// half up to 152.
				int sx = MathUtil.roundHalfUp(x * app.stage.getScaleX());
				int sy = MathUtil.roundHalfUp(y * app.stage.getScaleY());
				
				if (button == Buttons.LEFT) {
					pointers--;
					// Decrementing first makes the update report the count after this contact has
					// lifted.
					touchHandler.update(pointer, false, 0f, pointers, sx, sy);
				} else
				{
					// A non-left button on a touch device sends a right press and then a release
					// at the same spot, as a single right click.
					mouseSensor.update(false, true, sx, sy);
					mouseSensor.update(false, false, sx, sy);
				}
			} else {
				// Only the released button changes: releasing left clears left and keeps right
				// from isFocused; releasing any other button clears right and keeps left from
				// isPressed.
				boolean left = button == Buttons.LEFT ? false : mouseSensor.isPressed();
				boolean right = button == Buttons.LEFT ? mouseSensor.isFocused() : false;
				int sx = MathUtil.roundHalfUp(x * app.stage.getScaleX());
				int sy = MathUtil.roundHalfUp(y * app.stage.getScaleY());
				mouseSensor.update(left, right, sx, sy);
			}
		} catch (Throwable ex) {
			Log2.error("Application has crashed (touchUp).", ex);
			app.handleCrash(ex);
		}
		return true;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		try {
			// The inverse of the touch test, so on touch devices moves without contact are
			// ignored.
			if (touchHandler == null || !app.isTouchDevice() || Gdx.app.getType() == ApplicationType.Desktop) {
				boolean leftDown = mouseSensor.isPressed();
				boolean rightDown = mouseSensor.isFocused();
				int sx = MathUtil.roundHalfUp(x * app.stage.getScaleX());
				int sy = MathUtil.roundHalfUp(y * app.stage.getScaleY());
				mouseSensor.update(leftDown, rightDown, sx, sy);
			}
		} catch (Throwable ex) {
			Log2.error("Application has crashed (mouseMoved).", ex);
			app.handleCrash(ex);
		}
		return true;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		try {
			if (touchHandler != null && app.isTouchDevice() && Gdx.app.getType() != ApplicationType.Desktop) {
				int sx = MathUtil.roundHalfUp(x * app.stage.getScaleX());
				int sy = MathUtil.roundHalfUp(y * app.stage.getScaleY());
				// Dragging keeps pressure at 1f and leaves pointers unchanged.
				touchHandler.update(pointer, true, 1f, pointers, sx, sy);
			} else {
				boolean leftDown = mouseSensor.isPressed();
				boolean rightDown = mouseSensor.isFocused();
				int sx = MathUtil.roundHalfUp(x * app.stage.getScaleX());
				int sy = MathUtil.roundHalfUp(y * app.stage.getScaleY());
				mouseSensor.update(leftDown, rightDown, sx, sy);
			}
		} catch (Throwable ex) {
			Log2.error("Application has crashed (touchDragged).", ex);
			app.handleCrash(ex);
		}
		return true;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		try {
			TouchRecorder.record(x, y, true);
			
			if (touchHandler != null && app.isTouchDevice() && Gdx.app.getType() != ApplicationType.Desktop) {
				int sx = MathUtil.roundHalfUp(x * app.stage.getScaleX());
				int sy = MathUtil.roundHalfUp(y * app.stage.getScaleY());

				// Non-left buttons still send an update but do not raise the count, which keeps it
				// paired with the decrement in touchUp.
				if (button == Buttons.LEFT) pointers++;
				touchHandler.update(pointer, true, 1f, pointers, sx, sy);
			} else {
				// Mirrors touchUp: pressing left sets left and keeps the current right state; any
				// other button sets right and keeps left.
				boolean left = button == Buttons.LEFT ? true : mouseSensor.isPressed();
				boolean right = button == Buttons.LEFT ? mouseSensor.isFocused() : true;
				int sx = MathUtil.roundHalfUp(x * app.stage.getScaleX());
				int sy = MathUtil.roundHalfUp(y * app.stage.getScaleY());
				mouseSensor.update(left, right, sx, sy);
			}
		} catch (Throwable ex) {
			Log2.error("Application has crashed (touchDown).", ex);
			app.handleCrash(ex);
		}
		return true;
	}

	@Override
	public boolean keyUp(int keyCode) {
		try {
			if (Services.getScreen().getSettings().isDebug()) {
				Log2.debug("libGDX.keyUp = " + keyCode);
			}

			// dispatch the event
			if (Gdx.app.getType() == ApplicationType.iOS && (keyCode == Keys.ENTER || keyCode == Keys.DEL)) {
				// on iOS, the enter and backspace key is only sent by keyTyped()
			} else {
				// do dispatch
				app.dispatchKeyEvent(textInput, keyCode, false);
			}
		} catch (Throwable ex) {
			Log2.error("Application has crashed (keyUp).", ex);
			app.handleCrash(ex);
		}
		return true;
	}

	@Override
	public boolean keyTyped(char c) {
		try {
			if (Services.getScreen().getSettings().isDebug()) {
				Log2.debug("libGDX.keyTyped = '" + c + "' = 0x" + Integer.toHexString(c));
			}
	
			// on iOS, send the key events for backspace and enter here
			if (Gdx.app.getType() == ApplicationType.iOS) {
				// On iOS, backspace (char 8) and enter (char 13) arrive only here, so a key press
				// is dispatched before onCharTyped and a release after it, framing the character
				// like a key stroke.
				if (c == 8) app.dispatchKeyEvent(textInput, Keys.DEL, true);
				if (c == 13) app.dispatchKeyEvent(textInput, Keys.ENTER, true);
			}
			
			// dispatch event to keyboard
			textInput.onCharTyped(c);
			
			// on iOS, send the key events for backspace and enter here
			if (Gdx.app.getType() == ApplicationType.iOS) {
				if (c == 8) app.dispatchKeyEvent(textInput, Keys.DEL, false);
				if (c == 13) app.dispatchKeyEvent(textInput, Keys.ENTER, false);
			}
		} catch (Throwable ex) {
			Log2.error("Application has crashed (keyTyped).", ex);
			app.handleCrash(ex);
		}
		return true;
	}

	@Override
	public boolean keyDown(int keyCode) {
		try {
			if (Services.getScreen().getSettings().isDebug()) {
				Log2.debug("libGDX.keyDown = " + keyCode);
			}
	
			// Skipping these keys keeps them from being dispatched twice, since keyTyped sends
			// them on iOS.
			if (Gdx.app.getType() == ApplicationType.iOS && (keyCode == Keys.ENTER || keyCode == Keys.DEL)) {
				// on iOS, the enter and backspace key is only sent by keyTyped()
			} else {
				// do dispatch
				app.dispatchKeyEvent(textInput, keyCode, true);
			}
		} catch (Throwable ex) {
			Log2.error("Application has crashed (keyDown).", ex);
			app.handleCrash(ex);
		}
		return true;
	}

	@Override
	public boolean scrolled(int amount) {
		try {
			if (mouseSensor != null) {
				mouseSensor.setScale(amount);
			} else {
				Log2.warn("Scroll input without mouse-sensor!");
			}
		} catch (Throwable ex) {
			Log2.error("Application has crashed (scrolled).", ex);
			app.handleCrash(ex);
		}
		return true;
		
	}

}
