/*
 * One-row wrapper around a ProfileEntry showing a nation's standing: the rank number on top and
 * the formatted score below. A nation that is no longer active gets a marker prefix. Passing null
 * clears the entry.
 */
package com.elrefen.app.modifiers;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.goal.NationStanding;
import com.elrefen.app.goal.Score;
import com.elrefen.app.ui.profile.ProfileEntry;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class RankPanel extends WeightedLinearLayout {

	private ProfileEntry rank;
	
	public RankPanel(MapView session, RankView listener) {
		super(Orientation.VERTICAL, 1);
		
		this.rank = new ProfileEntry(session, listener);
		append2(rank);
		setRank((NationStanding)null);
	}
	
	public void setRank(NationStanding rankable) {
		// The highlight flag comes from notifyChildAdded for this nation; with null it is false
		// and the clearing branch runs.
		setRankInfo(rankable, (rankable != null ? this.rank.notifyChildAdded(rankable.getNation()) : false));
	}
	
	public void setRankInfo(NationStanding rankable, boolean highlight) {
		if (rankable != null) {
			this.rank.bindProfile(rankable.getNation(), highlight);
			this.rank.setTopText(Messages.translateFormat("RankX[i18n]: Rank: {0}", rankable.getRank() + "."));
			// Inactive nations get a marker character and a space before the points.
			this.rank.setBottomText((rankable.getNation().isActive() ? "" : "\u2620 ") + Score.formatPoints(rankable.getScore().getPoints()));
		} else {
			this.rank.notifyChildRemoved( (Province)null );
			this.rank.setTopText( (CharSequence)null );
			this.rank.setBottomText( (CharSequence)null );
		}
	}
	
}
