/*
 * Rebuilds a list of release entries from a catalog. populate empties the list, filters the
 * catalog's software against the current platform and store, and wraps each remaining release in a
 * ReleaseView inside an IconBox. Because the list is emptied first, calling populate again
 * replaces the entries instead of adding to them.
 */
package com.elvovex.lib.about.ui;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.Platform;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.software.release.Catalog;
import com.elvovex.lib.software.release.DescriptorHolder;
import com.elvovex.lib.software.release.Software;
import com.elvovex.lib.software.release.SoftwareList;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the other releases available for the current platform and store.
 */
public class ReleaseListContent extends ReleaseListContentBase {

	private WeightedLinearLayout list;
	
	public ReleaseListContent() {
		super(Registry.DEFAULT);
		// Starting capacity of 16 entries for the list layout.
		this.list = Ui.createWeightedLayout(16);
	}

	@Override
	public Element getKey() {
		return list;
	}
	
	@Override
	public void populate(Catalog catalog) {
		// Emptied before the null check, so a null catalog leaves an empty list instead of stale
		// entries.
		list.removeAll();
		
		// nothing to list without a catalog
		if (catalog == null) {
			return;
		}
		
		// get current platform and store
		Platform platform = Services.getScreen().getInput();
		Store store = Services.getScreen().getSettings().getStore();
		
		// filter by platform and store
		SoftwareList softwareList = catalog.getSoftware();
		// Sized to the full software count, the most entries the filter can keep.
		List<Software> suitable = new ArrayList<Software>(softwareList.countSoftware());
		for (int i = 0; i < softwareList.countSoftware(); i++) {
			Software software = softwareList.getSoftware(i);
			// Skips the software whose key equals the running descriptor's key, then keeps only
			// entries with an item for this platform and store and non-null settings, which
			// ReleaseView uses as the row picture. Example: of three catalog entries, one being
			// the current software and one lacking an item here, one row is shown.
			if (!software.getKey().equals(DescriptorHolder.getDescriptor().getKey())) {
				if (software.hasItem(platform, store)) {
					if (software.getSettings() != null) {
						suitable.add(software);
					}
				}
			}
		}
		
		if (suitable.size() > 0) {
			// create all the release views
			for (int i = 0; i < suitable.size(); i++) {
				Software release = suitable.get(i);
				ReleaseView releaseView = new ReleaseView(release);
				list.append(new IconBox(getBase().getIcons(), releaseView));
			}
		}
	}
	
}
