/*
 * Builds a scrollable description of a game room or a turn plan and keeps it in sync with whatever
 * is selected. The constructor creates every label and row once and appends them to a single
 * layout, which getKey returns. setModel and setTurnInfo both go through showInfo, or through
 * clearInfo when given null. showInfo fills the labels, rebuilds the prize and entry-fee lists and
 * switches rows between VISIBLE and INVISIBLE_GONE. The game field records whether a room handle
 * (setModel) or a plan (setTurnInfo) is shown, and showInfo reads it to choose the players,
 * start-date and current-round content.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.color.ColorMath;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.AlignLayout;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.LinkButton;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.time.DateTime;
import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.clan.ui.UserLink;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.reward.Cost;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.GameSettings;
import com.elvovex.lib.game.reward.InfiniteMatch;
import com.elvovex.lib.game.reward.League;
import com.elvovex.lib.game.reward.Prize;
import com.elvovex.lib.game.reward.Rewards;
import com.elvovex.lib.game.reward.Scenario;
import com.elvovex.lib.game.reward.SettingFlags;
import com.elvovex.lib.game.reward.Tournament;
import com.elvovex.lib.game.reward.TurnLimitedMatch;
import com.elvovex.lib.game.reward.TurnSchedule;
import com.elvovex.lib.game.reward.UnknownStage;
import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.match.pool.PlanHolder;
import com.elvovex.lib.room.cache.Room;
import com.elvovex.lib.online.play.room.cache.RoomCache;

public class GameInfoPanel extends GameInformationView {
	
	/**
	 * Root of the panel, built as a GameInformationUpdater for this panel. Rows appear on screen
	 * in the order the constructor appends them.
	 */
	private WeightedLinearLayout layout;

	private TextLine titleLabel;
	
	private TextLine descriptionLabel;	
	private DualDrawableFrame iconView;
	private LinkButton websiteLabel;
	private WeightedLinearLayout websiteRow;
	/**
	 * Groups the description, website and icon. showInfo hides it only when all three of those
	 * inputs are null.
	 */
	private WeightedLinearLayout summaryRow;
	
	TextLine playersLabel;
	/**
	 * Set by setModel to the handle and nulled by setTurnInfo before showInfo runs, because
	 * showInfo branches on it.
	 */
	PlayRoomHandle game;
	/**
	 * Package-private like playersLabel, game and currentRoundLabel, so other classes in this
	 * package can reach it. It starts at Long.MIN_VALUE, as do the round and turn fields below.
	 */
	long cachedTimestamp = Long.MIN_VALUE;
	
	private AlignLayout ownerView;
	private TextLine startDateLabel;
	private WeightedLinearLayout startDateRow;
	TextLine currentRoundLabel;
	private WeightedLinearLayout currentRoundRow;
	long cachedRound = Long.MIN_VALUE;
	long cachedTurn = Long.MIN_VALUE;
	private TextLine advancingLabel;
	private TextLine advancingCountLabel;
	
	private TextLine turnsLabel;
	private TextLine maxTurnsLabel;
	private TextLine turnDaysLabel;
	private TextLine turnHoursLabel;
	
	private TextLine mapLabel;
	
	private TextLine mapScenarioLabel;
	private TextLine setupLabel;
	private TextLine setupOptionsLabel;
	
	/**
	 * The four match-type rows; after showInfo at most one of them is visible.
	 */
	private Element neverEndingRow;
	private Element matchRow;
	private Element tournamentRow;
	private Element leaguePlayRow;
	private Element passwordProtectedRow;
	private Element ratedGameRow;
	
	// sponsored with prizes
	private WeightedLinearLayout prizeLayout;
	/**
	 * Header row plus an indented prizeLayout; showInfo toggles the whole row together with its
	 * prize list.
	 */
	private Element sponsoredRow;
	
	// gambling
	private WeightedLinearLayout entryFeeLayout;
	/**
	 * Header row plus an indented entryFeeLayout, toggled by the rewards' gambling flag.
	 */
	private Element gamblingRow;
	
	// scenario
	private Element mapScenarioRow;
	private Element setupRow;
	private Element setupOptionsRow;
	
	/**
	 * Each shorter constructor chains to the two-argument one, defaulting the resolver to
	 * Registry.DEFAULT and the icons to a new IconSet.
	 */
	public GameInfoPanel() {
		this(Registry.DEFAULT);
	}

	public GameInfoPanel(IconSet icons) {
		this(Registry.DEFAULT, icons);
	}
	
	public GameInfoPanel(Resolver resolver) {
		this(resolver, new IconSet());
	}

	public GameInfoPanel(Resolver resolver, IconSet icons) {
		super(resolver);
		
		// create layout
		this.layout = new GameInformationUpdater(this, 32);
		
		// font skins
		LabelSkin boldFontSkin = (LabelSkin)getBase().labelStyle();
		boldFontSkin.setColor(ColorMath.scaleRgb(boldFontSkin.getColor(), 1.25f));

		// title
		titleLabel = new TextLine(boldFontSkin);
		layout.append2(titleLabel);
		layout.append2(new OrientedBox(getBase().getSeparatorStyle(), Orientation.HORIZONTAL));
		
		/*
		 * short summary
		 */
		
		// description
		descriptionLabel = new TextLine(getBase().labelStyle());

		// website
		websiteLabel = new LinkButton(getBase().getLinkStyle());
		// Vertical gap followed by a "Link: " prefix and the clickable LinkButton; showInfo hides
		// the whole column when there is no usable link.
		websiteRow = Ui.column(
				"..",
				Ui.vgap(5),
				Ui.row(
						"..",
						Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("Link[i18n]: Link") + ": ")),
						websiteLabel));

		// Description and website are stacked in one column beside the icon frame; iconView is
		// assigned inline here so showInfo can swap its drawable.
		summaryRow = Ui.column("..",
			Ui.row("-..",
					Ui.column("..", Ui.compact(descriptionLabel), websiteRow),
					Ui.hgap(3), Ui.anchor(iconView = Ui.imageFrame())),
			Ui.vgap(20));
		layout.append2(summaryRow);
		
		/*
		 * advanced game information
		 */
		
		// match type
		neverEndingRow = Ui.column(
				"...",
				Ui.vgap(1),
				Ui.row(
					"..",
					Ui.width(
							Ui.row(".-",
									Ui.front(Ui.image(icons.getMainIcon())),
									Ui.createPaddedLayout(Ui.createMinimal(new TextLine(getBase().labelStyle(), "-")))),
							28),
					Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("Matchneverending[i18n]: Match (never ending)")))),
				Ui.vgap(1));
		layout.append2(neverEndingRow);
		matchRow = Ui.column(
				"...",
				Ui.vgap(1),
				Ui.row(
					"..",
					Ui.width(
							Ui.row(".-",
									Ui.front(Ui.image(icons.getSecondIcon())),
									Ui.createPaddedLayout(Ui.createMinimal(new TextLine(getBase().labelStyle(), "-")))),
							28),
					Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("Match[i18n]: Match")))),
				Ui.vgap(1));
		layout.append2(matchRow);
		tournamentRow = Ui.column(
				"...",
				Ui.vgap(1),
				Ui.row(
					"..",
					Ui.width(
							Ui.row(".-",
									Ui.front(Ui.image(icons.getThirdIcon())),
									Ui.createPaddedLayout(Ui.createMinimal(new TextLine(getBase().labelStyle(), "-")))),
							28),
					Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("Tournament[i18n]: Tournament")))),
				Ui.vgap(1));
		layout.append2(tournamentRow);		
		leaguePlayRow = Ui.column(
				"...",
				Ui.vgap(1),
				Ui.row(
					"..",
					Ui.width(
							Ui.row(".-",
									Ui.front(Ui.image(icons.getFourthIcon())),
									Ui.createPaddedLayout(Ui.createMinimal(new TextLine(getBase().labelStyle(), "-")))),
							28),
					Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("LeaguePlay[i18n]: League Play")))),
				Ui.vgap(1));
		layout.append2(leaguePlayRow);
		
		// Extra gap between the match-type block and the password/rated/reward rows.
		layout.append2(Ui.vgap(5));
		
		// password
		passwordProtectedRow = Ui.column(
				"..",
				Ui.row("..",
						Ui.width(
								Ui.row(".-",
										Ui.front(Ui.image(icons.getSixthIcon())),
										Ui.createPaddedLayout(Ui.createMinimal(new TextLine(getBase().labelStyle(), "-")))),
								28),
						Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("PasswordProtected[i18n]: Password Protected")))),
				Ui.vgap(5));
		layout.append2(passwordProtectedRow);
		
		// rated game
		ratedGameRow = Ui.column(
				"..",
				Ui.row("..",
						Ui.width(
								Ui.row(".-",
										Ui.front(Ui.image(icons.getSeventhIcon())),
										Ui.createPaddedLayout(Ui.createMinimal(new TextLine(getBase().labelStyle(), "-")))),
								28),
						Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("RatedGame[i18n]: Rated Game")))),
				Ui.vgap(5));
		layout.append2(ratedGameRow);
		
		// sponsored with prizes
		prizeLayout = new WeightedLinearLayout(Orientation.VERTICAL, 4);
		// Header line followed by a spanned row whose first cell is a 28-wide spacer, indenting
		// the prize list under the header text.
		sponsoredRow = Ui.column(
				"...",
				Ui.row("..",
						Ui.width(
								Ui.row(".-",
										Ui.front(Ui.image(icons.getEighthIcon())),
										Ui.createPaddedLayout(Ui.createMinimal(new TextLine(getBase().labelStyle(), "-")))),
								28),
						Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("SponsoredWithPrizes[i18n]: Sponsored (coins/prizes)")))),
				Ui.createSpannedRow("..", Ui.createMinSize(Ui.createSpacer(0), 28), prizeLayout),
				Ui.vgap(5));
		layout.append2(sponsoredRow);

		// gambling
		entryFeeLayout = new WeightedLinearLayout(Orientation.VERTICAL, 4);
		gamblingRow = Ui.column(
				"...",
				Ui.row("..",
						Ui.width(
								Ui.row(".-",
										Ui.front(Ui.image(icons.getNinthIcon())),
										Ui.createPaddedLayout(Ui.createMinimal(new TextLine(getBase().labelStyle(), "-")))),
								28),
						Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("Gamblingcoins[i18n]: Gambling (coins)")))),
				Ui.createSpannedRow("..", Ui.createMinSize(Ui.createSpacer(0), 28), entryFeeLayout),
				Ui.vgap(5));
		// The players row that follows assigns playersLabel inline; that label is written in
		// showInfo only while game is null.
		layout.append2(gamblingRow);
		
		// Separates the reward rows from the players, owner and date rows.
		layout.append2(Ui.vgap(5));
		
		// players
		layout.append2(
				Ui.row("...",
						Ui.width(
								Ui.row(".-",
										Ui.front(Ui.image(icons.getFifthIcon())),
										Ui.createPaddedLayout(Ui.createMinimal(new TextLine(getBase().labelStyle(), "-")))),
								28),
						Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("Players[i18n]: Players") + ": ")),
						playersLabel = new TextLine(getBase().labelStyle())));
		
		// The owner row below reserves a 28-wide gap so the owner link lines up with the other
		// rows; its AlignLayout child is replaced on each showInfo.
		layout.append2(Ui.vgap(5));

		// game owner
		layout.append2(
				Ui.row("..-",
						Ui.hgap(28),
						ownerView = new AlignLayout(getBase().getAlignStyle()),
						Ui.createSpacer(0)));
		
		// gamestart
		layout.append2(startDateRow = Ui.row("...", 
				Ui.createMinSize(Ui.createSpacer(0), 28), 
				Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("StartDate[i18n]: Start Date") + ": ")),
				startDateLabel = new TextLine(getBase().labelStyle())));
		
		// current round
		layout.append2(currentRoundRow = Ui.row("...",
				Ui.createMinSize(Ui.createSpacer(0), 28),
				Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("CurrentRound[i18n]: Current Round") + ": ")),
				currentRoundLabel = new TextLine(getBase().labelStyle())));

		// tournament specific
		layout.append2(Ui.row("...",
				Ui.createMinSize(Ui.createSpacer(0), 28),
				Ui.createMinimal(advancingLabel = new TextLine(getBase().labelStyle())),
				advancingCountLabel = new TextLine(getBase().labelStyle())));
		// The advancing row above is kept in the layout for every form; for non-tournaments its
		// two labels are only emptied.
		layout.append2(Ui.vgap(5));
		
		// turns
		layout.append2(Ui.row("...",
				Ui.createMinSize(Ui.createSpacer(0), 28),
				Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("Turns[i18n]: Turns") + ": ")),
				turnsLabel = new TextLine(getBase().labelStyle())));
		// Max turns shows either n/a for an unlimited schedule or the count of the schedule's last
		// entry.
		layout.append2(Ui.row("...",
					Ui.createMinSize(Ui.createSpacer(0), 28),
					Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("MaxTurns[i18n]: Max Turns") + ": ")),
					maxTurnsLabel = new TextLine(getBase().labelStyle())));
		// Filled from the schedule term's describeDays.
		layout.append2(Ui.row("...",
				Ui.createMinSize(Ui.createSpacer(0), 28),
				Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("TurnDays[i18n]: Turn/Days") + ": ")),
				turnDaysLabel = new TextLine(getBase().labelStyle())));
		// Filled from the schedule term's describeTimes.
		layout.append2(Ui.row("...",
				Ui.createMinSize(Ui.createSpacer(0), 28),
				Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("TurnHours[i18n]: Turn/Hours") + ": ")),
				turnHoursLabel = new TextLine(getBase().labelStyle())));

		// Separates the turn rows from the map and scenario rows.
		layout.append2(Ui.vgap(5));
		
		// map
		layout.append2(Ui.row("..-",
				Ui.createMinSize(Ui.createSpacer(0), 28),
				Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("Map[i18n]: Map") + ": ")),
				mapLabel = new TextLine(getBase().labelStyle())));

		// map scenario
		layout.append2(mapScenarioRow = Ui.row("..-",
				Ui.createMinSize(Ui.createSpacer(0), 28),
				Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("MapScenario[i18n]: Map Scenario") + ": ")),
				mapScenarioLabel = new TextLine(getBase().labelStyle())));

		// setup
		layout.append2(setupRow = Ui.row("..-",
				Ui.createMinSize(Ui.createSpacer(0), 28),
				Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("Setup[i18n]: Setup") + ": ")),
				setupLabel = new TextLine(getBase().labelStyle())));
		
		// setup options
		layout.append2(setupOptionsRow = Ui.row("..-",
				Ui.createMinSize(Ui.createSpacer(0), 28),
				Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("SetupOptions[i18n]: Setup Options") + ": ")),
				setupOptionsLabel = new TextLine(getBase().labelStyle())));
	}

	/**
	 * Returns the root layout built in the constructor, so the same element is shown for every
	 * model.
	 */
	@Override
	public Element getKey() {
		return layout;
	}
	
	/**
	 * Assigns game first so showInfo sees a non-null handle. Data comes from the handle's topic,
	 * with the room player as the room argument.
	 */
	@Override
	public void setModel(PlayRoomHandle handle) {
		this.game = handle;
		
		if (handle != null) {
			Topic info = handle.getRoomInfo();
			showInfo(handle.getRoom().getRoomPlayer(), info.isPasswordProtected(), info.getUser(), info.getTitle(), info.getSummary(), info.getPict(), info.getLabel(), info.getTopicForum(), info.getStatus(), info.getMeta());
		} else {
			clearInfo();
		}
	}
		
	/**
	 * Clears game, so showInfo fills the players count from the plan settings and hides the
	 * start-date and current-round rows. Password protection is always passed as false on this
	 * path.
	 */
	@Override
	public void setTurnInfo(Room room, final PlanHolder plan, String topic) {
		this.game = null;

		if (plan != null) {
			showInfo(room, false, plan.getPlan().getHost(), topic, plan.getPlan().getDescription(), plan.getPlan().getPict(), plan.getPlan().getLink(), plan.getPlan().getForm(), plan.getPlan().getRule(), plan.getHost().getProfile());
		} else {
			// nothing selected:
			clearInfo();
		}
	}
	
	/**
	 * Expects room, scenario, config and settings to be non-null, since each is dereferenced
	 * without a check. The players label is written only when game is null, so with a room handle
	 * it keeps its previous text. An unrecognised match form throws, after the title, summary and
	 * website have already been updated.
	 */
	private void showInfo(RoomCache room, boolean passwordProtected, Member owner, String title, String description, Pict icon, String website, Scenario scenario, GameConfig config, GameSettings settings) {		
		// title
		titleLabel.setText(StringDecorated.parse("{BOLD}" + Messages.translate(title) + "{/BOLD}"));
		
		// description
		descriptionLabel.setText(Messages.translate(description));
		
		// icon
		iconView.setPrimaryDrawable(icon);
		
		// website
		if (website != null) {
			// A link is offered only when one is given and the device does not block external
			// links; otherwise the text is cleared and the row removed from layout.
			if (!Services.getScreen().getDevice().isExternalLinkBlocked()) {
				websiteLabel.setText(Messages.translate("gotoWebsite[i18n]: goto Website!"));
				websiteLabel.setLink(website);
				websiteRow.setVisibility(Visibility.VISIBLE);
			} else {
				websiteLabel.setText(null);
				websiteRow.setVisibility(Visibility.INVISIBLE_GONE);
			}
		} else {
			websiteLabel.setText(null);
			websiteRow.setVisibility(Visibility.INVISIBLE_GONE);
		}
		// The title does not count here, so a game with only a title collapses the whole summary
		// block.
		if ((description != null) || (icon != null) || (website != null)) {
			summaryRow.setVisibility(Visibility.VISIBLE);
		} else {
			summaryRow.setVisibility(Visibility.INVISIBLE_GONE);
		}
		
		// match type
		neverEndingRow.setVisibility(Visibility.INVISIBLE_GONE);
		matchRow.setVisibility(Visibility.INVISIBLE_GONE);
		tournamentRow.setVisibility(Visibility.INVISIBLE_GONE);
		leaguePlayRow.setVisibility(Visibility.INVISIBLE_GONE);
		// Forms are matched by identity against singleton or type constants. UnknownStage leaves
		// all four rows hidden, and any other form throws a RuntimeException.
		if (scenario.getForm() == InfiniteMatch.instance) {
			neverEndingRow.setVisibility(Visibility.VISIBLE);
		} else if (scenario.getForm() == TurnLimitedMatch.instance) {
			matchRow.setVisibility(Visibility.VISIBLE);
		} else if (scenario.getForm() == Tournament.TYPE) {
			tournamentRow.setVisibility(Visibility.VISIBLE);
		} else if (scenario.getForm() == League.TYPE) {
			leaguePlayRow.setVisibility(Visibility.VISIBLE);
		} else if (scenario.getForm() == UnknownStage.UNKNOWN) {
			// no information shown!
		} else {
			throw new RuntimeException("Info not available for form " + scenario);
		}
		
		// password
		passwordProtectedRow.setVisibility(passwordProtected ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
		
		// rated game
		ratedGameRow.setVisibility(config.getRating().isRated() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);

		// sponsored with prizes
		Rewards rewards = config.getRewards();
		// The list is always emptied, even when the game is not sponsored, so prizes from the
		// previous game never accumulate.
		sponsoredRow.setVisibility(rewards.isSponsored() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
		prizeLayout.removeAll();
		if (config.getRewards().isSponsored()) {
			// One row per cost in each prize group, labelled with the group's place; a group for
			// place 1 holding two costs gives two "Prize for 1. Place" rows showing each amount.
			for (int i = 0; i < rewards.getPrizeGroupCount(); i++) {
				long place = rewards.getPrizeGroup(i).getPlace();
				for (int j = 0; j < rewards.getPrizeGroup(i).getCount(); j++) {
					Cost cost = rewards.getPrizeGroup(i).get(j);
					prizeLayout.append2(
     						Ui.row("..", 
     		 						Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translateFormat("PrizeForXPlace[i18n]: Prize for {0}. Place", place) + ": ")),
     		 						new TextLine(getBase().labelStyle(), String.valueOf(cost.getAmount()))));
				}
			}
		}
			
		// gambling
		gamblingRow.setVisibility(rewards.isGambling() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
		entryFeeLayout.removeAll();
		if (config.getRewards().isGambling()) {
			// Entry fees are listed first, one row each, then every take of every take group with
			// its place and its share scaled by 100 and followed by a percent sign.
			for (int i = 0; i < rewards.getEntryFeeCount(); i++) {
				entryFeeLayout.append2(Ui.row("..", 
						Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("EntryFee[i18n]: Entry Fee") + ": ")),
						new TextLine(getBase().labelStyle(), String.valueOf(rewards.getEntryFee(i).getAmount()))));
			}
			for (int i = 0; i < rewards.getTakeGroupCount(); i++) {
				for (int j = 0; j < rewards.getTakes(i).length; j++) {
					Prize place = rewards.getTakes(i)[j];
					entryFeeLayout.append2(Ui.row("..", 
							Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translateFormat("TakeForXPlace[i18n]: Take for {0}. Place", place.getPlace()) + ": ")),
							new TextLine(getBase().labelStyle(), place.getShare().scale(100) + "%")));
				}
			}
		}
		
		// players
		if (this.game == null) playersLabel.setText(String.valueOf(settings.getPlayers()));
		
		// owner
		if ((owner != null) && (!AdminAccess.unitStart.equals(owner))) {
			// An owner link is shown only for a non-null owner that differs from
			// AdminAccess.unitStart. It is built against the room's target; the false argument is
			// passed through to UserLink.createRow.
			ownerView.setChild(
					UserLink.createRow(room.getTarget(), owner, Messages.translate("Owner[i18n]: Owner") + ": ", false));
		} else {
			// Removing the child leaves the 28-wide indent row empty rather than hiding it.
			ownerView.setChild(null);
		}
		
		// start date
		if (this.game != null) {
			// Only for a room handle: a null start date is shown as the translated "Manual";
			// otherwise the date is formatted with the day.month.year @ hour:minute pattern.
			DateTime start = scenario.getStartDate();
			startDateLabel.setText(start != null ? start.format("{d}.{M}.{yyyy} @ {hh}:{mm}") : Messages.translate("Manual[i18n]: Manual"));
			startDateRow.setVisibility(Visibility.VISIBLE);
		} else {
			startDateRow.setVisibility(Visibility.INVISIBLE_GONE);
		}
		
		// current round
		currentRoundRow.setVisibility(this.game != null ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
		
		// tournament specific
		if (scenario.getForm() == Tournament.TYPE) {
			// The cast relies on any scenario whose form is Tournament.TYPE being a Tournament.
			// With 4 advancing and a game size of 16, the text reads "4 / max. 16".
			Tournament tournament = (Tournament)scenario;
			advancingLabel.setText(Messages.translate("Advancing[i18n]: Advancing") + ": ");
			advancingCountLabel.setText(tournament.getAdvancing() + " / " + Messages.translate("maxDOT[i18n]: max.") + " " + tournament.getGameSize());
		} else {
			// Empty labels leave a blank row, since this row has no visibility toggle.
			advancingLabel.setText(null);
			advancingCountLabel.setText(null);
		}
		
		// turns
		TurnSchedule turns = settings.getTimeControl();
		// The schedule comes from the settings, not the config; describe(false) gives the summary
		// line.
		turnsLabel.setText(turns.describe(false));
		maxTurnsLabel.setText(turns.isUnlimited() ? Messages.translate("na[i18n]: n/a") : String.valueOf(turns.getLast().getCount()));
		turnDaysLabel.setText(turns.getTerm().describeDays());
		turnHoursLabel.setText(turns.getTerm().describeTimes());
		
		// map
		mapLabel.setText(Messages.translate(settings.getMap()));

		// scenario details
		SettingFlags settingFlags = room.getSettingFlags();
		// The map scenario, setup and setup options are all derived from the room's SettingFlags.
		// Each uses the same pattern: a null string hides its row and clears its label, so stale
		// text is never left behind a hidden row.
		String mapScenario = settingFlags.getMapScenario(settings);
		if (mapScenario != null) {
			mapScenarioRow.setVisibility(Visibility.VISIBLE);
			mapScenarioLabel.setText(mapScenario);
		} else {
			mapScenarioRow.setVisibility(Visibility.INVISIBLE_GONE);
			mapScenarioLabel.setText(null);
		}

		// setup
		String setup = settingFlags.getSetup(settings, false);
		if (setup != null) {
			setupRow.setVisibility(Visibility.VISIBLE);
			setupLabel.setText(setup);
		} else {
			setupRow.setVisibility(Visibility.INVISIBLE_GONE);
			setupLabel.setText(null);
		}

		// setup options
		String setupOptions = settingFlags.getSetupOptions(settings, false);
		if (setupOptions != null) {
			setupOptionsRow.setVisibility(Visibility.VISIBLE);
			setupOptionsLabel.setText(setupOptions);
		} else {
			setupOptionsRow.setVisibility(Visibility.INVISIBLE_GONE);
			setupOptionsLabel.setText(null);
		}
	}

	/**
	 * Returns the panel to an empty state. The match-type, website and scenario-detail rows are
	 * hidden, while the summary, password, rated, sponsored and gambling rows are left VISIBLE
	 * with their labels cleared or unchanged.
	 */
	private void clearInfo() {
		// clear all data
		iconView.setPrimaryDrawable((Picture)null);
		titleLabel.setText(null);
		descriptionLabel.setText(null);
		summaryRow.setVisibility(Visibility.VISIBLE);
		websiteLabel.setText(null);
		websiteRow.setVisibility(Visibility.INVISIBLE_GONE);
		
		neverEndingRow.setVisibility(Visibility.INVISIBLE_GONE);
		matchRow.setVisibility(Visibility.INVISIBLE_GONE);
		tournamentRow.setVisibility(Visibility.INVISIBLE_GONE);
		leaguePlayRow.setVisibility(Visibility.INVISIBLE_GONE);
		// These four rows are set VISIBLE here; showInfo recomputes each of them from the next
		// game's data.
		passwordProtectedRow.setVisibility(Visibility.VISIBLE);
		
		ratedGameRow.setVisibility(Visibility.VISIBLE);
		sponsoredRow.setVisibility(Visibility.VISIBLE);
		gamblingRow.setVisibility(Visibility.VISIBLE);

		// Owner, start date, players, current round and turn labels are emptied, but the
		// start-date and current-round rows keep whatever visibility the last showInfo gave them.
		ownerView.setChild(null);
		startDateLabel.setText(null);
		playersLabel.setText(null);
		currentRoundLabel.setText(null);
		turnsLabel.setText(null);
		maxTurnsLabel.setText(null);
		turnDaysLabel.setText(null);
		turnHoursLabel.setText(null);
		
		// The scenario-detail rows are hidden and cleared exactly as showInfo does when
		// SettingFlags returns null.
		mapScenarioRow.setVisibility(Visibility.INVISIBLE_GONE);
		mapScenarioLabel.setText(null);
		setupRow.setVisibility(Visibility.INVISIBLE_GONE);
		setupLabel.setText(null);
		setupOptionsRow.setVisibility(Visibility.INVISIBLE_GONE);
		setupOptionsLabel.setText(null);
	}
	
}
