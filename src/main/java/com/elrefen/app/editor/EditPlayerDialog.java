/*
 * Builds the Edit Player form for the province currently selected in the app. It shows a level
 * field, one numeric field per settlement of the active bundle and a playable toggle. A team
 * drop-down is added only when the bundle has matters. When the bundle has inventions, a second
 * scrolling column of invention toggles appears. Each widget is prefilled from the province and
 * handed, together with that province, to EditPlayerApplyAction. Optional widgets that are not
 * built are passed as null, and the action skips them.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Negotiation;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.TradeBundle;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class EditPlayerDialog extends BaseDialog {
	public EditPlayerDialog(DirectorEdit app) {
		super(Messages.translate("EditPlayer[i18n]: Edit Player"));
		
        // determinte if we do inventions
		boolean inventions = app.getActiveBundle().getInventionCount() > 0;
		
        // create the main layout
		WeightedLinearLayout content = Ui.verticalLayout(4);
		
		// set the the size
		int width = (inventions ? 760 : 450); 
		int height = 280;
		setContent(Ui.preferredSize((content), width, height));
		
        // create the editor column and the (scrolling) inventions column
		WeightedLinearLayout editors = Ui.verticalLayout(16);
		WeightedLinearLayout tradesColumn = Ui.verticalLayout(32);
		if (inventions) {
			// The editors column is pinned to 450 wide, then a vertical OrientedBox sits between
			// the columns, and the inventions column scrolls.
			content.addWeighted(Ui.rowOf("..-", new Element[]{Ui.fixedWidth(editors, 450), new OrientedBox(Orientation.VERTICAL), new ScrollBar(tradesColumn)}));
		} else {
			content.addWeighted(editors);
		}
	    
	    // get province info
	    Province oldProvince = app.getSelectedProvince();
	    // Only used for its label: the level field is captioned with the default settlement's
	    // text.
	    Settlement level = app.getActiveBundle().getDefaultSettlement();
	    
	    // layer field
	    TextEditor2 levelField = new TextEditor2();
	    levelField.setText("" + oldProvince.getLevel());
	    editors.add(Ui.row(".-", Ui.fixedWidth(Ui.alignLeft(new TextLine(level.toString())), 160), levelField));
	    
	    // add level fields
	    List<TextEditor2> playerFields = new ArrayList<TextEditor2>(app.getActiveBundle().getSettlementCount());
	    for (int i = 0; i < app.getActiveBundle().getSettlementCount(); i++) {
	    	Settlement player = app.getActiveBundle().getSettlement(i);
	    	TextEditor2 playerField = new TextEditor2();
	    	playerFields.add(playerField);
		    playerField.setText("" + oldProvince.getSettlementValue(player));
		    editors.add(Ui.row(".-", Ui.fixedWidth(Ui.alignLeft(new TextLine(player.toString())), 160), playerField));
	    	
	    }
	    
	    ToggleButton3 playableBox = new ToggleButton3();
	    playableBox.setSelected(oldProvince.isPlayable());
	    editors.add(Ui.row(".-", Ui.fixedWidth(Ui.alignLeft(new TextLine(Messages.translate("Playable[i18n]: Playable"))), 160), Ui.alignLeft(playableBox)));
	    
	    DropDownList nationChoice = null;
	    if (app.getActiveBundle().getMatterCount() > 0) {
	    	// The capacity is one more than the nation count to hold the "N/A" entry that takes
	    	// index 0.
	    	nationChoice = new DropDownList(app.getActiveBundle().getMatterCount() + 1);
	    	nationChoice.addItem(Messages.translate("NA[i18n]: N/A"));
	    	int selectedIndex = 0;
	    	for (int i = 0; i < app.getActiveBundle().getMatterCount(); i++) {
	    		TradeBundle nation = app.getActiveBundle().getMatterAt(i);
	    		
	    		// add to the selection list
	    		Negotiation negotiation = app.getNegotiations().getNegotiation(nation);
	    		nationChoice.addIconItem(nation.toString(), FontFactory.scale(FontFactory.getImage(negotiation.getIcon()), 16, 16));
	    		
	    		// determine if that one is selected
	    		if (nation.equals(app.getSelectedProvince().getNation())) {
	    			selectedIndex = i + 1;
	    		}
	    	}
	    	nationChoice.setSelectedIndex(selectedIndex);
	    	editors.add(Ui.row(".-", Ui.fixedWidth(Ui.alignLeft(new TextLine(Messages.translate("Team[i18n]: Team"))), 160), Ui.alignLeft(Ui.fixedWidth(nationChoice, 200))));
	    }
	    
	    ToggleButton3[] inventionBoxes = null;
	    if (inventions) {
		    // Box i belongs to invention i; EditPlayerApplyAction walks the same indices when
		    // applying.
		    inventionBoxes = new ToggleButton3[app.getActiveBundle().getInventionCount()];
		    for (int i = 0; i < app.getActiveBundle().getInventionCount(); i++) {
		    	Invention invention = app.getActiveBundle().getInvention(i);
		    	
			    inventionBoxes[i] = new ToggleButton3(invention.toString());
			    inventionBoxes[i].setSelected(oldProvince.hasInvention(invention));
			    tradesColumn.add(Ui.alignLeft(inventionBoxes[i]));
		    }
	    }
	    
	    // The spacer pushes the Apply button to the bottom of the editor column.
	    editors.addWeighted(Ui.createSpacer(0));
	    
	    // add (apply) button
		Button2 apply = new Button2(Messages.translate("Apply[i18n]: Apply"));
		apply.setState(ButtonState.ENABLED_HIGHLIGHTED);
		apply.setListener(new EditPlayerApplyAction(this, levelField, playerFields, playableBox, app, nationChoice, inventionBoxes, oldProvince));
	    // The button goes into the editors column rather than content, so with inventions shown it
	    // sits under the left column only.
	    editors.add(Ui.alignRight(Ui.fixedWidth(apply, 120)));
	}
}
