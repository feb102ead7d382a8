/*
 * Delegating view that shows one Software release in a resolved release editor and reacts to its
 * activation. Construction installs a ReleaseActionListener pointing back at this view before
 * calling setRelease, so a click acts on whichever release is current at that moment.
 */
package com.elvovex.lib.about.ui;

import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.software.release.Software;
import com.elvovex.lib.text.Messages;

public class ReleaseView extends DelegatingView {

	private Software release;
	
	public ReleaseView() {
		this((ReleaseEditorBase)registry.resolve(ReleaseEditorBase.provider));
	}
	
	public ReleaseView(Software release) {
		this((ReleaseEditorBase)registry.resolve(ReleaseEditorBase.provider), release);
	}
	
	public ReleaseView(ReleaseEditorBase content) {
		this(content, null);
	}
	
	public ReleaseView(ReleaseEditorBase content, Software release) {
		super(content);
		
		// update content	
		content.setListener(new ReleaseActionListener(this));
		setRelease(release);
	}
	
	public ReleaseEditorBase getView() {
		return (ReleaseEditorBase)super.getDelegate();
	}
	
	public Software getRelease() {
		return release;
	}
	
	/**
	 * Every branch pushes all four values, so switching to null clears the previous picture and
	 * text instead of leaving them shown, and the hue falls back to a fixed value.
	 */
	public void setRelease(Software release) {
		this.release = release;
		
		if (release != null) {
			// display software info
			getView().resolve(release.getSettings());
			// The release rank is passed as the colour from which the editor derives its shades.
			getView().setHue(release.getRank());
			// Name and description are translated through Messages before display.
			getView().setTitle(Messages.translate(release.getName()));
			getView().setText(Messages.translate(release.getDescription()));

		} else {
			// clear
			getView().resolve((Picture)null);
			getView().setHue(-65536);
			getView().setTitle(null);
			getView().setText(null);
		}
	}
	
}
