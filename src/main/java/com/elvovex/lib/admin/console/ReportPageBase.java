/*
 * Abstract painter for the report page, built by ReportPageFactory as a BanEditorDialog under
 * pageType. Subclasses show a filter using a connection and report outcomes to a ReportListener.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.account.access.MailFilter;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class ReportPageBase extends Painter {

	public static final Key pageType = new ReportPageType();

	protected ReportPageBase(Resolver resolver) {
		super(resolver);
	}

	public abstract void show(Components client, MailFilter peer);

	public abstract void setListener(ReportListener listener);

}
