package com.elvovex.lib.award2;

import com.elvovex.lib.award.Asset;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;

/**
 * One row of the award list: wraps an award detail panel, keeps the award it shows and runs its
 * task when the panel asks to add or edit the award.
 */
public class AwardPicker extends DelegatingView {

	Task listener;
	private Asset award;

	public AwardPicker(AwardDetailPanelBase panel) {
		super(panel);
		panel.setListener(new AwardActionAdapter(this));
	}

	public AwardDetailPanelBase getDetailPanel() {
		return (AwardDetailPanelBase)getDelegate();
	}

	public void setListener(Task listener) {
		this.listener = listener;
	}

	public void setSession(Components context) {
		getDetailPanel().setContext(context);
	}

	public Asset getAward() {
		return award;
	}

	public void setAward(Asset award) {
		this.award = award;
		getDetailPanel().setAward(award);
	}

}
