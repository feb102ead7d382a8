/*
 * Profile entry showing a nation's diplomacy result: the status name in its own color on top and
 * the formatted turn count below. Passing a null country clears the nation and both texts; the
 * constructor does exactly that, so a new panel starts empty. A null status with a non-null
 * country is shown as NEUTRAL.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.ui.profile.ProfileEntry;
import com.elvovex.lib.game.reward.TurnState;

public class BallotResultPanel extends ProfileEntry {

	public BallotResultPanel(MapView game, BallotResultHost host) {
		super(game, host);
		// clear contents
		setResult(null, null, 0);
	}

	public void setResult(Province country, DiplomacyStatus status, int turn) {
		if (country != null) {
			// use neutral status if not set
			if (status == null) {
				status = DiplomacyStatus.NEUTRAL;
			}
			// show the nation
			notifyChildRemoved(country);
			setTopTextColored(status.toString(), status.getTextColor());
			setBottomText(TurnState.formatTurns(turn));
		} else {
			// show nothing
			notifyChildRemoved((Province) null);
			setTopText((CharSequence)null);
			setBottomText((CharSequence)null);
		}
	}

}
