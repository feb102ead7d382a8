/*
 * Info row showing two global figures from the board data, fluctuation as a signed degree and
 * drought length in turns, beside a bar fed with the same data object. refresh reads every value
 * anew, and the constructor calls it once. prepare does nothing.
 */
package com.elrefen.app.ui.ballot;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elvovex.lib.format.quantity.Degree;
import com.elvovex.lib.game.reward.TurnState;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;

public class FluctuationPanel extends InfoRow {

	// details
	private MapView map;
	private ColorLabel fluctuationLabel;
	private ColorLabel droughtLabel;
	private ValueBarWidget bar;
	
	public FluctuationPanel(MapView map) {
		this.map = map;
		
		this.fluctuationLabel = new ColorLabel();
		this.droughtLabel = new ColorLabel();
		this.bar = new ValueBarWidget();
		
		addContent(Ui.createGrid(".-.", new Element[] {
				Ui.createStack("...", fluctuationLabel, Ui.createGap(4), droughtLabel),
				Ui.createEmpty(),
				bar
		}));
		
		refresh();
	}
	
	public void refresh() {		
		// globals
		int fluctuation = map.getGame().getBoard().getData().getFluctuation();
		int drought = map.getGame().getBoard().getData().getDrought();
		
		// update
		fluctuationLabel.setText(Messages.translateFormat("GlobalFluctuationX[i18n]: Global Fluctuation: {0}", Degree.SIGNED_DEGREE_0.format((long)fluctuation)));
		// A drought of 0 shows the translated word for none instead of a turn count; any other
		// value goes through TurnState.formatTurns.
		droughtLabel.setText(Messages.translateFormat("DroughtX[i18n]: Drought: {0}", drought == 0 ? Messages.translate("none[i18n]: none") : TurnState.formatTurns(drought)));
		bar.setMarket(map.getGame().getBoard().getData());
	}
	
	public void prepare() {
		//nothing to do here
	}
	
}
