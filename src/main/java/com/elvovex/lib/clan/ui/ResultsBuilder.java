/*
 * Renders login matches into the logins view once the users named by ResultsFilter are loaded.
 * ResultsFilter passes itself in, and this class reads that filter's parallel label and entry
 * lists and reaches the view through filter.owner.view. doSuccess receives the loaded users as a
 * KeyedList and rebuilds two lists: matchRow from labels and entries, and deviceList from
 * otherLabels and otherEntries. Each row's author is looked up in the loaded users by the row's
 * account, and load errors are shown through Ui.showError.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailSettings;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.select.Menu;
import com.elvovex.lib.text.editor.field.LinkButton;
import com.elvovex.lib.text.editor.field.TextLine;

class ResultsBuilder extends ThreadedCallback {

	final ResultsFilter filter;
	
	
	ResultsBuilder(ResultsFilter filter) {
		this.filter = filter;
	}

	@Override
	public void doSuccess(Object value) {
		// The value is the list of users ResultsFilter asked to load; rows look up their account
		// in it with find.
		KeyedList matches = (KeyedList) value;
		buildView(matches);
	}

	@Override
	public void doProgress(float progress) {
	}

	public void buildView(KeyedList matches) {
		// One slot is shared by every header link and the clipboard action: a popup on a link
		// stores its label here, and choosing the menu item copies whatever was stored last.
		final String[] selected = new String[1];
		Menu delRemove = new Menu();
		delRemove.addItem(Messages.translate("CopyToClipboard[i18n]: Copy to Clipboard"));
		delRemove.setListener(new ClipboardAction(this, selected));
		
		// Clearing first makes a rebuild replace the rows instead of adding to them.
		filter.owner.view.matchRow.removeAll();
		// labels and entries are parallel: index i pairs a label with the holder of its settings
		// list, so entries needs at least as many items as labels.
		for (int i = 0; i < filter.labels.size(); i++) {
			String label = (String) filter.labels.get(i);
			KeyedList list = (KeyedList) ((SettableValueHolder) filter.entries.get(i)).value;
			filter.owner.view.matchRow.append2(Ui.createGap(4));
			filter.owner.view.matchRow.append2(Ui.createLink(new MatchLink(this, filter.owner.view.getBase().getTextStyle(), "Access via " + label + ":", selected, label, delRemove), -1325400065));
			filter.owner.view.matchRow.append2(Ui.createGap(4));
			
			// An empty list includes one that ResultsFilter cleared because the owner's team was
			// the only account in it.
			if (list.size() == 0) {
				filter.owner.view.matchRow.append2(Ui.createAligned(Ui.createPadded(new TextLine(filter.owner.view.getBase().getTextStyle(), "• no matches")), 8));
			}
			else {
				for (int j = 0; j < list.size(); j++) {
					MailSettings settings = (MailSettings) list.get(j);
					// A null result means the account was not among the loaded users; for example,
					// the owner's team, which ResultsFilter never asks to load.
					MailAddress data = (MailAddress) matches.find(settings.getAccount());

                    Element author;
                    Element status;
                    if (data != null) {
                        LinkButton capt = new LinkButton(filter.owner.view.getBase().getLinkStyle(), data.getAddress(), "user://" + data.getUser().getValue().toString());
                        capt.setListener(new MatchUserListener(this, data));
                        author = capt;
                        // The status suffix is shown only when the account is not enabled; otherwise
                        // an empty element keeps the row layout.
                        if (!data.getStatus().isEnabled()) {
                            status = new TextLine(filter.owner.view.getBase().getTextStyle(), "(" + data.getStatus().toString() + ")");
                        }
                        else {
                            status = Ui.createSpacer(0);
                        }
                    }
                    else {
                        // Without loaded user data, the author is shown as the plain text self.
                        author = new TextLine(filter.owner.view.getBase().getTextStyle(), "self");
                        status = Ui.createSpacer(0);
                    }
					// Each row reads as a bullet with the folder's formatted time, then " by ",
					// the author, a flexible gap and the status.
					filter.owner.view.matchRow.append2(Ui.createAligned(Ui.createRow(".....",
							new TextLine(filter.owner.view.getBase().getTextStyle(), "• " + settings.getFolder().format("{MMM} {D}, {hh}:{mm}:{ss}")),
							Ui.createPadded(new TextLine(filter.owner.view.getBase().getTextStyle(), " by ")),
                            author, Ui.createFlexSpace(5), status), 8));
				}
			}
		}

		// The second list is built the same way from otherLabels and otherEntries, but its headers
		// are NameLinks and address clicks go through NameUserListener.
		filter.owner.view.deviceList.removeAll();
		for (int i = 0; i < filter.otherLabels.size(); i++) {
			String label = (String) filter.otherLabels.get(i);
			KeyedList list = (KeyedList) ((SettableValueHolder) filter.otherEntries.get(i)).value;
			filter.owner.view.deviceList.append2(Ui.createGap(4));
			filter.owner.view.deviceList.append2(Ui.createLink(new NameLink(this, filter.owner.view.getBase().getTextStyle(), label + ":", selected, label, delRemove), -1325400065));
			filter.owner.view.deviceList.append2(Ui.createGap(4));
			
			// Lists that ResultsFilter cleared, because none of their entries had both a non-team
			// account and an active quota, show no matches.
			if (list.size() == 0) {
				filter.owner.view.deviceList.append2(Ui.createAligned(Ui.createPadded(new TextLine(filter.owner.view.getBase().getTextStyle(), "• no matches")), 8));
			}
			else {
				for (int j = 0; j < list.size(); j++) {
					MailSettings settings = (MailSettings) list.get(j);
					MailAddress data = (MailAddress) matches.find(settings.getAccount());

                    Element author;
                    Element status;
                    if (data != null) {
                        LinkButton capt = new LinkButton(filter.owner.view.getBase().getLinkStyle(), data.getAddress(), "user://" + data.getUser().getValue().toString());
                        capt.setListener(new NameUserListener(this, data));
                        author = capt;
                        if (!data.getStatus().isEnabled()) {
                            status = new TextLine(filter.owner.view.getBase().getTextStyle(), "(" + data.getStatus().toString() + ")");
                        }
                        else {
                            status = Ui.createSpacer(0);
                        }
                    }
                    else {
                        author = new TextLine(filter.owner.view.getBase().getTextStyle(), "self");
                        status = Ui.createSpacer(0);
                    }
					filter.owner.view.deviceList.append2(Ui.createAligned(Ui.createRow(".....",
							new TextLine(filter.owner.view.getBase().getTextStyle(), "• " + settings.getFolder().format("{MMM} {D}, {hh}:{mm}:{ss}")),
							Ui.createPadded(new TextLine(filter.owner.view.getBase().getTextStyle(), " by ")),
                            author, Ui.createFlexSpace(5), status), 8));
				}
			}
		}
	}

	@Override
	public void doError(TaskException e) {
		Ui.showError(e);
	}
	
}
