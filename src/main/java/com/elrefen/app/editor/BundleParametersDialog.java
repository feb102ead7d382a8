/*
 * Builds a dialog for editing the active bundle's board settings: combat loss total, commerce,
 * taxes and two toggles. The pack ID and owner fields are added above them only when the screen is
 * in privileged mode. Every field is prefilled from the current values and placed in a scrolling
 * column, with the Apply button outside it. Apply hands all widgets to ParametersApplyAction,
 * which parses them and writes them back. The two privileged fields stay null outside privileged
 * mode, and the action skips them on that null.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class BundleParametersDialog extends BaseDialog {
	public BundleParametersDialog(DirectorEdit app) {
		super(Messages.translate("Parameters[i18n]: Parameters"));

        // create the main layout
		WeightedLinearLayout content = Ui.verticalLayout(4);
		
		// set the the size
		int width = 550; 
		int height = 400;
		setContent(Ui.preferredHeight(Ui.preferredWidth(content, width), height));

	    // add a scrolling layout
		WeightedLinearLayout scroll = Ui.verticalLayout(16);
		// The scroll column takes the weighted share of the dialog's height, so the Apply button,
		// added to content last, stays below it and never scrolls away.
		content.addWeighted(new ScrollBar(scroll));
	    
	    // add packId (privileged mode only)
		TextEditor2 packIdField = null;
	    if (Services.getScreen().getMode().isPrivileged()) {
		    packIdField = new TextEditor2(36);
		    // The ID is shown as Suid text so that ParametersApplyAction can rebuild it with new
		    // Suid(text) from whatever the user leaves in the field.
		    packIdField.setText(((Suid)app.getMap().getPackKey().getId()).toText());
		    scroll.add(Ui.row(".-", Ui.fixedWidth(Ui.alignLeft(new TextLine("Bundle ID")), 200), packIdField));
	    }

	    // add owner (privileged mode only)
		TextEditor2 packOwnerField = null;
	    if (Services.getScreen().getMode().isPrivileged()) {
		    packOwnerField = new TextEditor2(36);
		    packOwnerField.setText(((Suid)app.getMap().getOwner().getId()).toText());
		    scroll.add(Ui.row(".-", Ui.fixedWidth(Ui.alignLeft(new TextLine("User (Owner)")), 200), packOwnerField));
	    }
	    
	    TextEditor2 combatLossField = new TextEditor2();
	    // The number is turned into text with "" +; Apply reads it back with Integer.parseInt, so
	    // any non-numeric entry fails there and shows an error instead of applying.
	    combatLossField.setText("" + app.getActiveBundle().getBoard().getSettings().getCombatLossTotal());
	    scroll.add(Ui.row(".-", Ui.fixedWidth(Ui.alignLeft(new TextLine(Messages.translate("CombatLossTotal10x[i18n]: Combat Loss Total (10x)"))), 200), combatLossField));
	    
	    TextEditor2 commerceField = new TextEditor2();
	    commerceField.setText("" + app.getActiveBundle().getBoard().getSettings().getCommerce());
	    scroll.add(Ui.row(".-", Ui.fixedWidth(Ui.alignLeft(new TextLine(Messages.translate("CommercePer1Mio[i18n]: Commerce (per 1 Mio.)"))), 200), commerceField));
	    
	    TextEditor2 taxesField = new TextEditor2();
	    taxesField.setText("" + app.getActiveBundle().getBoard().getSettings().getTaxes());
	    scroll.add(Ui.row(".-", Ui.fixedWidth(Ui.alignLeft(new TextLine(Messages.translate("TaxesPer1Mio[i18n]: Taxes (per 1 Mio.)"))), 200), taxesField));
	    
	    ToggleButton3 offsetHudsBox = new ToggleButton3();
	    offsetHudsBox.setSelected(app.getActiveBundle().getBoard().getSettings().isOffsetTroopHuds());
	    scroll.add(Ui.row(".-", Ui.fixedWidth(Ui.alignLeft(new TextLine(Messages.translate("OffsetTroopHUDs[i18n]: Offset Troop HUDs"))), 200), Ui.alignLeft(offsetHudsBox)));

	    ToggleButton3 tileColoringBox = new ToggleButton3();
	    tileColoringBox.setSelected(app.getActiveBundle().getBoard().getSettings().isTileColoringNations());
	    scroll.add(Ui.row(".-", Ui.fixedWidth(Ui.alignLeft(new TextLine(Messages.translate("TileColoringNations[i18n]: Tile Coloring/Nations"))), 200), Ui.alignLeft(tileColoringBox)));

	    // The weighted spacer takes up the leftover height, keeping the setting rows packed at the
	    // top of the scroll column.
	    scroll.addWeighted(Ui.createSpacer(0));
	    
	    // add (apply) button
		Button2 apply = new Button2(Messages.translate("Apply[i18n]: Apply"));
		apply.setState(ButtonState.ENABLED_HIGHLIGHTED);
		// packIdField and packOwnerField may be null here, as set up above.
		apply.setListener(new ParametersApplyAction(this, packIdField, app, packOwnerField,
				combatLossField, commerceField, taxesField, offsetHudsBox, tileColoringBox));
	    content.add(Ui.alignRight(Ui.fixedWidth(apply, 120)));
	}
}
