/*
 * Form-based game editor with an editable name field and five read-only rows for pack, game, size,
 * turns and time. setGame fills the rows from a game's profile, and getGame returns a copy of that
 * game carrying the typed name and a fresh timestamp. Each keystroke in the name field reaches the
 * listener through GameNameListener, so setListener must be called before the user can type.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.match.pool.Player;

public class GameEditor extends AbstractGameEditor {
	
	/**
	 * The game last passed to setGame; getGame copies it instead of changing it.
	 */
	private Player game;
	
	/**
	 * Package-private so GameNameListener can notify it.
	 */
	GameEditorListener listener;
	
	private WeightedLinearLayout form;
	
	private TextEditor2 nameField;
	private TextLine packLabel;
	private TextLine gameLabel;
	private TextLine sizeLabel;
	private TextLine turnLabel;
	private TextLine timeLabel;
	
	public GameEditor() {
		this(Registry.DEFAULT);
	}
	
	public GameEditor(Resolver provider) {
		super(provider);
		
		form = Ui.verticalLayout(16);
		nameField = new TextEditor2(getSkin().editorStyle());
		nameField.setListener(new GameNameListener(this));
		// Each row pairs a translated caption with a 330-wide widget; the value rows below box a
		// label at 330 by 30 with an indent of 16.
		form.append2(Ui.layout("-.", Ui.caption(new TextLine(getSkin().labelStyle(), Messages.translate("Name[i18n]: Name") + ": ")), Ui.width(nameField, 330)));
		
		packLabel = new TextLine(getSkin().labelStyle());
		form.append2(Ui.layout("-.", Ui.caption(new TextLine(getSkin().labelStyle(), Messages.translate("Pack[i18n]: Pack") + ": ")), Ui.box(Ui.fixedSize(Ui.indent(Ui.value(packLabel), 16), 330, 30))));
		
		gameLabel = new TextLine(getSkin().labelStyle());
		form.append2(Ui.layout("-.", Ui.caption(new TextLine(getSkin().labelStyle(), Messages.translate("Game[i18n]: Game") + ": ")), Ui.box(Ui.fixedSize(Ui.indent(Ui.value(gameLabel), 16), 330, 30))));
		
		sizeLabel = new TextLine(getSkin().labelStyle());
		form.append2(Ui.layout("-.", Ui.caption(new TextLine(getSkin().labelStyle(), Messages.translate("Size[i18n]: Size") + ": ")), Ui.box(Ui.fixedSize(Ui.indent(Ui.value(sizeLabel), 16), 330, 30))));
		
		turnLabel = new TextLine(getSkin().labelStyle());
		form.append2(Ui.layout("-.", Ui.caption(new TextLine(getSkin().labelStyle(), Messages.translate("Turn[i18n]: Turn") + ": ")), Ui.box(Ui.fixedSize(Ui.indent(Ui.value(turnLabel), 16), 330, 30))));
		
		timeLabel = new TextLine(getSkin().labelStyle());
		form.append2(Ui.layout("-.", Ui.caption(new TextLine(getSkin().labelStyle(), Messages.translate("Time[i18n]: Time") + ": ")), Ui.box(Ui.fixedSize(Ui.indent(Ui.value(timeLabel), 16), 330, 30))));
	}
	
	/**
	 * Returns the form built in the constructor as this view's element.
	 */
	@Override
	public Element getKey() {
		return form;
	}
	
	@Override
	public void setListener(GameEditorListener listener) {
		this.listener = listener;
	}
	
	@Override
	public Player getGame() throws TaskException {
		// A null name is rejected, and any failure, including a failed copy, leaves through
		// TaskException.wrap, so callers see a single exception type.
		try {
			if (nameField.getText() != null) {
				// clone the game (as we change it)
				Player event = (Player) Player.SERIALIZER.copy(game);
				
				// update from input
				event.setName(nameField.getText());
				
				// update last update time
				event.setLosses(Time.now());
				
				// return updated event
				return event;
				
			} else {
				throw new TaskException("Name cannot be empty.");
			}
			
		} catch (Exception e) {
			throw TaskException.wrap(e);
		} 
	}
	
	@Override
	public void setGame(Player source) {
		// A null source clears every row and shows n/a for time. Otherwise each row is rebuilt
		// from the profile; for example, 4 players with 2 teams gives "4 players, 2 teams", and a
		// null team count drops the team part.
		this.game = source;
		if (this.game != null) {
			nameField.setText((game.getName() != null) ? game.getName() : "");
			packLabel.setText(Messages.translate(game.getProfile().getPackName()) + ", Version " + game.getProfile().getVersion().toString());
			gameLabel.setText(Messages.translate(game.getProfile().getGameName()));
			sizeLabel.setText(game.getProfile().getPlayerCount() + " players" + ((game.getProfile().getTeamCount() != null) ? (", " + game.getProfile().getTeamCount() + " teams") : ""));
			turnLabel.setText(game.getProfile().getTurns().format(false) + ", " + game.getProfile().getTurns().getTiming().toText());
			
			// Losses holds the timestamp that getGame sets and is printed first; wins is printed
			// as the creation date.
			timeLabel.setText(game.getLosses().format("{MMM} {D}, {YYYY}") + " (created: " + game.getWins().format("{MMM} {D}, {YYYY}") + ")");
			
		} else {
			// empty
			nameField.setText("");
			// The cast picks the CharSequence overload of setText for the null argument.
			packLabel.setText((CharSequence) null);
			gameLabel.setText((CharSequence) null);
			sizeLabel.setText((CharSequence) null);
			turnLabel.setText((CharSequence) null);
			timeLabel.setText("n/a");
		}
	}

}
