package com.elrefen.app.ui.profile;

import com.elvovex.lib.text.editor.field.Menu;

/**
 * Thin subclass that only passes a fixed width and height to Menu.
 */
public class SizedPanel extends Menu {
	
    public SizedPanel(int width, int height) {
   	    super(width, height);
    }
    
}
