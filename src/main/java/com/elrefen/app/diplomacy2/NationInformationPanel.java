/*
 * Builds a two-column dialog showing facts about one nation, then fills it whenever a nation is
 * handed in. The constructor builds the whole widget tree once and keeps each value label in a
 * field. onFrame (or setItem) later reads the game state and writes text into those labels, or
 * blanks them when given null. The left column holds the banner, name, relation, settlement share,
 * territory share and one trade-direction row per trader. The right column holds the owner and
 * either an AI opinion and difficulty block or a note about human intentions. The constructor must
 * run before onFrame, since onFrame writes into the labels it creates.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.diplomacy.state.RelationsState;
import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.sound.SoundBank;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elrefen.app.ui.profile.IconButton;
import com.elrefen.app.ui.profile.ItemButton;
import com.elrefen.app.ui.profile.MemberView;
import com.elrefen.app.ui.profile.SkinnedButton;
import com.elrefen.app.map.render.NationActionListener;
import com.elvovex.lib.format.quantity.Percent;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.StyledTextLayout;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.players.AiDifficulty;

/**
 * Panel showing information about a nation.
 */
public class NationInformationPanel extends PageHost {

	/**
	 * Source of the state, controller, own nation and account lookups that onFrame reads.
	 */
	private MapView game;
	
	/**
	 * Header banner; onFrame sets it to the shown nation, or to null when the panel is cleared.
	 */
	ItemButton nationBanner;
	
	private TextLine nameLabel;
	private ColorLabel relationText;
	private ColorLabel settlementsText;
	private ColorLabel territoryText;
	/**
	 * One value label per trader, indexed the same way as game.getState().getCharacterAt(i).
	 */
	private ColorLabel[] tradingTexts;
	
	/**
	 * Member view in the owner header; onFrame selects nation.getContent() in it, and the null
	 * branch clears it.
	 */
	private MemberView tradeTable;
	private TextLine ownerLabel;
	
	
	/**
	 * Holds the opinion and AI-difficulty rows; onFrame shows it only for nations whose content is
	 * a known AI difficulty id, and shows intentionLayout otherwise.
	 */
	private WeightedLinearLayout opinionLayout;
	private ColorLabel opinionText;
	private ColorLabel aiDifficultyText;
	
	private WeightedLinearLayout intentionLayout;
	private ColorLabel intentionText;
	
	private HighlightButton sendMessageButton;
	
	/**
	 * Nation last passed to onFrame, or null when the panel is empty; viewIndex is reset to 0 on
	 * every onFrame call.
	 */
	Province nation;
	int viewIndex;
	
	/**
	 * Builds the widgets only; every value label stays empty until onFrame supplies a nation.
	 */
	public NationInformationPanel(MapView game, final ProjectActionListener nationActionListener) {
		super(null, 640, 380, Messages.translate("NationInformation[i18n]: Nation Information"));

		this.game = game;
		
		addButtonListener(new OverviewCloseHandler(this));
		
		// Top-level column: the two framed columns, which take the spare height, followed by the
		// fixed row of action buttons.
		WeightedLinearLayout content = Ui.column();
		addLine(content);
		
		WeightedLinearLayout nationColumn = Ui.column();

		// *** Banner & Name ***
		
		nationBanner = new ItemButton(game, true);
		nationBanner.addListener(new CheatDealAction(this, game));

			// Uses the same skin as the owner label below, so both header titles look alike.
			final TextLine nationInformation = nameLabel = new TextLine(
					new LabelSkin(
						new LabelSkinData(
								Insets.empty(), 
								new StyledTextLayout(SoundBank.getTrackSlot1(), TextStyle.engrave(true, -1879048192)),
								-5197648,
								Alignment.POPULAR,
								Alignment.POPULAR
						)
					)
				);
			
		// Stacks three layers in one header cell: an inset border painter, the centred name and
		// the banner on the trailing side.
		nationColumn.append2(Ui.overlay(new Element[] {
				Ui.inset(
					new BorderPainter(this), 
					8, 2, // inner insets
					0, 0
				),
				Ui.center(nationInformation),
				Ui.trailing(nationBanner)
		}));
		
		nationColumn.append2(Ui.spacer(
			0,
			8
		));
		
		// *** Overview Information ***
		
		WeightedLinearLayout overviewSection = Ui.column(); 
		nationColumn.append2(new SkinnedButton(Messages.translate("Overview[i18n]: Overview"), overviewSection));
		
			relationText = new ColorLabel();
			// Every value row repeats this shape: a grey caption, a spacer and the value label
			// that onFrame fills.
			overviewSection.append2(Ui.row(
					".-.",
					new Element[] {
						new ColorLabel(Messages.translate("Relation[i18n]: Relation") + ": ", -8355712),
						Ui.createSpacer(0),
						relationText
					}
			));
			
			settlementsText = new ColorLabel();
			overviewSection.append2(Ui.row(
					".-.",
					new Element[] {
						new ColorLabel(Messages.translate("NumberOfSettlements[i18n]: Number of Settlements") + ": ", -8355712),
						Ui.createSpacer(0),
						settlementsText
					}
			));
	
			territoryText = new ColorLabel();
			overviewSection.append2(Ui.row(
					".-.",
					new Element[] {
						new ColorLabel(Messages.translate("TerritorySize[i18n]: Territory Size") + ": ", -8355712),
						Ui.createSpacer(0),
						territoryText
					}
			));
			
		nationColumn.append2(Ui.spacer(
				0,
				5
		));
		
		WeightedLinearLayout tradeSection = Ui.column(); 
		// Added with addExpanding rather than append2, so the trade list takes the column's
		// remaining height.
		nationColumn.addExpanding(new SkinnedButton(Messages.translate("ImportExport[i18n]: Import/Export"), tradeSection));
		
		// The array is sized from the character count at construction, and onFrame loops over the
		// count it reads later, so that count must not grow after the panel is built.
		tradingTexts = new ColorLabel[game.getState().getCharacterCount()];
		for (int i=0; i<game.getState().getCharacterCount(); i++) {
			Settlement trader = game.getState().getCharacterAt(i);
			tradingTexts[i] = new ColorLabel();
			tradeSection.append2(Ui.row(
					".-.",
					new Element[] {
							new ColorLabel(Messages.translateFormat("TradingX[i18n]: Trading {0}", trader.toString()) + ": ", -8355712),
							Ui.createSpacer(0),
							tradingTexts[i]
					}
				));
		}
		

		// *** Owner ***
		
		WeightedLinearLayout ownerColumn = Ui.column(); 

			tradeTable = new MemberView(game);
			
			final TextLine ownerInfo = ownerLabel = new TextLine(
					new LabelSkin(
						new LabelSkinData(
								Insets.empty(), 
								new StyledTextLayout(SoundBank.getTrackSlot1(), TextStyle.engrave(true, -1879048192)),
								-5197648,
								Alignment.POPULAR,
								Alignment.POPULAR
						)
					)
				);
	
		// The owner header mirrors the nation header: border, centred owner name and the member
		// view on the trailing side.
		ownerColumn.append2(Ui.overlay(new Element[] {
				Ui.inset(
					new BorderPainter(this), 
					8, 2, // inner insets
					0, 0
				),
				Ui.center(ownerInfo),
				Ui.trailing(tradeTable)
		}));
		
		ownerColumn.append2(Ui.spacer(
			0,
			8
		));
		
		// *** Nation ***
		
		WeightedLinearLayout ownerOverviewSection = Ui.column(); 
		ownerColumn.addExpanding(new SkinnedButton(Messages.translate("Overview[i18n]: Overview"), ownerOverviewSection));
		
			opinionLayout = Ui.column();
			ownerOverviewSection.append2(opinionLayout);
	
				opinionText = new ColorLabel();
				opinionLayout.append2(Ui.row(
						".-.",
						new Element[] {
							new ColorLabel(Messages.translate("OpinionOfYou[i18n]: Opinion of you") + ": ", -8355712),
							Ui.createSpacer(0),
							opinionText
						}
				));
				
				aiDifficultyText = new ColorLabel();
				opinionLayout.append2(Ui.row(
						".-.",
						new Element[] {
							new ColorLabel(Messages.translate("AIDifficulty[i18n]: AI Difficulty") + ": ", -8355712),
							Ui.createSpacer(0),
							aiDifficultyText
						}
				));
	
			intentionLayout = Ui.column();
			ownerOverviewSection.append2(intentionLayout);
				
				// Only a colour is set here; onFrame supplies the text for human-controlled
				// nations.
				intentionText = new ColorLabel(-8355712);
				intentionLayout.append2(intentionText);
	
			
		// Places the nation and owner columns side by side in frames, with a gap of 2 between
		// them.
		content.addExpanding(Ui.row(
				"-.-",
				new Element[] {
						new Frame(nationColumn),
						Ui.gap(2),
						new Frame(ownerColumn)
				}
		));
		
		// *** Action buttons ***
	
		sendMessageButton = new HighlightButton(Messages.translate("SendMessageDOT[i18n]: Send Message..."), true);
		// This button is hidden by onFrame when the own nation is shown, and also when the panel
		// is empty.
		sendMessageButton.addListener(new BallotCloseAction(this, nationActionListener));
		
		HighlightButton openDiplomacyButton = new HighlightButton(Messages.translate("Diplomacy[i18n]: Diplomacy"));
		openDiplomacyButton.addListener(new BeginAction(this, nationActionListener));
		
		HighlightButton openOpinionsButton = new HighlightButton(Messages.translate("Opinions[i18n]: Opinions"));
		openOpinionsButton.addListener(new CancelAction(this, nationActionListener));
		
		content.append2(Ui.row(
			".-...",
			Ui.sized(sendMessageButton, 170),
			Ui.createSpacer(0), // central
			Ui.trailing(new ColorLabel(Messages.translate("View[i18n]: View") + ": ", -8355712)),
			Ui.sized(openDiplomacyButton, 120),
			Ui.sized(openOpinionsButton, 120)
		));
	}

	/**
	 * Stores the nation, resets viewIndex, then fills every section from the game state; with
	 * null, it blanks the labels and hides the optional blocks instead.
	 */
	public void onFrame(Province nation) {
		this.nation = nation;
		this.viewIndex = 0;
		
		if (nation != null) {
			nationBanner.setItem(nation);
			
			nameLabel.setText(nation.getRegion().toString());
			
			tradeTable.setSelection(nation.getContent());
			
			// The owner is looked up by the nation's content; when no account is found, the
			// translated "unknown" text is shown.
			MailAddress owner = game.getAccount(nation.getContent());
			ownerLabel.setText(Messages.translate(owner != null ? owner.getAddress() : "unknown[i18n]: unknown"));
			
			// The relation is read from the own nation's diplomacy towards this nation; the own
			// nation itself shows "self".
			if (nation.equals(game.getOwnNation())) {
				// *** You ***
				relationText.setText(Messages.translate("self[i18n]: self"));
			} else {
				// relation
				relationText.setText(((Province)game.getOwnNation()).getDiplomacy().getStatus(nation).toString());
			}
		
			// Settlement figures are shown only for the own nation, or when this nation's status
			// towards the own nation is ALLIANCE or PROTECTOR; every other case shows "unknown".
			if (nation.equals(game.getOwnNation()) || nation.getDiplomacy().getStatus((Province)game.getOwnNation()) == DiplomacyStatus.ALLIANCE || nation.getDiplomacy().getStatus((Province)game.getOwnNation()) == DiplomacyStatus.PROTECTOR) {
				// settlements
				int settlementCount = nation.getSettlementCount(game.getState());
				int totalSettlementCount = game.getState().getBoard().getSettlementCount(game.getState());
				// The percentage is computed in integers and truncated, e.g. 7 of 30 settlements
				// gives 700 / 30 = 23. A total of zero yields 0 instead of dividing.
				int percentSettlements = (totalSettlementCount != 0 ? settlementCount * 100 / totalSettlementCount : 0);
				settlementsText.setText(settlementCount + " (" + Percent.PERCENT_0.format((long) percentSettlements) + ")");
			} else {
				// value unknown
				settlementsText.setText(Messages.translate("unknown[i18n]: unknown"));
			}
			
			// territory
			int tileCount = nation.getTileCount(game.getState());
			// Territory is shown whatever the relation; e.g. 45 of 400 tiles gives 4500 / 400 = 11
			// percent.
			int totalTileCount = game.getState().getBoard().getTileCount();
			int percentTiles = (totalTileCount != 0 ? tileCount * 100 / totalTileCount : 0);
			territoryText.setText(Messages.translateFormat("Xtiles[i18n]: {0} tiles(s)", tileCount) + " (" + Percent.PERCENT_0.format((long) percentTiles) + ")");
			
			// set trading texts
			for (int i=0; i<game.getState().getCharacterCount(); i++) {
				Settlement trader = game.getState().getCharacterAt(i);
				String tradingText;
				// A positive balance with a trader reads as Import, a negative one as Export, and
				// exactly zero as n/a.
				if (nation.getTradeBalance(trader) > 0) {
					// buy
					tradingText = Messages.translate("Import[i18n]: Import");
				} else if (nation.getTradeBalance(trader) < 0) {
					// sell
					tradingText = Messages.translate("Export[i18n]: Export");
				} else {
					// neither
					tradingText = Messages.translate("na[i18n]: n/a");
				}
				tradingTexts[i].setText(tradingText);
			}
			
			// AI nation opinion vs. AI difficulty
			if (AiDifficulty.isKnownId(nation.getContent())) {
				opinionLayout.setVisibility(Visibility.VISIBLE);
				intentionLayout.setVisibility(Visibility.INVISIBLE_GONE);
			
				// opinion of me
				RelationsState relationsState = ((GameController)game.getController()).getRelationsState(nation);
				// The opinion falls back to 0 when the controller has no relations state for this
				// nation.
				int opinion = relationsState != null ? relationsState.getOpinion((Province)game.getOwnNation()).getValue() : 0;
				opinionText.setText(Percent.SIGNED_PERCENT_0.format((long) opinion));
				
				// difficulty
				aiDifficultyText.setText(Messages.translate(AiDifficulty.findById(nation.getContent()).getLabel()));
			} else {
				// human-controlled nation: intentions unknown
				opinionLayout.setVisibility(Visibility.INVISIBLE_GONE);
				intentionLayout.setVisibility(Visibility.VISIBLE);
				
				intentionText.setText(Messages.translate("UnableToDetermineIntentionsHuman[i18n]: Unable to determine intentions (human)."));
			}			
			
			// The own nation cannot be messaged, so the send button is removed from the layout for
			// it.
			if (nation.equals(game.getOwnNation())) {
				((Element)sendMessageButton.getContent()).setVisibility(Visibility.INVISIBLE_GONE);
			} else {
				((Element)sendMessageButton.getContent()).setVisibility(Visibility.VISIBLE);
			}
			
		} else {
			// Hiding both layouts below also hides the opinion, difficulty and intention labels,
			// whose old text is left in place.
			nationBanner.setItem((Province)null);
			nameLabel.setText((CharSequence)null);
			tradeTable.clear();
			ownerLabel.setText((CharSequence)null);
			
			relationText.setText((CharSequence)null);
			settlementsText.setText((CharSequence)null);
			territoryText.setText((CharSequence)null);
			
			opinionLayout.setVisibility(Visibility.INVISIBLE_GONE);
			intentionLayout.setVisibility(Visibility.INVISIBLE_GONE);
			
			((Element)sendMessageButton.getContent()).setVisibility(Visibility.INVISIBLE_GONE);
		}
	}
	

	/** Same as onFrame: the nation the game screen opens the panel for. */
	public void setItem(Province nation) {
		// Identical to onFrame, including the clearing on null.
		onFrame(nation);
	}
}
