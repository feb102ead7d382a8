/*
 * Builds a document layout whose theme style is assembled from the owning ButtonSkin's fields, and
 * keeps that skin as owner.
 */
package com.elvovex.lib.alert.skin;

import com.elvovex.lib.ui.form.control.BorderHandle;
import com.elvovex.lib.text.layout.DocumentLayout;
import com.elvovex.lib.text.layout.ThemeStyle;

public class MenuModel extends DocumentLayout implements BorderHandle {
	
	final ButtonSkin owner;

	MenuModel(ButtonSkin owner) {
		// The 26 owner fields are passed by position, so their order must match the ThemeStyle
		// constructor's parameter order.
		super(
				new ThemeStyle(
				owner.labelRight, owner.frameStyle, owner.stateA, owner.stateB, 
				owner.overlayStyle, owner.stateC, owner.stateD, owner.stateE, owner.stateF, owner.offsetA, 
				owner.stateG, owner.stateH, owner.offsetB, owner.stateI, owner.stateJ, owner.offsetC, 
				owner.stateK, owner.stateL, owner.offsetD, owner.stateM, owner.stateN, owner.stateO, 
				owner.indexA, owner.indexB, owner.indexC, owner.indexD)
				);
		this.owner = owner;
	}
	
}
