/*
 * Builds a DropDown frame holding a zoomable demo scene above a centred Continue button, then adds
 * that frame to the screen. The button's CloseAction closes the same frame. The no-argument show()
 * takes its context from AppContextHolder, so setContext must run before it.
 */
package com.elvovex.lib.demo;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ScaleMode;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.gui.scroll.SelectBox;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.view.layout.ZoomView;
import com.elvovex.lib.ui.select.DropDown;
import com.elvovex.lib.text.Messages;

public final class ContinueScreen {

	public static void show() {
		show(AppContextHolder.getContext());
	}
	
	public static void show(AppContext context) {
		DropDown dropDown = new DropDown();

		// create screen
		WeightedLinearLayout root = Ui.createRow();

		root.addWeighted(new ZoomView(createScene(context), 1, 0.5f, 2), ScaleMode.EXP);		
		// The root row, fixed at 700 by 400, becomes the frame's content; the spacer and buttons
		// appended afterwards go into that same root.
		dropDown.setSelectedItem(Ui.createFixedSize(root, 700, 400));
		root.append2(Ui.createSpacer(3));
		
		// add buttons
		WeightedLinearLayout buttons = Ui.createStack();
		root.append2(Ui.createCentered(buttons));

		Button2 continueButton = new Button2(Messages.translate("Continue[i18n]: Continue"));
		continueButton.setListener(new CloseAction(dropDown));
		buttons.append2(Ui.createButtonSized(continueButton, 120));
		
		// show
		Ui.getScreen().addFrame(dropDown);
	}
	
	public static Element createScene(final AppContext context) {
		// the tabs receive the array that will hold a reference to themselves
		final SelectBox[] box = new SelectBox[1];
		// box[0] stays null while the DemoTabs constructor runs and is filled only by this
		// assignment after construction.
		return box[0] = new DemoTabs(context.getFormatter(), box, context);
	}
	
}
