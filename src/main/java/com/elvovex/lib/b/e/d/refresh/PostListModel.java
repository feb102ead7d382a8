/*
 * Choice button that shows a post's text and lets the translate popup claim input first.
 * findChildAt answers any point inside its own bounds with itself, so children never receive hits
 * there, while points outside fall back to ChoiceButton. Key and mouse input that TranslatePopup
 * does not consume goes on to ChoiceButton.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.translate.menu.TranslatePopup;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.ui.event.listener.Tray;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.ChoiceButton;

class PostListModel extends ChoiceButton {

	final PostItemView view;
	
	PostListModel(PostItemView view, Tray storage) {
		super(storage);
		this.view = view;
	}

    @Override
    public Element findChildAt(int x, int y) {
    	// Bounds are half-open: with a width of 100, x = 99 is inside and x = 100 goes to super.
    	if ((x < 0) || (y < 0) || (x >= getWidth()) || (y >= getHeight())) {
    		return super.findChildAt(x, y);
    	} else {
   			return this; // positions inside the bounds are handled by this element itself
    	}
    }	

	
	/*============================================================================*
     * Event handling                                                             *
     *============================================================================*/

    @Override
    public boolean handleKey(boolean down, boolean stopped, int code, int modifiers) {
		// A true result consumes the key, and ChoiceButton never sees it.
		if (TranslatePopup.handleDrag(this, down, stopped, code, modifiers)) {
			return true;
		} else {
    		return super.handleKey(down, stopped, code, modifiers);
		}
    }
    
    @Override
    public boolean handleMouse(int gesture, boolean down, float pressure, int x, int y, Measured measured) {
		// A long press claimed by TranslatePopup stops here; other gestures reach ChoiceButton.
		if (TranslatePopup.handleLongPress(this, gesture, down, pressure, x, y, measured)) {
			return true;
		} else {
			return super.handleMouse(gesture, down, pressure, x, y, measured);
		}
    }	
	
}
