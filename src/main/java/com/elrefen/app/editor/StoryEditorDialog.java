/*
 * Builds the story editor dialog, a 480 by 280 layout. It holds a scrollable LineEditor seeded
 * from the active bundle's story, with an Apply button below it. ApplyStoryAction writes the
 * edited text back and closes the dialog; editing the text alone changes nothing in the game.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.LineEditor;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class StoryEditorDialog extends BaseDialog {
	
	public StoryEditorDialog(DirectorEdit game) {
		super(Messages.translate("StoryEditor[i18n]: Story Editor"));
		
		WeightedLinearLayout layout;
		layout = Ui.createLayout(16);
		setContent(Ui.withSize(layout, 480, 280));

		LineEditor editor = new LineEditor();
		// The hint lists the markup tags the story may contain; the apply action passes the text
		// on as typed, without checking those tags.
		editor.setHint("Enter the history/story for when the game starts.\n\nFormatting: {WRAP} for line breaks, {BOLD}...{/BOLD} for bold text and {LINE}...{/LINE} for underlines.");
		// A null story is shown as an empty editor instead of being passed to setText.
		editor.setText(game.getActiveBundle().getStory() != null ? game.getActiveBundle().getStory() : "");
		layout.addExpanding(new ScrollBar(Orientation.VERTICAL,false,editor));

		Button2 applyButton = new Button2(Messages.translate("Apply[i18n]: Apply"));
		applyButton.setAllImages(ButtonState.ENABLED_HIGHLIGHTED);
		applyButton.setListener(new ApplyStoryAction(this, game, editor));
		
		layout.append2(Ui.padded(Ui.withWidth(applyButton, 120)));	
	}
	
}
