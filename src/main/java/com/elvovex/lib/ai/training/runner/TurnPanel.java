/*
 * Abstract page that builds two overlaid sliding boxes: a top box with title, name, countdown and
 * a Hide button, and a bottom box, rotated 270 degrees, with turn number, time and a '+' button.
 * The two buttons start one layout and stop the other. Both skin boxes call onScale on each draw;
 * it rewrites the labels when the style's TurnState changes and plays an alert when remaining time
 * falls to 15000. addContent places a caller element and four icon buttons whose listeners call
 * the host. updateButtons sets their states, doing nothing until addContent has run.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.tutor.core.ComponentKey;
import com.elvovex.lib.tutorial.Tutorials;
import com.elvovex.lib.game.reward.TurnState;
import com.elvovex.lib.ui.media.align.Compass;
import com.elvovex.lib.ui.media.align.Rotation;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.StyledTextLayout;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.animation.ease.SlideAnimation;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.display.transform.MarginWrapper;
import com.elvovex.lib.display.transform.NineCellLayout;
import com.elvovex.lib.display.transform.ThreeRowLayout;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.scrollbar.ViewPanel;
import com.elvovex.lib.scrollbar.ViewPanelStyle;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.LayoutGroup;
import com.elvovex.lib.view.layout.StrategyLayout;
import com.elvovex.lib.gui.scroll.SkinBox;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.format.quantity.Fraction;
import com.elvovex.lib.ui.widget2.MediaComponent;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.graphics.Scalable;

public abstract class TurnPanel extends Page {

	// cached values to compare
	private TurnState turnState;

	// persistent widgets	
	private TextLine nameLabel;
	private TextLine timeLabel;
	private TextLine titleLabel;
	private TextLine turnNumberLabel;

	private Button2 minusButton;
	private Button2 plusButton;
	private Button2 resetButton;
	
	/**
	 * Starting at Long.MIN_VALUE means the first reading is simply recorded and never alerts.
	 */
	private long lastTime = Long.MIN_VALUE; 

	/**
	 * Package-private so the click listeners can call the host through panel.host.
	 */
	TurnPanelHost host;
	private boolean opponentTurn;
	private ComponentKey turnData;
	/**
	 * The reset button is enabled only while the value given to updateButtons differs from this,
	 * by exact float comparison.
	 */
	private float defaultValue;
	
	/**
	 * Built in the constructor, so createContent and addContent both place children into these
	 * same groups.
	 */
	private LayoutGroup topPanel;
	private LayoutGroup bottomPanel;

	protected TurnPanel(TurnPanelHost host, boolean opponentTurn, ComponentKey turnData, float defaultValue) {
		this.host = host;
		this.opponentTurn = opponentTurn;
		this.turnData = turnData;
		this.defaultValue = defaultValue;
		
		this.topPanel = Ui.newLayoutGroup(16);		
		this.bottomPanel = Ui.newLayoutGroup(16);
	}
	
	@Override
	protected final Element createContent() {
		final Scalable cornerTopScalable = getOwner().getAssets().getPanelTopImage();			
		SkinBox cornerTopBox = new HeadButtonView(this, new ViewPanel(new ViewPanelStyle(Insets.of(0, 0, 0, 0), Dimension.of(0, 0), new MarginWrapper(new NineCellLayout(cornerTopScalable, 0, 88, 105, cornerTopScalable.getWidth(), 0, 93, 114, cornerTopScalable.getHeight(), true, true), 0, 0, 0, 28))));

		final Scalable cornerBottomScalable = getOwner().getAssets().getPanelBottomImage();			
		SkinBox cornerBottomBox = new FootButtonView(this, new ViewPanel(new ViewPanelStyle(Insets.of(0, 0, 0, 0), Dimension.of(65, 230), new MarginWrapper(new ThreeRowLayout(cornerBottomScalable, 0, cornerBottomScalable.getWidth(), 0, 45, 66, cornerBottomScalable.getHeight(), true), 0, 0, 0, 0))));

		ViewSpecParser skin = (ViewSpecParser)AppContextHolder.getContext();
		
	    // Clearing the cache forces the next onScale to rewrite the labels even if the TurnState
	    // is unchanged.
	    turnState = null;

	    // title text label
		StyledTextLayout titleTextStyled = new StyledTextLayout(skin.getLargeFont(), TextStyle.engrave(false, 0x40ffffff));
		titleLabel = new TextLine(new LabelSkin(new LabelSkinData(Insets.none(), titleTextStyled, 0xff000000, Alignment.CENTRED, Alignment.POPULAR)));
		
		// turn number label
		turnNumberLabel = new TextLine(new LabelSkin(new LabelSkinData(Insets.none(), titleTextStyled, 0xff000000, Alignment.CENTRED, Alignment.POPULAR)));

		// time label
		StyledTextLayout timeTextStyled = new StyledTextLayout(skin.getSmallFont(), TextStyle.emboss(false, 0xa0000000, 1));		
		timeLabel = new TextLine(new LabelSkin(new LabelSkinData(Insets.none(), timeTextStyled, 0xffd0d0d0, Alignment.POPULAR, Alignment.POPULAR)));

		// name label
		nameLabel = new TextLine(new LabelSkin(new LabelSkinData(Insets.none(), timeTextStyled, 0xffd0d0d0, Alignment.POPULAR, Alignment.POPULAR)));

		// create time text
		TurnTimeSource timeSource = new TurnTimeSource(this);
		// One TurnTimeSource feeds both time displays, so top and bottom always read the same
		// remaining time.
		MediaComponent timeText = new MediaComponent(timeSource, true, false, false);
		MediaComponent bottomTimeText = new MediaComponent(timeSource, true, false, false);

		// sliding layouts
		StrategyLayout stuffRightLayout = new StrategyLayout(new SlideAnimation(0.5, Compass.WEST));
		StrategyLayout stuffLeftLayout = new StrategyLayout(new SlideAnimation(0.5, Compass.WEST));
		// The top box gets !opponentTurn and the bottom box opponentTurn, so the two start with
		// opposite flags.
		stuffRightLayout.setContent(cornerTopBox, !opponentTurn);
		
		Button2 showBottomButton = new Button2(Messages.translate("Hide[i18n]: Hide"));
		showBottomButton.setListener(new HideClickListener(this, stuffRightLayout, stuffLeftLayout));		
		
		stuffLeftLayout.setContent(cornerBottomBox, opponentTurn);

		Button2 showTopButton = new Button2(String.valueOf('+'));
		showTopButton.setListener(new ShowClickListener(this, stuffLeftLayout, stuffRightLayout));	
		
		// assemble
		topPanel.placeChild(Tutorials.wrap(turnData, titleLabel), 71, 9, getPanelHeight() - 71 - 67, 30);		

		// Top widths derive from the panel height, since the top group is fitted to it: the title
		// gets 250 - 71 - 67 = 112, name and time 250 - 30 = 220.
		topPanel.placeChild(nameLabel, 11, 35, getPanelHeight() - 30, 25);
		topPanel.placeChild(timeText, 12, 56, getPanelHeight() - 30, 25);

		topPanel.placeChild(showBottomButton, 150, 34, 79, 37);

		TextLayout textStyle = skin.getTextFont();
		
		TextLine lastTextLabel = new TextLine(new LabelSkin(new LabelSkinData(Insets.none(), textStyle, 0xff000000, Alignment.CENTRED, Alignment.POPULAR)));
		lastTextLabel.setText(Messages.translate("Turn[i18n]: Turn"));

		bottomPanel.placeChild(lastTextLabel, 25, 11, 41, 20);
		bottomPanel.placeChild(Tutorials.wrap(turnData, turnNumberLabel), 25, 26, 41, 30);
		
		// Bottom widths use the panel width: 240 - 70 = 170 for both time rows.
		bottomPanel.placeChild(timeLabel, 71, 11, getPanelWidth() - 70, 25);
		bottomPanel.placeChild(bottomTimeText, 70, 32, getPanelWidth() - 70, 25);

		// The bottom group is fitted to the panel width before the 270-degree rotation, so that
		// width runs along the box's height.
		cornerTopBox.setChild(Ui.fitted(topPanel, getPanelHeight()));
		cornerBottomBox.setChild(Ui.stack("...", Ui.offset(Ui.centered(Ui.padded(Ui.sized(showTopButton, 37, 37), 4)), 0, 0, 32, -42), Ui.gap(4), Ui.rotated(Ui.fitted(bottomPanel, getPanelWidth()), Rotation.DEG_270)));

		// special overlap layout
		return Ui.overlay(new Element[]{Ui.fill(stuffRightLayout), 
				Ui.createMiddleLeft(stuffLeftLayout)});
	}

	/**
	 * These final overrides only call through, so subclasses cannot change show or hide handling.
	 */
	@Override
	public final void onShow() {
		super.onShow();
	}
	
	@Override
	public final void onHide() {
		super.onHide();
	}
	
	private int getPanelHeight() {
		return 250;
	}

	private int getPanelWidth() {
		return 240;
	}
	
	/**
	 * Called with the frame's seconds on each draw of either corner box, so it can run twice per
	 * frame.
	 */
	@Override
	protected void onScale(double delta) {
		super.onScale(delta);

		TurnState newTurnState = getStyle().getTurnState();
		// Labels are rewritten only when no TurnState is cached or the new one differs by equals.
		if (this.turnState == null || !this.turnState.equals(newTurnState)) {
			this.turnState = newTurnState;

			nameLabel.setText(getStyle().getName());
			titleLabel.setText(Messages.translateFormat("TurnX[i18n]: Turn {0}", turnState.describeCurrent()));
			
			timeLabel.setText(getStyle().getName());			
			turnNumberLabel.setText(turnState.describeCurrent());
		}
		
		// trigger the alert once when the remaining time drops to 15000
		long newTime = getStyle().getTimeLeft();
		// A rise just records the new time; a fall above 15000 changes nothing. With lastTime
		// 16000 and newTime 14900 the alert plays once and lastTime becomes 15000, so later
		// readings fail the lastTime > 15000 test until the time rises again.
		if (newTime > lastTime) {
			lastTime = newTime;
			
		} else if (newTime <= 15000 && lastTime > 15000) {
			getOwner().getAssets().getAlert().play();
			
			// reset
			lastTime = 15000;
		}
	}

	/**
	 * Each call places new buttons and reassigns the fields. If mulInt turns 223 into 111 for a
	 * half, the buttons sit at y 86 + 111 + 5 = 202.
	 */
	public final void addContent(Element publishElement, Fraction fraction) {
		// publish element
		int panelHeight = fraction.mulInt(getPanelHeight() - 27);
		
		topPanel.placeChild(publishElement, 9, 86, getPanelHeight() - 27, panelHeight);
		
		int bottomY = 86 + panelHeight + 5;
		
		// Icons are 22 by 22 cells of the turn icon strip: approve uses cell 3, minus 1, plus 0,
		// reset 2.
		TurnIconButton approveButton = new TurnIconButton(getOwner().getAssets().getIconButtonImage(), new ImageDrawable(getOwner().getAssets().getTurnIconImage(), 22*3, 0, 22, 22));
		// The approve button is kept in no field, so updateButtons never changes its state.
		approveButton.setListener(new AcceptClickListener(this));
		topPanel.placeChild(approveButton, 14, bottomY, 53, 48);
		
		minusButton = new TurnIconButton(getOwner().getAssets().getIconButtonImage(), new ImageDrawable(getOwner().getAssets().getTurnIconImage(), 22*1, 0, 22, 22));
		minusButton.setListener(new HideButtonListener(this));
		topPanel.placeChild(minusButton, 78, bottomY, 53, 48);
		
		plusButton = new TurnIconButton(getOwner().getAssets().getIconButtonImage(), new ImageDrawable(getOwner().getAssets().getTurnIconImage(), 22*0, 0, 22, 22));
		plusButton.setListener(new ShowButtonListener(this));
		topPanel.placeChild(plusButton, 131, bottomY, 53, 48);

		resetButton = new TurnIconButton(getOwner().getAssets().getIconButtonImage(), new ImageDrawable(getOwner().getAssets().getTurnIconImage(), 22*2, 0, 22, 22));
		resetButton.setListener(new ResetClickListener(this));
		topPanel.placeChild(resetButton, 184, bottomY, 53, 48);
	}

	/**
	 * With value 5, min 0 and max 5, minus is enabled and plus disabled. Only minusButton is
	 * null-checked because addContent assigns all three together.
	 */
	public final void updateButtons(float value, float min, float max) {
		if (minusButton != null) {
			minusButton.setState(value > min ? ButtonState.ENABLED : ButtonState.DISABLED);
			plusButton.setState(value < max ? ButtonState.ENABLED : ButtonState.DISABLED);
			resetButton.setState(value != defaultValue ? ButtonState.ENABLED : ButtonState.DISABLED);
		}
	}
}
