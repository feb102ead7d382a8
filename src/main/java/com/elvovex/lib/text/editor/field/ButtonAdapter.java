/*
 * Turns the pressed-changed callback into a click on release and ignores cancels.
 */
package com.elvovex.lib.text.editor.field;

public abstract class ButtonAdapter implements ButtonPressListener {
	
	@Override
	public void onPressedChanged(boolean pressed) {
		if (!pressed) onClick();
	}

	public abstract void onClick();
	
	@Override
	public void onCancel() {
		// empty
	}

}
