/*
 * Builds the keyboard options view: a titled SingleSelect holding a fixed-size column.
 * setComponents refills the column with a heading, a check box row for each keyboard the input
 * service offers, and a tip. Each check box gets a listener bound to the same components, so
 * toggling it writes to their board.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.select.SingleSelect;

public class OptionsPanel extends OptionsPane {

	private WeightedLinearLayout spacing;
	private SingleSelect optionsView;

	public OptionsPanel() {
		this(Registry.DEFAULT);
	}

	public OptionsPanel(Resolver resolver) {
		super(resolver);
		
		// The column is kept in a field so that setComponents can rebuild its contents; the select
		// only wraps it.
		spacing = Ui.createColumn(8);
		optionsView = new SingleSelect(getTheme().getTouch());
		optionsView.setTitle(Messages.translate("Options[i18n]: Options"));
		// The select's content is the column, wrapped at a fixed 420 by 310 size.
		optionsView.setSelectedItem(Ui.createFixedSize(spacing, 420, 310));		
	}
	
	@Override
	public void onError(Surface parent) {
		parent.add(optionsView);
	}
	
	@Override
	public void setComponents(Components components) {
		// The column is cleared on every call so that repeated calls do not stack rows; with null
		// components it is left empty.
		spacing.removeAll();
		if (components != null) {
			spacing.append2(Ui.createGap(28));
			spacing.append2(Ui.pad(new TextLine(getTheme().getAudio(), Messages.translate("KeyboardOptions[i18n]: Keyboard Options")+": "), 8, 8, 0, 0));
			spacing.append2(Ui.createGap(8));
			
			spacing.append2(new OrientedBox(getTheme().getMedia()));

			// keyboard
			if (Services.getInput().getOnscreenKeyboard() != null) {
				ToggleButton3 checkBox = new ToggleButton3(getTheme().getPreferences());
				checkBox.setListener(new OnscreenKeyboardListener(this, components, checkBox));
				// The box starts from the board's current value, the same getter its listener
				// reads after a toggle.
				checkBox.setSelected(components.getBoard().isOpen());
				spacing.append2(Ui.arrange("-.",
						Ui.marginRight(Ui.wrap(Ui.center(new TextLine(getTheme().getAudio(), Messages.translate("OnscreenKeyboard[i18n]: Onscreen Keyboard")))), 8),
						Ui.marginLeft(Ui.center(checkBox), 8)));
			}
			if (Services.getInput().getSystemKeyboard() != null) {
				ToggleButton3 checkBox = new ToggleButton3(getTheme().getPreferences());
				checkBox.setListener(new SystemKeyboardListener(this, components, checkBox));
				checkBox.setSelected(components.getBoard().isPlaying());
				spacing.append2(Ui.arrange("-.",
						Ui.marginRight(Ui.wrap(Ui.center(new TextLine(getTheme().getAudio(), Messages.translate("OnscreenKeyboardSystem[i18n]: Onscreen Keyboard: System")))), 8),
						Ui.marginLeft(Ui.center(checkBox), 8)));
			}

			spacing.append2(new OrientedBox(getTheme().getMedia()));
			
			// tips
			spacing.append2(Ui.createGap(8));
			spacing.append2(Ui.pad(Ui.wrap(new TextLine(getTheme().getAudio(), Messages.translate("TranslationKeyboardTipsETC[i18n]: Please note that the onscreen keyboard might not always work perfectly. For best results, translate using a hardware keyboard."))), 8, 8, 0, 0));
			spacing.append2(Ui.createGap(8));
		}
	}
	
}
