/*
 * Top-level tournament host that picks sub-views by the room's type. Tournament rooms get a round
 * table and League rooms get an enrollment table. Each sub-view is wrapped in a holder whose
 * constructor passes the room on.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class TournamentView extends TournamentViewBase {

	private WeightedLinearLayout view = Ui.layout(4);
	
	public TournamentView() {
		this(Registry.DEFAULT);
	}
	
	public TournamentView(Resolver r) {
		super(r);
	}

	@Override
	public Element getKey() {
		return view;
	}

	private PlayRoomHandle r;

	@Override
	public void setTournament(PlayRoomHandle r) {
		// Passing the same handle again does nothing, so sub-views and their pending loads are not
		// rebuilt. A room that matches neither type leaves the view empty.
		if (r != this.r) {		
			this.r = r;
			view.removeAll();
			
			if (r != null) {
				// each holder decides itself whether it applies to the tournament type
				if (TournamentRoundsHolder.accepts(r)) {
					view.append(new TournamentRoundsHolder((RoundViewBase)resolve(RoundViewBase.FACTORY), r));
				}
				
				if (EnrollmentViewHolder.accepts(r)) {
					view.append(new EnrollmentViewHolder((EnrollmentViewBase)resolve(EnrollmentViewBase.FACTORY), r));
				}
			}
		}
	}

}
