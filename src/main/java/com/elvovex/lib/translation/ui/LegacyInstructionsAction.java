/*
 * handleCustom opens the legacy translation instructions in a new frame: an EditorPane created
 * through the guide is wrapped in a LegacyInstructionsWindow, sized 560 by 430 inside a titled
 * SingleSelect, and pushed onto the screen.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.LinkingChoiceListener;
import com.elvovex.lib.ui.select.SingleSelect;

class LegacyInstructionsAction extends LinkingChoiceListener {

	private TranslationGuidePage guide;
	
	LegacyInstructionsAction(TranslationGuidePage guide) {
		this.guide = guide;
	}

	@Override
	public void handleCustom(String link) {
		// panel with window...
		EditorPane view = (EditorPane)this.guide.create(EditorPane.factory);
		// A null board is passed, which the window hands on to the page's showEntry.
		LegacyInstructionsWindow window = new LegacyInstructionsWindow(view, null);
		SingleSelect singleSelect = new SingleSelect(this.guide.getSkin().windowStyle());
		singleSelect.setLabel(Messages.translate("Legacy Instructions"));
		singleSelect.setSelectedItem(Ui.createFixedSize(window, 560, 430));
		
		// and push
		Ui.getScreen().addFrame(singleSelect);
	}
	
}
