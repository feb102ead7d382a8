package com.elvovex.lib.ui.select;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.ui.form.control.BorderHandle;
import com.elvovex.lib.ui.event.listener.Tray;
import com.elvovex.lib.text.editor.field.ChoiceButton;

/**
 * Specialized button model for use in conjunction with menus.
 */
public final class ChoiceModel extends ChoiceButton {
	
	// host //
	
	@Override
	public Tray getOwner() {
		return getModelState();
	}
	
	@Override
	public HitTestView getHitTestView() {
		return getModelState();
	}
	
	
	ChoiceModel(ChoiceMenu menu) {
		// Uses the border of the menu context as its owner, so getModelState can cast it back.
		super(menu.getMenuContext().getBorder());
	}
	
	public BorderHandle getModelState() {
		return (BorderHandle)super.getOwner();
	}
	
	// handlers //
	
	@Override
	public void setContext(AppContext context) {
		// Attaching needs the owning menu, so the plain form is refused.
		throw new RuntimeException("Should not be called.");
	}

	public void attach(AppContext context, ChoiceMenu menu) {
		// Takes its view from the menu context border, as the constructor does.
		setView(menu.getMenuContext().getBorder());
	}

}
