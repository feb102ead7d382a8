/*
 * Vertical panel reporting the current recognition ballot: a header with the ballot kind's name,
 * yes and no counts and, when built with open set to false, a Details button for the per-nation
 * dialog. refresh fills these only while the kind is due, then switches the map screen to the
 * ballot layer with this panel's frame as overlay. onAction and start refresh the panel;
 * deactivate and stop clear the map layer.
 */
package com.elrefen.app.ui.ballot;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.a.b.b.a.recognition.RecognitionState;
import com.elrefen.app.map.render.MapLayer;
import com.elrefen.app.map.render.MapScreen;
import com.elrefen.app.sound.SoundBank;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.FramedPanel;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class VotePanel extends WeightedLinearLayout {

	private TextLine headerText;
	private TextLine yesCount;
	private TextLine noCount;
	private HighlightButton detailsButton;
	/**
	 * Null when the panel is built with open set to true; it is package-visible for
	 * ShowDetailsListener.
	 */
	BallotDetailsDialog detailsDialog;
	
	// map
	private MapView map;
	private MapScreen mapScreen;
	private FramedPanel frame;
	
	
	public VotePanel(MapView map, VoteListener mapListener, MapScreen mapScreen, boolean open) {
		super(Orientation.VERTICAL, 8);
		this.map = map;
		
		append2(Ui.createGap(10));
		
		headerText = new TextLine(new LabelSkin(new LabelSkinData(Insets.empty(), SoundBank.getTrackSlot1(), 0xffb0b0b0, Alignment.POPULAR, Alignment.POPULAR)));
		append2(Ui.createTextBox(headerText));

		append2(Ui.createTextBox(new ColorLabel(Messages.translate("VotesInInfoETC[i18n]: All votes are now in & counted."), 0xff808080, true)));

		append2(Ui.createGap(10));
		
		// The two count labels differ from the header only in their color argument; their text is
		// set in refresh.
		yesCount = new TextLine(new LabelSkin(new LabelSkinData(Insets.empty(), SoundBank.getTrackSlot1(), 0xff3fd500, Alignment.POPULAR, Alignment.POPULAR)));
		noCount = new TextLine(new LabelSkin(new LabelSkinData(Insets.empty(), SoundBank.getTrackSlot1(), 0xffff3000, Alignment.POPULAR, Alignment.POPULAR)));

		// bottom (optional)
		if (!open) {
			detailsButton = new HighlightButton(Messages.translate("Details[i18n]: Details")+"...");
			detailsButton.setAction(new ShowDetailsListener(this));
			// mapListener becomes the dialog's optional listener, so a null listener leaves the
			// dialog's entries disabled.
			detailsDialog = new BallotDetailsDialog(this.map, mapListener);
		}
		
		// map stuff
		this.mapScreen = mapScreen;
		// The frame is created here but handed to the map screen as overlay only in updateButtons.
		frame = new FramedPanel();
		
		// stack
		Element stats = Ui.createGrid("--.", new Element[] {
				Ui.createPadded(Ui.createColored(0x10ffffff, Ui.createGridPair("-.",
					Ui.createCentered(new TextLine(new LabelSkin(new LabelSkinData(Insets.empty(), SoundBank.getTrackSlot1(), 0x80ffffff, Alignment.POPULAR, Alignment.POPULAR)), Messages.translate("Yay[i18n]: Yay"))), 
					Ui.createFilled(yesCount)
				)), 2, 2, 6, 6),
				Ui.createPadded(Ui.createColored(0x10ffffff, Ui.createGridPair("-.",
					Ui.createCentered(new TextLine(new LabelSkin(new LabelSkinData(Insets.empty(), SoundBank.getTrackSlot1(), 0x80ffffff, Alignment.POPULAR, Alignment.POPULAR)), Messages.translate("Nay[i18n]: Nay"))), 
					Ui.createFilled(noCount)
				)), 2, 2, 6, 6),
				detailsButton!=null?Ui.createSized(detailsButton, 140):Ui.createEmpty(),
		});		
		addExpanding(
				Ui.createStack(".-", stats, Ui.createFramed(frame))
		);
		// If the ballot kind is not due yet, this first refresh sets nothing and leaves the map
		// screen alone.
		refresh();
	}
	
	public void refresh() {
		// title
		RecognitionState recognition = map.getGame().getBoard().getRecognition();
		// While the kind is not due, everything below is skipped, including the map-screen
		// changes, so the previous texts stay.
		if (recognition.isKindDue(map.getGame())) {
			// The translated kind name is wrapped in {LINE} markup before parsing.
			headerText.setText(StringDecorated.parse("{LINE}"+Messages.translate(recognition.getKind().getName())+"{/LINE}"));
			yesCount.setText(String.valueOf(recognition.countRecognizedSeen(map.getGame())));
			// The no figure comes from countOthers, a separate call from the yes count.
			noCount.setText(String.valueOf(recognition.countOthers(map.getGame())));
			updateButtons();
		}
	}
	
	public void updateButtons() {
		RecognitionState recognition = map.getGame().getBoard().getRecognition();
		// The due state is checked again here, so updateButtons can also be called on its own.
		boolean can = recognition.isKindDue(map.getGame());
		if (can) {
			// update map screen
			mapScreen.update((Province)null);
			mapScreen.setSelectedProvince((Province)null);
			mapScreen.setHoveredProvince((Province)null);
			mapScreen.setSettlement((Settlement)null);
			mapScreen.setHighlight((HexPosition)null);
			mapScreen.setLayer(MapLayer.BALLOT);
			mapScreen.setOverlay(frame);
		}
	}
	
	public void refreshDetails() {
		// The dialog exists only for panels built with open false.
		if (detailsDialog != null) {
			detailsDialog.update();
		}
	}
	

	/** Brings the vote view up to date when its panel is shown. */
	public void onAction() {
		refresh();
	}

	/** Takes the ballot layer off the map when its panel is hidden. */
	public void deactivate() {
		// Passing null takes off whichever layer is set; the overlay set in updateButtons is not
		// touched here.
		mapScreen.setLayer(null);
	}
	

	/** Same as onAction: the panel is shown. */
	public void start() {
		onAction();
	}

	/** Same as deactivate: the panel is hidden. */
	public void stop() {
		deactivate();
	}

}
