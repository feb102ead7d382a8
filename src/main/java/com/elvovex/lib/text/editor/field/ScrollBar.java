/*
 * A two-button group beside a Slider: the first appended button steps down, the second steps up,
 * and updateButtons disables whichever step cannot move the slider's value. Sizing and host come
 * from the Socket model, and the slider's parent stands in as this group's parent.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.Parent;
import com.elvovex.lib.ui.event.listener.Socket;
import com.elvovex.lib.ui.widget.Field;
import com.elvovex.lib.view.layout.ComponentGroup;

public final class ScrollBar extends ComponentGroup {

	/**
	 * Slider supplying value, min, max, parent and peer; distinct from the Socket that getModel
	 * returns.
	 */
	Slider model;

	@Override
	public CompositeView getHost() {
		return getModel();
	}

	@Override
	public Field getLayout() {
		return getModel();
	}

	ScrollBar(Socket model, Slider slider) {
		super(model, 2);
	    this.model = slider;
		append2(new SliderStepButton(this, false));
		append2(new SliderStepButton(this, true));
	}
	
	/**
	 * Every child must be a SliderStepButton or the cast fails. Example: min 0, max 10, value 10
	 * disables the increasing button and enables the decreasing one.
	 */
	final void updateButtons() {
		for (int i=0; i<this.getChildCount(); i++) {
		    SliderStepButton button = (SliderStepButton)(this.getChildAt(i));
		    if (button.increasing) {
		    	button.setEnabledState(this.model.value >= this.model.max ? ButtonState.DISABLED : ButtonState.ENABLED);
    	    } else {
    	    	button.setEnabledState(this.model.value <= this.model.min ? ButtonState.DISABLED : ButtonState.ENABLED);
    	    }
		}
	}

	public Socket getModel() {
		return (Socket)super.getLayout();
	}

	@Override
	public Parent getParent() {
		return model.getParent();
	}

	@Override
	public void setContext(AppContext app) {
		setHost(app, this.model.getPeer().getSocket());
	}

	@Override
	public int getPreferredWidth() {
		return getModel().getPreferredWidth();
	}

	@Override
	public int getRowHeight(int width) {
		return getModel().getRowHeight(width);
	}

	@Override
	public int getPreferredHeight() {
		return getModel().getPreferredHeight();
	}

	@Override
	public int getColumnWidth(int height) {
		return getModel().getColumnWidth(height);
	}

	@Override
    public final void onChildChanged(Element child) {
    	notifyParentChanged();
    }

	@Override
	public void setSize(int width, int height) {
		// Resizing also updates the Socket model, after the new size is stored.
		super.setSize(width, height);
		getModel().update();
	}
	

}
