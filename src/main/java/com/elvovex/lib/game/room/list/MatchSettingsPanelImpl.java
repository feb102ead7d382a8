/*
 * Builds a column of eleven rows: four competition-type rows, a separator, then seven option rows.
 * Each row is an icon followed by a translated label. getKey exposes the column as the view's
 * element. setSettings then shows or hides each row from a CompetitionSettings, or shows all of
 * them for null. Visibility is not set during construction, so rows keep the element's default
 * until setSettings is first called.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.tournament.ui.IconSet;
import com.elvovex.lib.game.reward.InfiniteMatch;
import com.elvovex.lib.game.reward.League;
import com.elvovex.lib.game.reward.Tournament;
import com.elvovex.lib.game.reward.TurnLimitedMatch;
import com.elvovex.lib.chess.tournament.CompetitionSettings;

public class MatchSettingsPanelImpl extends MatchSettingsPanelBase {

	/**
	 * Root column; the rows are appended once in the constructor and never removed, only hidden.
	 */
	private WeightedLinearLayout container;
	
	/**
	 * Competition-type rows; each is shown only when the settings carry the matching type.
	 */
	private Element neverEndingOption;
	private Element matchOption;
	private Element tournamentOption;
	private Element leagueOption;
	
	/**
	 * Option rows; apart from players, each is hidden only when its setting is present and says
	 * no.
	 */
	private Element playersOption;
	private Element incognitoOption;
	private Element clansOption;
	private Element passwordOption;
	private Element ratedOption;
	private Element sponsoredOption;
	private Element gamblingOption;
	
	
	/**
	 * Uses Registry.DEFAULT as the resolver.
	 */
	public MatchSettingsPanelImpl(IconSet icons) {
		this(Registry.DEFAULT, icons);
	}
	
	public MatchSettingsPanelImpl(Resolver delegateResolver, IconSet icons) {
		super(delegateResolver);
		
		// build view
		ViewSpecParser skin = (ViewSpecParser)getSkin();
		
		// Each row uses the same shape: a row pattern with a gap of 1 on both sides, wrapping a
		// pair of a fixed-size icon and a filling text line of " - " plus the translated label.
		// The icon set must be non-null because every row reads an icon from it.
		container = Ui.column(16);

		// competition type
		neverEndingOption = Ui.row("...", Ui.gap(1), Ui.pair("..", Ui.fixed(Ui.image(icons.getMainIcon())),
				Ui.fill(new TextLine(getSkin().textStyle(), " - " + Messages.translate("Matchneverending[i18n]: Match (never ending)")))), Ui.gap(1));
		// The append order is the display order, so the four type rows come first.
		container.append2(neverEndingOption);
		matchOption = Ui.row("...", Ui.gap(1), Ui.pair("..", Ui.fixed(Ui.image(icons.getSecondIcon())),
				Ui.fill(new TextLine(getSkin().textStyle(), " - " + Messages.translate("Match[i18n]: Match")))), Ui.gap(1));
		container.append2(matchOption);
		tournamentOption = Ui.row("...", Ui.gap(1), Ui.pair("..", Ui.fixed(Ui.image(icons.getThirdIcon())),
				Ui.fill(new TextLine(getSkin().textStyle(), " - " + Messages.translate("Tournament[i18n]: Tournament")))), Ui.gap(1));
		container.append2(tournamentOption);
		leagueOption = Ui.row("...", Ui.gap(1), Ui.pair("..", Ui.fixed(Ui.image(icons.getFourthIcon())),
				Ui.fill(new TextLine(getSkin().textStyle(), " - " + Messages.translate("LeaguePlay[i18n]: League Play")))), Ui.gap(1));
		container.append2(leagueOption);
		
		// A horizontal separator splits the type rows from the option rows.
		container.append2(new OrientedBox(getSkin().separatorStyle(), Orientation.HORIZONTAL));

		// competition options
		playersOption = Ui.row("...", Ui.gap(1), Ui.pair("..", Ui.fixed(Ui.image(icons.getFifthIcon())),
				Ui.fill(new TextLine(getSkin().textStyle(), " - " + Messages.translate("NumberofPlayers[i18n]: Number of Players")))), Ui.gap(1));
		// Option rows use the icon getters from the fifth to the eleventh, in the order of the
		// rows.
		container.append2(playersOption);		
		incognitoOption = Ui.row("...", Ui.gap(1), Ui.pair("..", Ui.fixed(Ui.image(icons.getSixthIcon())),
				Ui.fill(new TextLine(getSkin().textStyle(), " - " + Messages.translate("IncognitoMode[i18n]: Incognito Mode")))), Ui.gap(1));
		container.append2(incognitoOption);		
		clansOption = Ui.row("...", Ui.gap(1), Ui.pair("..", Ui.fixed(Ui.image(icons.getSeventhIcon())),
				Ui.fill(new TextLine(getSkin().textStyle(), " - " + Messages.translate("ClansAllowed[i18n]: Clans Allowed")))), Ui.gap(1));
		container.append2(clansOption);
		passwordOption = Ui.row("...", Ui.gap(1), Ui.pair("..", Ui.fixed(Ui.image(icons.getEighthIcon())),
				Ui.fill(new TextLine(getSkin().textStyle(), " - " + Messages.translate("PasswordProtected[i18n]: Password Protected")))), Ui.gap(1));
		container.append2(passwordOption);
		ratedOption = Ui.row("...", Ui.gap(1), Ui.pair("..", Ui.fixed(Ui.image(icons.getNinthIcon())),
				Ui.fill(new TextLine(getSkin().textStyle(), " - " + Messages.translate("RatedGame[i18n]: Rated Game")))), Ui.gap(1));
		container.append2(ratedOption);
		sponsoredOption = Ui.row("...", Ui.gap(1), Ui.pair("..", Ui.fixed(Ui.image(icons.getTenthIcon())),
				Ui.fill(new TextLine(getSkin().textStyle(), " - " + Messages.translate("SponsoredWithPrizes[i18n]: Sponsored (coins/prizes)")))), Ui.gap(1));
		container.append2(sponsoredOption);
		gamblingOption = Ui.row("...", Ui.gap(1), Ui.pair("..", Ui.fixed(Ui.image(icons.getEleventhIcon())),
				Ui.fill(new TextLine(getSkin().textStyle(), " - " + Messages.translate("Gamblingcoins[i18n]: Gambling (coins)")))), Ui.gap(1));
		container.append2(gamblingOption);
	}
	
	@Override
	public Element getKey() {
		return container;
	}

	/**
	 * Each row is decided independently, so several type rows can show at once, and none shows
	 * when the settings hold none of the four types.
	 */
	@Override
	public void setSettings(CompetitionSettings settings) {
		if (settings != null) {
			// competition type
			neverEndingOption.setVisibility(settings.hasType(InfiniteMatch.instance) ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
			matchOption.setVisibility(settings.hasType(TurnLimitedMatch.instance) ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
			tournamentOption.setVisibility(settings.hasType(Tournament.TYPE) ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
			leagueOption.setVisibility(settings.hasType(League.TYPE) ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
			
			// competition options (hidden only where explicitly not given)
			playersOption.setVisibility(Visibility.VISIBLE);
			// The incognito row follows getRequireRegistration: FALSE hides it, while TRUE or null
			// shows it.
			incognitoOption.setVisibility((settings.getRequireRegistration() != null) && ( ! settings.getRequireRegistration()) ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
			// The clans row follows getTimeLimit: a value of 1 is below 2 and hides the row, while
			// 2, any larger value or null shows it.
			clansOption.setVisibility((settings.getTimeLimit() != null) && (settings.getTimeLimit() < 2L) ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
			// The same null-means-shown rule maps the password row to getUsesClock, the rated row
			// to getPublicVisible, the sponsored row to getUsesHandicap and the gambling row to
			// getAllowDraw.
			passwordOption.setVisibility((settings.getUsesClock() != null) && ( ! settings.getUsesClock()) ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
			ratedOption.setVisibility((settings.getPublicVisible() != null) && ( ! settings.getPublicVisible()) ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
			sponsoredOption.setVisibility((settings.getUsesHandicap() != null) && ( ! settings.getUsesHandicap()) ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
			gamblingOption.setVisibility((settings.getAllowDraw() != null) && ( ! settings.getAllowDraw()) ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);

		} else {
			// show all
			// competition type
			neverEndingOption.setVisibility(Visibility.VISIBLE);
			matchOption.setVisibility(Visibility.VISIBLE);
			tournamentOption.setVisibility(Visibility.VISIBLE);
			leagueOption.setVisibility(Visibility.VISIBLE);
			// competition options
			playersOption.setVisibility(Visibility.VISIBLE);
			incognitoOption.setVisibility(Visibility.VISIBLE);
			clansOption.setVisibility(Visibility.VISIBLE);
			passwordOption.setVisibility(Visibility.VISIBLE);
			ratedOption.setVisibility(Visibility.VISIBLE);
			sponsoredOption.setVisibility(Visibility.VISIBLE);
			gamblingOption.setVisibility(Visibility.VISIBLE);
		}

	}

}
