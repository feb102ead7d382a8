/*
 * Renders the enrollment table once user details have arrived. It sorts the enrollments, then
 * rebuilds the owning view's layout with a header row, one row per enrollment and a footer note;
 * on failure it shows an error line instead. EnrollmentsCallback creates it with the enrollment
 * list. It writes into parent.owner.view, the same layout that EnrollmentView filled with a
 * loading label.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.clan.ui.UserLink;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.forum.model.Statistics;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.auth.key.Permissions;

class EnrollmentUsersCallback extends ThreadedCallback {
	
	final EnrollmentsCallback parent;
	final KeyedList<Statistics> enrollments;
	
	EnrollmentUsersCallback(EnrollmentsCallback parent, KeyedList<Statistics> enrollments) {
		this.parent = parent;
		this.enrollments = enrollments;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void doSuccess(Object value) {
		handleUsers((Pair<MailAddress,Permissions>[])value);
	}
	
	@Override
	public void doProgress(float status) {
		// ignored
	}
	
	/**
	 * Clearing the view first drops the loading label placed by EnrollmentView.setTournament
	 * before the table is appended. The G column shows getReplies and the PTS column shows
	 * getSticky, as the footer note explains.
	 */
	@SuppressWarnings("unchecked")
	public void handleUsers(Pair<MailAddress,Permissions>[] replyUsers) {
		// sort enrollment
		enrollments.sort(EnrollmentView.ORDER);
		
		// output header
		parent.owner.view.removeAll();
		parent.owner.view.append(Ui.pad(Ui.row(".-..", Ui.space(30),
			new TextLine(parent.owner.getBase().getTextStyle(), StringDecorated.bold(Messages.translate("Player[i18n]: Player"))), 
			Ui.createMinSize(new TextLine(parent.owner.getBase().getTextStyle(), StringDecorated.bold("G")), 40),
			Ui.createMinSize(new TextLine(parent.owner.getBase().getTextStyle(), StringDecorated.bold("PTS")), 40)
		), 0, 0, 3, 3));
		parent.owner.view.append(new OrientedBox(parent.owner.getBase().getSeparatorStyle(), Orientation.HORIZONTAL));
		
		// print list of participants
		long leaderSticky = Long.MAX_VALUE;
		for (int i = 0; i < enrollments.size(); i++) {
			Statistics enrollment = enrollments.get(i);
			
			// handle leader
			boolean isLeader = false;
			// Because the list is sorted by descending sticky, a rank is printed only on the first
			// row of each tie group. For points 9, 9, 7 the rows show "1.", blank, "3.". Starting
			// from Long.MAX_VALUE ranks the first row unless its sticky equals that value.
			if (enrollment.getSticky() < leaderSticky) {
				leaderSticky = enrollment.getSticky();
				isLeader = true;
			}

			// create user link
			UserLink user = new UserLink();
			// Clicking the link opens that player's profile through PlayerSelectListener.
			user.setListener(new PlayerSelectListener(EnrollmentUsersCallback.this));
			
			// Linear search for the user details whose address matches this enrollment's user. The
			// first match wins; with no match the link is left without a user set.
			for (int j = 0; j < replyUsers.length; j++) {
				if (enrollment.getUser().equals(replyUsers[j].getFirst().getUser())) {
					user.setUserWithInfo(replyUsers[j].getFirst(), replyUsers[j].getSecond());
					break;
				}
			}
			
			// output entry
			parent.owner.view.append(Ui.pad(Ui.row(".-..", 
				(isLeader ? Ui.width(Ui.alignLeft(new TextLine(parent.owner.getBase().getTextStyle(), (i + 1) + ". ")), 30) : Ui.space(30)),
				Ui.stretch(user),
				Ui.width(new TextLine(parent.owner.getBase().getTextStyle(), String.valueOf(enrollment.getReplies())), 40),
				Ui.width(new TextLine(parent.owner.getBase().getTextStyle(), String.valueOf(enrollment.getSticky())), 40)
			), 0, 0, 3, 3));
		}
		
		// output footer
		parent.owner.view.append(new OrientedBox(parent.owner.getBase().getSeparatorStyle(), Orientation.HORIZONTAL));
		parent.owner.view.append(Ui.alignLeft(Ui.center(
			new SimpleTextLine(parent.owner.getBase().getNoteStyle(), Messages.translate("PlayAbbrExplainETC[i18n]: G = games completed, PTS = points.")))
		));
	}
	
	@Override
	public void doError(TaskException e) {
		// Replaces whatever is shown, including the loading label or a partial table, with a
		// single error line, then logs the failure.
		parent.owner.view.removeAll();
		parent.owner.view.append(new TextLine(
			parent.owner.getBase().getTextStyle(), 
			Messages.translate("ErrorloadingenrollmentsDOT[i18n]: Error loading enrollments.")
		));
		Log2.error("Error loading enrollment users.", e);
	}

}
