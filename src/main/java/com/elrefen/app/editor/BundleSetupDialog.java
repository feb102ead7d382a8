/*
 * Builds the bundle setup hub: a dialog with one row per setup area (nations, coalitions,
 * parameters, background music, graphics), each pairing a label 160 wide with a button 120 wide.
 * The nations, coalitions, parameters and music buttons open their own frames through
 * OpenNationsAction, OpenCoalitionsAction, OpenParametersAction and OpenBackgroundMusicAction; the
 * graphics button runs UpdateAction, which loads a map file and replaces the rules. Every action
 * gets this dialog and the DirectorEdit.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class BundleSetupDialog extends BaseDialog {

	public BundleSetupDialog(DirectorEdit app) {
		super(Messages.translate("BundleSetup[i18n]: Bundle Setup"));
		
		WeightedLinearLayout layout = Ui.createWeightedLayout(4);
		
		// resize
		setContent(Ui.createSized(layout, 420, 200));
	
		// the list
		WeightedLinearLayout list = Ui.createWeightedLayout(16);
		// The inner list, spaced 16, takes the expanding slot of the outer layout, which is spaced
		// 4.
		layout.addExpanding(list);
		
		// nations
		Button2 setupNationsButton = new Button2(Messages.translate("Setup[i18n]: Setup") + "...");
		setupNationsButton.setListener(new OpenNationsAction(this, app)); 
		// Nations and coalitions share one group; the horizontal boxes below separate it from
		// parameters, music and graphics.
		list.append(Ui.createFormRow(".-", Ui.createWidth(Ui.createField(new TextLine(Messages.translate("Nations[i18n]: Nations"))), 160), Ui.createRight(Ui.createWidth(setupNationsButton, 120))));
		
		// coalitions
		Button2 setupCoalitionsButton = new Button2(Messages.translate("Setup[i18n]: Setup") + "...");
		setupCoalitionsButton.setListener(new OpenCoalitionsAction(this, app)); 
		list.append(Ui.createFormRow(".-", Ui.createWidth(Ui.createField(new TextLine(Messages.translate("CoalitionsOptional[i18n]: Coalitions (Optional)"))), 160), Ui.createRight(Ui.createWidth(setupCoalitionsButton, 120))));

		// divider
		list.append(new OrientedBox(Orientation.HORIZONTAL));
		
		// parameters
		Button2 setupParametersButton = new Button2(Messages.translate("Setup[i18n]: Setup") + "...");
		setupParametersButton.setListener(new OpenParametersAction(this, app)); 
		list.append(Ui.createFormRow(".-", Ui.createWidth(Ui.createField(new TextLine(Messages.translate("Parameters[i18n]: Parameters"))), 160), Ui.createRight(Ui.createWidth(setupParametersButton, 120))));

		// divider
		list.append(new OrientedBox(Orientation.HORIZONTAL));

		// background music
		Button2 setupBackgroundMusicButton = new Button2(Messages.translate("Setup[i18n]: Setup") + "...");
		setupBackgroundMusicButton.setListener(new OpenBackgroundMusicAction(this, app)); 
		list.append(Ui.createFormRow(".-", Ui.createWidth(Ui.createField(new TextLine(Messages.translate("BackgroundMusic[i18n]: Background Music"))), 160), Ui.createRight(Ui.createWidth(setupBackgroundMusicButton, 120))));

		// divider
		list.append(new OrientedBox(Orientation.HORIZONTAL));

		// graphics
		Button2 setupGraphicsButton = new Button2(Messages.translate("Update[i18n]: Update") + "...");
		// Unlike the other rows, this button is labelled Update and opens a file selector rather
		// than an editor frame.
		setupGraphicsButton.setListener(new UpdateAction(this, app));
		// The file pattern in the label is appended untranslated after the translated word.
		list.append(Ui.createFormRow(".-", Ui.createWidth(Ui.createField(new TextLine(Messages.translate("Graphics[i18n]: Graphics") + " (extras_*.config)")), 160), Ui.createRight(Ui.createWidth(setupGraphicsButton, 120))));
	}
}
