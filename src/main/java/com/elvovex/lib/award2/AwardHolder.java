package com.elvovex.lib.award2;

import com.elvovex.lib.award.Asset;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.time.Time;

/**
 * Shows one received award with how often and until when it was received, through the summary
 * view registered under SummaryViewBase.TYPE.
 */
public class AwardHolder extends DelegatingView {

	public AwardHolder(Asset award, long total, Time to) {
		this((SummaryViewBase)resolver.resolve(SummaryViewBase.TYPE), award, total, to);
	}

	public AwardHolder(SummaryViewBase view, Asset award, long total, Time to) {
		super(view);
		// The award goes first: the summary shows the count only while an award image is set.
		view.setStats(award);
		view.setValue(total);
		view.setTime(to);
	}

}
