/*
 * Presents the ban editor page: the page is resolved from the injector unless one is passed in,
 * gets a relay listener, and is shown with the given ban, all in the constructor and before the
 * presenter itself is shown. The static helpers build a launcher, attach the result listener and
 * show it; attaching after construction works because the relay reads the listener only when a
 * result arrives.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.account.access.MailFilter;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;

public class BanEditorDialogLauncher extends Presenter {
	ResultListener listener;

	@Override
	public Painter getRegistry() {
		return getController();
	}

    public ReportPageBase getController() {
        return (ReportPageBase) super.getRegistry();
    }

	public BanEditorDialogLauncher(Components context, MailFilter ban) {
		this((ReportPageBase) DelegatingView.injector.resolve(ReportPageBase.pageType), context, ban);
	}

	public BanEditorDialogLauncher(ReportPageBase pageType, Components context, MailFilter ban) {
		super(pageType);
		pageType.setListener(new BanEditorDialogListener(this));
		pageType.show(context, ban);
	}

	public void setListener(ResultListener listener) {
		this.listener = listener;
	}

	public static void show(ResultListener listener, Components context) {
		// default to new entry
		MailFilter ban = MailFilter.create();
		ban.setEnabled(true);

		// open dialog
		showWith(listener, context, ban);
	}

	public static void showWith(ResultListener listener, Components context, MailFilter ban) {
		BanEditorDialogLauncher launcher = new BanEditorDialogLauncher(context, ban);
		launcher.setListener(listener);
		launcher.show();

	}

}
