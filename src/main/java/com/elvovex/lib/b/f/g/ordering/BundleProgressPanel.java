/*
 * Progress view that shows a download's completion percentage in a single text row. The panel
 * holds the DownloadInfo and the last percent shown. BundleProgressUpdater reads both on every
 * update and rewrites its text only when the percent changes.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.ui.event.listener.Index;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.account.DownloadInfo;

public class BundleProgressPanel extends BundleProgressViewBase {

	DownloadInfo bundle;
	int percent;

	/**
	 * Holds the one BundleProgressUpdater row and is returned by getKey.
	 */
	private WeightedLinearLayout progressHost = Ui.createContainer(2);
	
	public BundleProgressPanel() {
		this(Registry.DEFAULT);
	}
	
	public BundleProgressPanel(Resolver registry) {
		// With no text layout the skin's label style is used, so the color value has no effect.
		this(registry, null, -65536);
	}
	
	public BundleProgressPanel(Resolver registry, TextLayout layout, int color) {
		super(registry);

		// add the percentage label
		Index progressHandler = layout == null ? getSkin().labelStyle() : new LabelSkin(new LabelSkinData(Insets.create(), layout, color, Alignment.POPULAR, Alignment.POPULAR));
		progressHost.append2(new BundleProgressUpdater(this, progressHandler));
	}

	@Override
    public Element getKey() {
		return progressHost;
	}

	@Override
	public void setBundle(DownloadInfo bundle) {
		this.bundle = bundle;
		// Resetting to MIN_VALUE makes the next update see a changed percent and rewrite the text
		// for the new download.
		this.percent = Integer.MIN_VALUE;
	}
	
}
