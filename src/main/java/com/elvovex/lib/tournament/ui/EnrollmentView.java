/*
 * Hosts the enrollment table. setTournament shows a loading label and starts the load; the
 * callback chain later replaces the label in the same layout.
 */
package com.elvovex.lib.tournament.ui;

import java.util.Comparator;

import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.TextLabel;

public class EnrollmentView extends EnrollmentViewBase {
	
	/**
	 * Shared by every instance; EnrollmentUsersCallback sorts each reply with it before rendering.
	 */
	static final Comparator ORDER = new EnrollmentComparator();
	
	WeightedLinearLayout view = Ui.layout(66);
	
	public EnrollmentView() {
		this(Registry.DEFAULT);
	}
	
	public EnrollmentView(Resolver r) {
		super(r);		
	}

	@Override
	public Element getKey() {
		return view;
	}
	
	private PlayRoomHandle r;

	@Override
	public void setTournament(PlayRoomHandle r) {
		this.r = r;
		view.removeAll();
		// A null room leaves the view empty. Otherwise enrollments are requested over the range 0
		// to Long.MAX_VALUE.
		if (r != null) {
			view.add(new TextLabel(getBase().getLoadingStyle()));
			r.loadEnrollments(new EnrollmentsCallback(EnrollmentView.this, r), 0, Long.MAX_VALUE);
		}
	}
	
}
