/*
 * TutorialBase view built on a single Label with the hint style: the wrapped element becomes the
 * label's child, and showStep either enables the label with a step's translated text, alignment
 * and padding, or disables it and clears the text when given null. getKey exposes the label as the
 * element to place in the UI.
 */
package com.elvovex.lib.tutorial;

import com.elvovex.lib.tutor.core.Caption;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Label;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;

/**
 * View for the tutorial.
 * 
 */
public class TextTutorial extends TutorialBase {

	private Label label;
	
	public TextTutorial() {
		this(Registry.DEFAULT);
	}

	public TextTutorial(Resolver delegate) {
		super(delegate);
		// The hint style comes from the resolver's base, so the constructor needs a resolver with
		// a base available.
		label = new Label(delegate.getBase().getHintStyle());
	}
	
	@Override
	public Element getKey() {
		return label;
	}

	@Override
	public void setView(Element view) {
		label.setChild(view);
	}

	@Override
	public void showStep(Caption step, int x, int y) {
		// A null step is the hide signal sent by PanelListener when a step is hidden.
		if (step != null) {
			// show
			label.setEnabled(true);

			// text
			label.setText(StringDecorated.parse(Messages.translate(step.getText())));
			
			// alignment
			label.setHorizontalAlignment(step.getHorizontal());
			label.setVerticalAlignment(step.getVertical());
			
			// padding
			label.setPaddingX(step.getOffsetX() + x);
			// Padding adds the step's own offset to the panel's offset, e.g. a step offset of 10
			// with panel x 4 gives padding 14.
			label.setPaddingY(step.getOffsetY() + y);
		} else {
			// hide
			label.setEnabled(false);
			
			// clear the text
			label.setText((CharSequence) null);
		}
	}

}
