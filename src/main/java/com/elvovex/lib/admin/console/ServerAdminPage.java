/*
 * Admin options page for a boot session. The constructor builds a box fixed at 400 by 200 holding
 * an explanation, a gap and an empty passcode editor with a translated hint. It places that box in
 * a select group titled Server Reboot, which has a single Reboot option. The group's action is a
 * RebootConfirmListener given this page and the passcode field. onError adds the group to the
 * supplied surface, and check only stores the session.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.session.boot.BootSession;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class ServerAdminPage extends BanCheckBase {

	BootSession server;

	public ServerAdminPage() {
		this(Registry.DEFAULT);
	}

	public ServerAdminPage(Resolver resolver) {
		super(resolver);

		// reboot dialog
		WeightedLinearLayout on = Ui.createVertical(8);
		on.append2(new TextLine(this.getContext().getTextStyle(), "Below are your admin-options for the server. [Reboot] will instruct the server to restart. Please enter the passcode to continue."));
		on.append2(Ui.createGap(10));
		TextEditor2 passwordField = new TextEditor2(this.getContext().getEditorStyle(), "", 32);
		passwordField.setHint(Messages.translate("Enterpasscode[i18n]: Enter passcode") + "...");
		passwordField.setCollation(Alignment.POPULAR);
		on.append2(passwordField);
		on.addExpanding(Ui.createSpacer(0));

		// rebootDialog is declared at the end of the class but assigned here. It is set once
		// construction finishes, before onError can add it to a surface.
		this.rebootDialog = new SelectGroup(this.getContext().getMenuContext(), 
				Messages.translate("ServerReboot[i18n]: Server Reboot"), new CharSequence[] {
					Messages.translate("Reboot[i18n]: Reboot")}
		);
		this.rebootDialog.setSelectedItem(Ui.createFixedSize(on, 400, 200));
		this.rebootDialog.setAction(new RebootConfirmListener(this, passwordField));
	}

	@Override
	public void onError(Surface layout) {
		layout.addFrame(this.rebootDialog);
	}

	@Override
	public void check(BootSession server) {
		this.server = server;
	}

	private SelectGroup rebootDialog;

}
