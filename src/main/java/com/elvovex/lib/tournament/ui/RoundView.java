/*
 * Draws the round table of an elimination tournament. For each round from 1 to the round count it
 * shows the round's name and status, with a background that depends on progress. A header,
 * separators and an optional bye note frame the rows. The values are read from the room info when
 * setTournament is called, and each call rebuilds the view from scratch.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.widget2.AbstractSpinner;
import com.elvovex.lib.ui.widget2.SpinnerComponent;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.game.reward.Tournament;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.text.editor.field.TextLine;

public class RoundView extends RoundViewBase {

	private WeightedLinearLayout view = Ui.layout(66);
	
	public RoundView() {
		this(Registry.DEFAULT);
	}
	
	public RoundView(Resolver r) {
		super(r);
	}

	@Override
	public Element getKey() {
		return view;
	}
	
	private PlayRoomHandle r;
	
	@Override
	public void setTournament(PlayRoomHandle r) {
		this.r = r;
		view.removeAll();	
		
		if (r != null) {
			// The cast holds because TournamentRoundsHolder only accepts rooms whose type kind is
			// Tournament.TYPE.
			Tournament tournament = (Tournament)r.getRoomInfo().getTopicForum();
			// The player count is read from getTimestamp and the current round from the kind's
			// number. getRoundCount turns the player count into the number of rows; zero or fewer
			// rounds gives no rows.
			long players = r.getRoomInfo().getTimestamp();
			long currentRound = r.getRoomInfo().getKind().getNumber();
			long rounds = tournament.getRoundCount(players);
	
			// title
			view.append(Ui.pad(Ui.row(".-.", new Element[]{
				Ui.space(30),
				new TextLine(getBase().getTextStyle(), StringDecorated.bold(Messages.translate("Round[i18n]: Round"))),
				Ui.createMinSize(Ui.createMiddleFill(new TextLine(getBase().getTextStyle(), StringDecorated.bold(Messages.translate("Status[i18n]: Status")))), 116)
			}), 0, 0, 3, 3));
			view.append(new OrientedBox(getBase().getSeparatorStyle(), Orientation.HORIZONTAL));
			
			// rounds listed
			for (long i = 1; i <= rounds; i++) {
				// Names hold untranslated keys; they are translated when the row is built.
				String roundName;
				// Finals is tested first, so with a single round that round is the Finals even
				// when isNotExactRound holds. Qualification therefore only applies to round 1 when
				// there are several rounds.
				if (i == rounds) {
					roundName = "Finals[i18n]: Finals";
				} else if ((i == 1) && tournament.isNotExactRound(players)) {
					roundName = "Qualification[i18n]: Qualification";
				} else {
					roundName = "Elimination[i18n]: Elimination";
				}
				
				Element roundStatus;
				// Example with 3 rounds and current round 2: round 1 shows completed, round 2
				// running with a spinner, and round 3 upcoming. Once the kind reports it is over,
				// every round shows completed.
				if ((currentRound > i) || r.getRoomInfo().getKind().isOver()) {
					roundStatus = new TextLine(getBase().getTextStyle(), Messages.translate("completed[i18n]: completed"));
				} else if (currentRound == i) {
					roundStatus = Ui.row("..", new Element[]{
						new TextLine(getBase().getTextStyle(), Messages.translate("running[i18n]: running")),
						new SpinnerComponent((AbstractSpinner)resolve(AbstractSpinner.PROVIDER))
					});
				} else {
					roundStatus = new TextLine(getBase().getTextStyle(), Messages.translate("upcoming[i18n]: upcoming"));
				}
				
				// rounds not yet completed get an opaque background
				view.append(Ui.background(
					Ui.pad(Ui.row(".-.", new Element[]{
						Ui.width(Ui.alignRight(new TextLine(getBase().getTextStyle(), String.valueOf(i))), 30),
						Ui.stretch(new TextLine(getBase().getTextStyle(), Messages.translate(roundName))),
						Ui.width(Ui.stretch(roundStatus), 116)
					}), 0, 0, 3, 3),
					((currentRound <= i) && !r.getRoomInfo().getKind().isOver()) ? -1 : -2130706433
				));
			}
			
			// The bye note uses the same isNotExactRound test that names round 1 Qualification.
			view.append(new OrientedBox(getBase().getSeparatorStyle(), Orientation.HORIZONTAL));
			
			// draw footer note
			if (tournament.isNotExactRound(players)) {
				view.append(Ui.alignLeft(Ui.center(
					new SimpleTextLine(getBase().getNoteStyle(), Messages.translate("SomePlayersReceiveByeETC[i18n]: Some players will receive a BYE for the 1. round."))
				)));
			}
		}
	}
	
}
