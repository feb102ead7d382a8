/*
 * Keyboard for the libGDX platform. Whether it has an on-screen keyboard is fixed at construction,
 * and its text format comes from the owner's font loader.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

import com.badlogic.gdx.Gdx;
import com.elvovex.lib.boot.input.AbstractKeyboard;
import com.elvovex.lib.boot.input.KeyFlags;
import com.elvovex.lib.geom.IntDimension;

class KeyboardController extends AbstractKeyboard {

	final PlatformLibGdx owner;
	final boolean keyboardVisible;
	
	KeyboardController(PlatformLibGdx owner, boolean keyboardVisible) {
		this.owner = owner;
		this.keyboardVisible = keyboardVisible;
	}

	@Override
	public boolean isHardwareAttached() {
		// It reports a hardware keyboard whatever the device.
		return true;
	}
	
	@Override
	public boolean hasOnscreen() {
		return keyboardVisible;
	}

	@Override
	public void applyOptions(KeyFlags options) {
		// The options passed in are not read, and the call only changes on-screen keyboard
		// visibility through libGDX.
		Gdx.input.setOnscreenKeyboardVisible(true);
	}
	
	@Override
	public IntDimension getTextFormat() {
		return owner.getFontLoader();
	}

	@Override
	public void showOnscreen() {
		Gdx.input.setOnscreenKeyboardVisible(false);
	}

}
