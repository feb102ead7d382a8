/*
 * Builds a vertical panel for one kind of unit and refreshes it for whichever unit is shown. The
 * constructor creates every widget once: a header row with a decorative icon, an action/secondary
 * button pair, a column of labeled detail rows, and a framed 40x40 detail view. showPiece hides
 * all optional rows, then reveals and fills only those matching the panel's fixed PieceFilter,
 * reading the unit's upgrade, repair, supply or cargo data. The unit it stores in selectedPiece is
 * what the action button passes to the listener through SelectPieceAction, and updateActionState
 * disables that button when asked about the same unit. All game data comes from the context's game
 * cast to GameState.
 */
package com.elrefen.app.management;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.component.TownState;
import com.elrefen.app.economy.structures.Building;
import com.elrefen.app.economy.structures.UnitSprite;
import com.elrefen.app.manual.GameContext;
import com.elrefen.app.options.GameSettings;
import com.elrefen.app.sound.SoundBank;
import com.elrefen.app.ui.profile.ChoiceList;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.Duration;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.animation.ease.ColorAnimation;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.display.transform.LayeredDrawable;
import com.elvovex.lib.display.transform.ScaledWrapper;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.IndexView;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class PieceInfoPanel extends WeightedLinearLayout {
	
	private GameContext context;
	/**
	 * Fixed for the panel's lifetime; it decides which icons the constructor builds and which rows
	 * showPiece reveals.
	 */
	private PieceFilter pieceType;
	private HighlightButton actionButton;
	private HighlightButton secondaryButton;
	private ColorLabel titleLabel;
	
	private WeightedLinearLayout iconRow;
	/**
	 * Parallel with pieceIconBars and indexed by improvement index; both are null unless the
	 * filter is PIECE_CIV, and a slot stays null when that improvement has no icon.
	 */
	private PaddedLayout2[] pieceIcons;
	private IndexView[] pieceIconBars;
	private ColorLabel populationLabel;
	private Duration populationBar;
	private WeightedLinearLayout populationRow;
	/**
	 * Indexed by city index; a slot stays null when that city's sprite has no extra image or its
	 * extra value is neither 0 nor 1.
	 */
	private PaddedLayout2[] buildingIcons;
	private ColorLabel strengthValue;
	private WeightedLinearLayout strengthRow;
	private WeightedLinearLayout strengthRowFix;
	private ColorLabel strengthValueFix;
	private WeightedLinearLayout movementRow;
	private ColorLabel movementValue;
	private WeightedLinearLayout productionRow;
	private ColorLabel productionValue;
	private WeightedLinearLayout upgradeRow;
	private ColorLabel upgradeLabel;
	private WeightedLinearLayout buildingsRow;
	private PieceDetailPanel miniMap;
	
	public PieceInfoPanel(PieceInfoListener listener, GameContext context, PieceFilter pieceType) {
		super(Orientation.VERTICAL, 4);
		this.context = context;
		this.pieceType = pieceType;
		
		WeightedLinearLayout row = Ui.horizontal(8);
		// The header row is appended before the ChoiceList, so it sits above it in this vertical
		// layout.
		append2(row);
		
		append2(new ChoiceList(Orientation.HORIZONTAL));
		
		DualDrawableFrame circle = new DualDrawableFrame(FontFactory.createLabel(FontFactory.alignMiddle(FontFactory.createPanel(new ImageDrawable(SoundBank.getCueSlot21(), 64, 0, 24, 24)), 24), 0x20ffffff));
		Element frontElement = Ui.margin(circle, 0, 0, 15, 0);
		frontElement = Ui.center(frontElement);
		row.append2(frontElement);

	    actionButton = new HighlightButton();
	    actionButton.setImage(new ImageDrawable(SoundBank.getCueSlot21(), 112, 0, 24, 24));
		// The highlight reuses the action icon, tinted and wrapped in a looping ping-pong color
		// animation.
		actionButton.setHighlightImage(new ScaledWrapper(FontFactory.createLabel(new ImageDrawable(SoundBank.getCueSlot21(), 112, 0, 24, 24), 0xff00dcff), new ColorAnimation(1.0, 0x60ffffff, 1.0f).reversePingPong().startLooping()));
	    actionButton.setAction(new SelectPieceAction(this, listener));
		
	    secondaryButton = new HighlightButton();
		// Starts disabled and has no action set here; showPiece shows it in place of the action
		// button.
		secondaryButton.setState(ButtonState.DISABLED);
		secondaryButton.setHighlightImage(FontFactory.createLabel(new ImageDrawable(SoundBank.getCueSlot21(), 112, 0, 24, 24), 0x80000000));

		// Both buttons share one 54x54 anchored cell; after each showPiece call exactly one of
		// them is visible.
		frontElement = Ui.anchor(Ui.size(Ui.layout("--", actionButton, secondaryButton), 54, 54));
		row.append2(frontElement);
		
        WeightedLinearLayout details = Ui.vertical(4);
		Element detailsFrame = Ui.margin(details, 3, 3, 2, 2);
		row.addExpanding(detailsFrame);
		
		titleLabel = new ColorLabel(0xffb0b0b0);
		if (pieceType == PieceFilter.PIECE_CIV) {
			iconRow = Ui.horizontal(((GameState) context.getGame()).getImprovementCount() + 1);
			pieceIcons = new PaddedLayout2[((GameState) context.getGame()).getImprovementCount()];
			pieceIconBars = new IndexView[((GameState) context.getGame()).getImprovementCount()];
			for (int i = 0; i < ((GameState) context.getGame()).getImprovementCount(); i++) {
				Building building = ((GameState) context.getGame()).getImprovementAt(i);
				Pict p = context.getLibrary().getEntry(building).getIcon();
				// Improvements without an icon leave null slots, which is why showPiece checks
				// each slot for null.
				if (p != null) {
					pieceIconBars[i] = Ui.tint(Ui.image(p));
					pieceIcons[i] = Ui.pad(Ui.box(pieceIconBars[i]), 1);
					iconRow.append2(pieceIcons[i]);
				}
			}
		} else {
			iconRow = Ui.horizontal(0);
			pieceIcons = null;
			pieceIconBars = null;
		}
		details.append2(Ui.createSpannedRow(".-.", new Element[] {titleLabel, Ui.createSpacer(0), iconRow}));
		details.addExpanding(Ui.createSpacer(0));
		
		populationLabel = new ColorLabel();
		populationBar = new Duration(((GameState) context.getGame()).getBoard().getScale().getMaximum());
		populationBar.setRange(((GameState) context.getGame()).getBoard().getScale().getMaximum(), 100L); 
		populationRow = Ui.createSpannedRow(".-..", new ColorLabel(Messages.translate("Population[i18n]: Population") + ":", 0xff808080), Ui.createSpacer(0), populationBar, Ui.createMinWidth(Ui.createMiddleRight(populationLabel), 60));
		details.append2(populationRow);
		
		WeightedLinearLayout buildings = Ui.horizontal(((GameState) context.getGame()).getCityCount() * 2);
		buildingIcons = new PaddedLayout2[((GameState) context.getGame()).getCityCount()];
		
		// two passes: icons with extra value 0 first, then those with 1
		for (int type = 0; type < 2; type++) {
			// Example: city 0 with extra value 1 and city 1 with extra value 0 are appended as
			// city 1, then city 0, while each keeps its own index in buildingIcons.
			for (int i = 0; i < ((GameState) context.getGame()).getCityCount(); i++) {
				UnitSprite sprite = context.getLibrary().getSprite(((GameState) context.getGame()).getCityAt(i));
				if (sprite.getExtraImage() != null && sprite.getExtraValue() == type) {
					buildingIcons[i] = Ui.pad(new DualDrawableFrame(sprite.getExtraImage()), 1);
					buildings.append2(buildingIcons[i]);
				}
			}
		}
		
		strengthValue = new ColorLabel();
		strengthRow = Ui.createSpannedRow(".-.", new Element[] {new ColorLabel(Messages.translate("Strength[i18n]: Strength") + ":", 0xff808080), Ui.createSpacer(0), strengthValue});
		details.append2(strengthRow);
		
		buildingsRow = Ui.createSpannedRow(".-.", new Element[] {new ColorLabel(Messages.translate("Buildings[i18n]: Buildings") + ":", 0xff808080), Ui.createSpacer(0), Ui.flow(buildings)});
		details.append2(buildingsRow);
		
		strengthValueFix = new ColorLabel();
		strengthRowFix = Ui.createSpannedRow(".-.", new Element[] {new ColorLabel(Messages.translate("Strength[i18n]: Strength") + ":", 0xff808080), Ui.createSpacer(0), strengthValueFix});
		details.append2(strengthRowFix);
		
		movementValue = new ColorLabel();
		movementRow = Ui.createSpannedRow(".-.", new Element[] {new ColorLabel(Messages.translate("Strength[i18n]: Strength") + ":", 0xff808080), Ui.createSpacer(0), movementValue});
		details.append2(movementRow);
		
		productionValue = new ColorLabel();
		productionRow = Ui.createSpannedRow(".-.", new Element[] {new ColorLabel(Messages.translate("Production[i18n]: Production") + ":", 0xff808080), Ui.createSpacer(0), productionValue});
		details.append2(productionRow);

		upgradeLabel = new ColorLabel();
		// The leading expanding spacer pushes the upgrade text to the right edge.
		upgradeRow = Ui.createSpannedRow("-.", Ui.createSpacer(0), upgradeLabel);
		details.append2(upgradeRow);

		miniMap = new PieceDetailPanel(context);
		// The detail view is drawn inside a fixed 40x40 frame on a dark fill, with borders inside
		// and outside.
		Element rightElement = Ui.border(Ui.stack(new Element[] {Ui.fill(0xff303030), Ui.border(Ui.createFixedSize(Ui.createCenter(new DualDrawableFrame(new LayeredDrawable(FontFactory.createScroll(miniMap, 40, 40), 0xc0ffffff))), 40, 40), 4)}), 3);
		row.append2(rightElement);
    }
    
    /**
     * Disables the action button only when the given unit equals the one currently shown; a null
     * unit or any other unit enables it.
     */
    void updateActionState(Unit piece) {
    	if (piece != null && piece.equals(selectedPiece)) {
    		actionButton.setState(ButtonState.DISABLED);
    	} else {
    		actionButton.setState(ButtonState.ENABLED);
    	}
    }
    
	/**
	 * Set only by showPiece and may be null; SelectPieceAction reads it through getSelectedPiece.
	 */
	Unit selectedPiece;
    Unit getSelectedPiece() {
    	return selectedPiece;
    }
    
	/**
	 * Resets every optional row and icon to hidden before revealing those for the current filter,
	 * so nothing from the previously shown unit stays on screen.
	 */
	void showPiece(Unit piece) {
		selectedPiece = piece;
		
		// PIECE_MOV and PIECE_OUT may swap in the secondary button, so the action button is
		// restored on every call.
		actionButton.setVisibility(Visibility.VISIBLE);
		secondaryButton.setVisibility(Visibility.INVISIBLE_GONE);

		miniMap.showPiece(piece);
		
		populationRow.setVisibility(Visibility.INVISIBLE_GONE);
		strengthRow.setVisibility(Visibility.INVISIBLE_GONE);
		buildingsRow.setVisibility(Visibility.INVISIBLE_GONE);
		// Building icons are hidden one by one because the PIECE_CIV branch reveals only those the
		// unit's upgrade contains.
		for (int i = 0; i < ((GameState) context.getGame()).getCityCount(); i++) {
			if (buildingIcons[i] != null) {
				buildingIcons[i].setVisibility(Visibility.INVISIBLE_GONE);
			}
		}
		strengthRowFix.setVisibility(Visibility.INVISIBLE_GONE);
		movementRow.setVisibility(Visibility.INVISIBLE_GONE);
		productionRow.setVisibility(Visibility.INVISIBLE_GONE);
		upgradeRow.setVisibility(Visibility.INVISIBLE_GONE);
		
		if (piece != null) {
			// The description is wrapped in LINE markup and parsed into decorated text for the
			// title.
			titleLabel.setText(StringDecorated.parse("{LINE}" + piece.describe() + "{/LINE}"));

			switch (pieceType) {
			
			case PIECE_CIV:

				// pieceIcons is non-null here because a PIECE_CIV panel built it; only the null
				// slots for missing icons are skipped.
				for (int i = 0; i < ((GameState) context.getGame()).getImprovementCount(); i++) {
					if (pieceIcons[i] != null) {
						Building building = ((GameState) context.getGame()).getImprovementAt(i);
						// An icon shows only where the upgrade can apply that improvement's
						// effect, bright when the effect is ready and dim otherwise.
						if (piece.getUpgrade().canApplyEffect((GameState) context.getGame(), building)) {
							pieceIcons[i].setVisibility(Visibility.VISIBLE);
							if (piece.getUpgrade().isEffectReady((GameState) context.getGame(), building)) {
								pieceIconBars[i].setIndex(0xd8ffffff);
							} else {
								pieceIconBars[i].setIndex(0x30ffffff);
							}
						} else {
							pieceIcons[i].setVisibility(Visibility.INVISIBLE_GONE);
						}
					}
				}
				
				// shown in thousands, never below 1k
				int value = piece.getUpgrade().getBaseValue()/1000;
				// Integer division truncates, so 12345 gives 12 and "12k", while 450 gives 0,
				// which is raised to 1 for "1k"; negative base values also show "1k".
				if (value <= 0) {
					value = 1;
				}
				populationLabel.setText(TownState.formatNumber(value) + "k");
				populationRow.setVisibility(Visibility.VISIBLE);
				// The upgrade's percent is cast to long to match the bar's value type.
				populationBar.setValue((long) piece.getUpgrade().getPercent());
				
				// A complete repair shows only the current value in grey; otherwise current/total
				// is shown in orange, e.g. "3/5".
				if (piece.getRepair().isComplete()) {
					strengthValue.setText(piece.getRepair().getCurrent());
					strengthValue.setTextColor(0xffd0d0d0);
				} else {
					strengthValue.setText(piece.getRepair().getCurrent() + "/" + piece.getRepair().getTotal());
					strengthValue.setTextColor(0xffff6000);
				}
				strengthRow.setVisibility(Visibility.VISIBLE);
				// The buildings row depends on a global display setting read from the app's
				// settings, not on the unit; with the setting off, the row and all its icons stay
				// hidden.
				if (((GameSettings) GameApp.getInstance().getSettings()).isDisplaySettlementNames()) {
					buildingsRow.setVisibility(Visibility.VISIBLE);
					for (int i = 0; i < ((GameState) context.getGame()).getCityCount(); i++) {
						// A city's icon is shown only if it was built and the unit's upgrade
						// contains that city.
						if (buildingIcons[i] != null && piece.getUpgrade().contains(((GameState) context.getGame()).getCityAt(i))) {
							buildingIcons[i].setVisibility(Visibility.VISIBLE);
						}
					}
				}
				break;
				
			case PIECE_FIX:
				if (piece.getRepair().isComplete()) {
					strengthValueFix.setText(piece.getRepair().getCurrent());
					strengthValueFix.setTextColor(0xffd0d0d0);
				} else {
					strengthValueFix.setText(piece.getRepair().getCurrent() + "/" + piece.getRepair().getTotal());
					strengthValueFix.setTextColor(0xffff6000);
				}
				strengthRowFix.setVisibility(Visibility.VISIBLE);
				break;

			case PIECE_MOV:
				if (piece.getRepair().isComplete()) {
					movementValue.setText(piece.getRepair().getCurrent());
					movementValue.setTextColor(0xffd0d0d0);
				} else {
					movementValue.setText(piece.getRepair().getCurrent() + "/" + piece.getRepair().getTotal());
					movementValue.setTextColor(0xffff6000);
				}
				movementRow.setVisibility(Visibility.VISIBLE);
				// A blocked supply replaces the action button with the disabled secondary button,
				// so the unit cannot be chosen.
				if (piece.getSupply().isBlocked()) {
					actionButton.setVisibility(Visibility.INVISIBLE_GONE);
					secondaryButton.setVisibility(Visibility.VISIBLE);
				}
				break;

			case PIECE_OUT:
				productionValue.setText(piece.getCargo().getStatus());
				int p = piece.getCargo().getProgress();
				// Stalled takes precedence over progress: stalled is orange, 100 green, 0 grey,
				// anything else yellow, so 50 without a stall gives yellow.
				if (piece.getCargo().isStalled()) {
					productionValue.setTextColor(0xffff6000);
				} else if (p == 100) {
					productionValue.setTextColor(0xff00ff00);
				} else if (p == 0) {
					productionValue.setTextColor(0xffd0d0d0);
				} else {
					productionValue.setTextColor(0xffffff00);
				}
				productionRow.setVisibility(Visibility.VISIBLE);

				// Only upgradeable units keep the action button and get the yellow notice; all
				// others get the disabled secondary button instead.
				if (piece.getCargo().isUpgradeable()) {
					upgradeLabel.setText(Messages.translate("Upgradeable[i18n]: Upgradeable") + "!");
					upgradeLabel.setTextColor(0xffffff00);
					upgradeRow.setVisibility(Visibility.VISIBLE);
				} else {
					actionButton.setVisibility(Visibility.INVISIBLE_GONE);
					secondaryButton.setVisibility(Visibility.VISIBLE);
				}
				break;

			default:
				// This is reached only for a non-null unit, so an unhandled filter fails the first
				// time a unit is shown rather than when the panel is built.
				throw new RuntimeException("Not implemented: " + pieceType);
			}
		} else {
			// With no unit, the title is cleared, all optional rows stay hidden and the action
			// button stays visible.
			titleLabel.setText((CharSequence) null);
		}
	}

}
