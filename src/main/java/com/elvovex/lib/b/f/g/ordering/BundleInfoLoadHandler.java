/*
 * Fills a DownloadRequiredDialog's content once the bundle's account info has loaded. A non-null
 * account gets a DownloadPresenter built from the dialog's pack, data, settings, options and user
 * info plus that account. A null account or a load error puts a message box saying the info cannot
 * be loaded into the same content slot.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.account.Account;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.text.editor.field.TextLine;

/**
 * Handles load of bundle info by attaching the result to the dialog.
 */
class BundleInfoLoadHandler extends ThreadedCallback {
	
	final DownloadRequiredDialog parent;

	BundleInfoLoadHandler(DownloadRequiredDialog parent) {
		super();
		this.parent = parent;		
	}
	
	@Override	
	public void doSuccess(Object result) {
		Account bundleInfo = ((Account) result);
		
		// handle info...
		handleBundleInfo(bundleInfo);
	}	
	
	@Override
	public void doProgress(float progress) {
		// ignore...
	}
		
	public void handleBundleInfo(Account bundleInfo) {
		// A successful load can still deliver null, and that case ends in the same message as
		// doError.
		if (bundleInfo != null) {			
			// create new download view...
			DownloadPresenter download = new DownloadPresenter((PackDownloadView) parent.resolve(PackDownloadView.FACTORY), parent.pack, parent.packData, parent.sheetSettings, parent.checkOptions, parent.userInfo, bundleInfo, null, null);
			// ReadOnlyBundleListener throws on any add or remove, so this presenter must not be
			// used to change the bundle.
			download.setListener(new ReadOnlyBundleListener(this));

			parent.content.setChild(download);
			
		} else {
			parent.content.setChild(new IconBox(parent.getSkin().getIcon(), new TextLine(parent.getSkin().getTextStyle(), Messages.translate("Cannotloadbundleinformation[i18n]: Cannot load bundle information."))));	
		}
	}

	@Override
	public void doError(TaskException taskException) {
		// The exception goes only to the debug log, and the user sees the generic message.
		Log2.debug("Error loading bundle information.", taskException);
		parent.content.setChild(new IconBox(parent.getSkin().getIcon(), new TextLine(parent.getSkin().getTextStyle(), Messages.translate("Cannotloadbundleinformation[i18n]: Cannot load bundle information."))));				
	}

}
