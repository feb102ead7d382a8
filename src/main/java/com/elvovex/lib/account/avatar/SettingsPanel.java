/*
 * Builds a settings screen as one vertical list of rows, each made of a translated label and a
 * control rotated by 270. The single `layout` field is the element that `getKey` returns. `load`
 * fills it with rows, and `build` only stores the lifecycle. Each control starts from a getter on
 * the passed `GameBoard` (error reporting reads `CrashReport` instead). Each control gets an
 * action object built from this panel plus the board and/or the control, and that action handles
 * later changes. Some rows appear only when the platform offers the matching notification,
 * display, input or keyboard support. `load` appends without clearing, so each call with a
 * non-null board adds another full set of rows.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.capture.Display;
import com.elvovex.lib.boot.display.ColorBlindness;
import com.elvovex.lib.boot.config.PlatformCategory;
import com.elvovex.lib.boot.plaf.impl.crashreport.CrashReport;
import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.bidi.TextDirection;
import com.elvovex.lib.daemon.Daemon;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.TextButton;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.editor.field.ToggleGroup;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.ui.widget2.TextArea;

/**
 * Settings panel whose rows are created in load rather than in the constructor, so an instance
 * shows nothing until load is called with a board.
 */
public class SettingsPanel extends SettingsPanelBase {
	
	/**
	 * Root element shared by getKey and load; it is created once per instance and only ever
	 * appended to.
	 */
	private WeightedLinearLayout layout = Ui.createWeightedLayout(16);
	/**
	 * Package-private slot holding the lifecycle passed to build.
	 */
	Lifecycle listener;
	
	/**
	 * Uses Registry.DEFAULT as the resolver, so both constructors end in the same superclass
	 * setup.
	 */
	public SettingsPanel() {
		this(Registry.DEFAULT);
	}
	
	/**
	 * The resolver goes straight to the superclass.
	 */
	public SettingsPanel(Resolver resolver) {
		super(resolver);
	}

	/**
	 * Returns the same layout instance that load appends to, so rows added after this call still
	 * appear in the returned element.
	 */
	@Override
	public Element getKey() {
		return layout;
	}

	/**
	 * Only records the lifecycle and builds no UI; all rows come from load.
	 */
	@Override
	public void build(Lifecycle lifecycle) {
		this.listener = lifecycle;
	}
	
	/**
	 * Each row's initial state is read from gameBoard, and gameBoard is also handed to that row's
	 * action so changes go back to the same board.
	 */
	@Override
	public void load(GameBoard gameBoard) {
		// A null board leaves the layout untouched, so the panel stays empty.
		if (gameBoard == null) {
			return;
		}
		
		// *** reset ***
		layout.append(new TextArea(Messages.translate("ResetSettings[i18n]: Reset Settings")));
		
		// Reset button drawn with all states as ENABLED_HIGHLIGHTED; its action receives both this
		// panel and the board.
		Button2 reset = new Button2(getFactory().buttonStyle(), Messages.translate("Reset[i18n]: Reset"));
		reset.setAllImages(ButtonState.ENABLED_HIGHLIGHTED);
		reset.setListener(new ResetSettingsAction(this, gameBoard));
		// The pattern string has one character per child: ".-." for gap, label and control,
		// "..-..." for the six-child rows with a help button, and ".-" for two children.
		layout.append(Ui.createLayout(".-.", 
				Ui.createGap(8),
				Ui.wrap(new TextLine(getFactory().getTextStyle(), Messages.translate("RestoreSettingsToDefault[i18n]: Restore Settings to Default"))), 
				Ui.createRotated(reset, 270)));

		// *** language setup ***
		layout.append(new TextArea(Messages.translate("LanguageSelection[i18n]: Language Selection")));
		
		// language selection
		LocaleSettings current = gameBoard.getHoverPiece();

		// The array order defines the dropdown order below: item 0 is the system default and item
		// i+1 is locales[i].
		final LocaleSettings[] locales = gameBoard.getPieces();

		// The listener is attached before any items are added, and it receives the same locales
		// array used to fill the list.
		DropDownList list = new DropDownList(getFactory().getDropDownStyle(), locales.length);
		list.setChangeListener(new LanguageChangeAction(this, list, locales, gameBoard));
		
		// first entry is the system default, the locales follow
		list.addItem("** " + Messages.translate("SystemDefault[i18n]: System Default"));
		// Stays 0 (System Default) when there is no current locale or it equals none of the
		// entries. Example: current equals locales[2], so selected becomes 3; if several entries
		// are equal, the last match wins.
		int selected = 0;
		for (int i = 0; i < locales.length; i++) {
			list.addItem(locales[i].getName());
			if (current != null && current.equals(locales[i])) {
				selected = i + 1;
			}
		}
		// Selection is set only after all items exist, so the index refers to a filled list.
		list.setSelectedIndex(selected);
		
		layout.append(Ui.createLayout(".-.", 
				Ui.createGap(8),
				Ui.wrap(new TextLine(getFactory().getTextStyle(), Messages.translate("Language[i18n]: Language"))), 
				Ui.createRotated(list, 270)));

		// *** auto-translate ***
		
		// auto-toggle
		ToggleButton3 autoTranslate = new ToggleButton3(getFactory().getToggleStyle());
		// The listener is set before the initial selection is applied.
		autoTranslate.setListener(new ApplyLocaleAction(this, autoTranslate, gameBoard));
		// Reads isHighlighted, the same getter used for the Translation Keys toggle further down,
		// so both toggles start in the same state.
		autoTranslate.setSelected(gameBoard.isHighlighted());
		layout.append(Ui.createLayout("..-...", 
				Ui.createGap(8),
				Ui.wrap(new TextLine(getFactory().getTextStyle(), Messages.translate("AutoTranslateExperimental[i18n]: Auto-Translate (Experimental)"))),
				Ui.createSpacer(0),
				new TextButton(getFactory().getTextButtonStyle(), Messages.translate("AutoTranslateExperimentalETC[i18n]: If enabled, translations automatically done via e.g. Google-Translate will also be shown. Please note that translations can be very bad at times.")),
				Ui.createGap(9),
				Ui.createRotated(Ui.wrap(autoTranslate), 270)));
			
		// *** BiDi text input ***
		ToggleGroup group = new ToggleGroup();
		// Group order fixes the index mapping: 0 is L2R, 1 is Default, 2 is R2L.
		group.addItem(TextDirection.L2R.getLabel());
		group.addItem(Messages.translate("Default[i18n]: Default"));
		group.addItem(TextDirection.R2L.getLabel());
		group.setListener(new ComponentOrientationAction(this, group, gameBoard));
		// A null direction means Default (index 1), L2R maps to 0, and any other non-null
		// direction falls through to R2L (index 2).
		if (gameBoard.getTextDirection() == null) {
			group.setSelectedIndex(1);
		} else if (gameBoard.getTextDirection() == TextDirection.L2R) {
			group.setSelectedIndex(0);
		} else {
			group.setSelectedIndex(2);
		}
		layout.append(Ui.createLayout("..-...", 
				Ui.createGap(8),
				Ui.wrap(new TextLine(Messages.translate("BiDiInput[i18n]: BiDi Input"))),
				Ui.createSpacer(0),
				new TextButton(Messages.translate("BiDiInputSettingETC[i18n]: Defines the default input mode where LTR is 'left-2-right' and RTL is 'right-2-left'.")),
				Ui.createGap(9),
				Ui.createRotated(Ui.wrapGroup(group), 270)));

		// *** BiDi text cursor ***
		ToggleGroup cursorGroup = new ToggleGroup();
		// Same three-position layout as the BiDi input group: 0 ON, 1 Default, 2 OFF.
		cursorGroup.addItem(Messages.translate("ON[i18n]: ON"));
		cursorGroup.addItem(Messages.translate("Default[i18n]: Default"));
		cursorGroup.addItem(Messages.translate("OFF[i18n]: OFF"));
		cursorGroup.setListener(new BooleanChoiceAction(this, cursorGroup, gameBoard));
		// A null autoplay value means Default (index 1), Boolean.TRUE maps to ON (0), and every
		// other value maps to OFF (2).
		if (gameBoard.getAutoPlay() == null) {
			cursorGroup.setSelectedIndex(1);
		} else if (gameBoard.getAutoPlay() == Boolean.TRUE) {
			cursorGroup.setSelectedIndex(0);
		} else {
			cursorGroup.setSelectedIndex(2);
		}		
		layout.append(Ui.createLayout("..-...", 
				Ui.createGap(8),
				Ui.wrap(new TextLine(Messages.translate("BiDiInputCursor[i18n]: BiDi Input Cursor"))),
				Ui.createSpacer(0),
				new TextButton(Messages.translate("BiDiInputCursorSettingETC[i18n]: Defines the input cursor where ON enables a bidirectional input cursor and OFF disables it.")),
				Ui.createGap(9),
				Ui.createRotated(Ui.wrapGroup(cursorGroup), 270)));

		// *** translation keys ***
		ToggleButton3 textKeys = new ToggleButton3(getFactory().getToggleStyle());
		// Its action takes only the panel and the board, not the toggle itself.
		textKeys.setListener(new ToggleDefaultAction(this, gameBoard));
		textKeys.setSelected(gameBoard.isHighlighted());
		layout.append(Ui.createLayout("..-...", 
				Ui.createGap(8),
				Ui.wrap(new TextLine(getFactory().getTextStyle(), Messages.translate("TranslationKeys[i18n]: Translation Keys"))),
				Ui.createSpacer(0),
				new TextButton(getFactory().getTextButtonStyle(), Messages.translate("TranslationKeysETC[i18n]: If you are a translator and enable this option, instead of the real texts, the translation keys are displayed in the interface.")),
				Ui.createGap(9),
				Ui.createRotated(Ui.wrap(textKeys), 270)));

		// *** color correction ***
		layout.append(new TextArea(Messages.translate("ColorCorrectionExperimental[i18n]: Color Correction (Experimental)")));
		
		// color blindness selection
		DropDownList colorBlindnessList = new DropDownList(getFactory().getDropDownStyle(), ColorBlindness.getAll().length);
		// Item 0 is the N/A entry, and the ColorBlindness values follow in getAll() order.
		colorBlindnessList.setChangeListener(new DefaultStyleAction(this, colorBlindnessList, gameBoard));
		
		colorBlindnessList.addItem(Messages.translateFormat("ColorBlindness[i18n]: Color Blindness: {0}", Messages.translate("NA[i18n]: N/A")));
		for (int i = 0; i < ColorBlindness.getAll().length; i++) {
			// Each value is formatted into the same "Color Blindness: {0}" message as the N/A
			// entry.
			colorBlindnessList.addItem(Messages.translateFormat("ColorBlindness[i18n]: Color Blindness: {0}", ColorBlindness.getAll()[i].toString()));
		}

		// A null theme selects N/A; otherwise the index is ordinal()+1, so a value with ordinal 2
		// selects item 3.
		ColorBlindness blindness = gameBoard.getTheme();
		colorBlindnessList.setSelectedIndex(blindness == null ? 0 : blindness.ordinal() + 1);
		
		layout.append(Ui.createLayout(".-.", 
				Ui.createGap(8),
				Ui.wrap(new TextLine(getFactory().getTextStyle(), Messages.translate("Correction[i18n]: Correction"))), 
				Ui.createRotated(colorBlindnessList, 270)));

		// *** general options (v) ***
		layout.append(new TextArea(Messages.translate("GeneralOptions[i18n]: General Options")));

		// auto-login
		ToggleButton3 autologin = new ToggleButton3(getFactory().getToggleStyle());
		// Auto-Login reads isLoaded for its initial state.
		autologin.setListener(new HighlightAction(this, gameBoard, autologin));
		autologin.setSelected(gameBoard.isLoaded());
		layout.append(Ui.createLayout(".-.", 
				Ui.createGap(8),
				Ui.wrap(new TextLine(getFactory().getTextStyle(), Messages.translate("AutoLogin[i18n]: Auto-Login"))),
				Ui.createRotated(Ui.wrap(autologin), 270)));
		
		// camera click
		ToggleButton3 clickCamera = new ToggleButton3(getFactory().getToggleStyle());
		clickCamera.setListener(new TimerVisibleAction(this, gameBoard, clickCamera));
		// Camera button starts from isMuted.
		clickCamera.setSelected(gameBoard.isMuted());
		layout.append(Ui.createLayout(".-.",
				Ui.createGap(8),
				Ui.createPaddedLayout(new TextLine(getFactory().getTextStyle(), Messages.translate("CameraButton[i18n]: Camera Button2"))),
				Ui.createRotated(Ui.wrap(clickCamera), 270)));

		// notifications (if available)
		if (ToggleItem.isEnabled()) {
			// This toggle is built from SettingsHolder.getCurrent() rather than from gameBoard and
			// gets no action from this panel.
			layout.append(Ui.createLayout(".-.",
					Ui.createGap(8),
					Ui.wrap(new TextLine(getFactory().getTextStyle(), Messages.translate("NotificationsStatusBar[i18n]: Notifications (Status Bar)"))),
					Ui.createRotated(Ui.wrap(new ToggleItem(SettingsHolder.getCurrent())), 270)));
			
			// daemon - ask to turn on
			ToggleButton3 notifyO = new ToggleButton3(getFactory().getToggleStyle());
			notifyO.setListener(new ApplyOptionAction(this, gameBoard, notifyO));
			notifyO.setSelected(gameBoard.isHidden());
			layout.append(Ui.createLayout(".-.",
					Ui.createGap(8),
					Ui.wrap(new TextLine(getFactory().getTextStyle(), Messages.translate("NotificationsAskToTurnON[i18n]: Notifications: Ask to turn ON"))),
					Ui.createRotated(Ui.wrap(notifyO), 270)));

			// daemon - color (last entry disables the light)
			DropDownList daemonColor = new DropDownList(getFactory().getDropDownStyle(), Daemon.COLORS.length + 1);
			// Falls back to the first color when the board's level matches no color's RGB value.
			int selectIndex = 0;
			for (int i = 0; i < Daemon.COLORS.length; i++) {
				daemonColor.addItem(Messages.translateFormat("ColorX[i18n]: Color: {0}", Daemon.COLORS[i].toString()));
				// The stored level is compared with each color's RGB value; if two colors share a
				// value, the later one wins.
				if (gameBoard.getLevel() == Daemon.COLORS[i].getRgb()) {
					selectIndex = i;
				}
			}
			daemonColor.addItem("** " + Messages.translate("disabled[i18n]: disabled"));
			// A level of 0 always selects the last item ("disabled"), ahead of any color match.
			// Example: with 4 colors there are 5 items, and level 0 selects index 4.
			daemonColor.setSelectedIndex(gameBoard.getLevel() == 0 ? daemonColor.getItemCount() - 1 : selectIndex);
			// Here the listener is attached after the initial selection, unlike the language list,
			// which gets its listener before its items.
			daemonColor.setChangeListener(new SaveDaemonConfigAction(this, daemonColor, gameBoard));
			layout.append(Ui.createLayout(".-.", 
					Ui.createGap(8),
					Ui.wrap(new TextLine(getFactory().getTextStyle(), Messages.translate("NotificationsLightColor[i18n]: Notifications: Light Color"))), 
					Ui.createRotated(daemonColor, 270)));
		}

		// visible in tutorial
		ToggleButton3 showDialog = new ToggleButton3(getFactory().getToggleStyle());
		showDialog.setListener(new ToggleInvertedSettingAction(this, gameBoard, showDialog));
		// Inverted mapping: the toggle is on when the board is not read-only.
		showDialog.setSelected(!gameBoard.isReadOnly());
		layout.append(Ui.createLayout(".-.", 
				Ui.createGap(8),
				Ui.wrap(new TextLine(getFactory().getTextStyle(), Messages.translate("TutorialShowDialog[i18n]: Tutorial: Show Dialog"))),
				Ui.createRotated(Ui.wrap(showDialog), 270)));

		// interface hints
		ToggleButton3 hints = new ToggleButton3(getFactory().getToggleStyle());
		hints.setListener(new ApplyFlagAction(this, gameBoard, hints));
		hints.setSelected(gameBoard.isAnimating());
		layout.append(Ui.createLayout(".-.", 
				Ui.createGap(8),
				Ui.wrap(new TextLine(getFactory().getTextStyle(), Messages.translate("TutorInterfaceHints[i18n]: Tutor: Interface Hints"))), 
				Ui.createRotated(Ui.wrap(hints), 270)));
		
		// display scaling
		Display display = Services.getSettings().getDisplay();

		// enable toggle
		ToggleButton3 displayToggle = new ToggleButton3(getFactory().getToggleStyle());

		// scale from 25% to 200% in steps of 5%
		DropDownList displayeds = new DropDownList(getFactory().getDropDownStyle(), display.getModeCount());
		// Adds 36 items, 25% to 200% in steps of 5, so item k stands for 25 + 5k percent.
		for (int i = 25; i <= 200; i +=5) {
			displayeds.addItem(Messages.translateFormat("ScaleX[i18n]: Scale {0}%", i));
		}
		// Integer division maps the stored percentage back to an item. Example: 100 gives
		// (100-25)/5 = 15, 200 gives 35, and 103 also gives 15.
		displayeds.setSelectedIndex((gameBoard.getRotation() - 25) / 5);
		// The scale action also receives the enable toggle, so a scale change can see whether
		// scaling is switched on.
		displayeds.setChangeListener(new AlphaChangeAction(this, displayeds, gameBoard, displayToggle));
		
		// This toggle gets its state before its listener, the reverse of most toggles in this
		// method.
		displayToggle.setSelected(gameBoard.isZoomed());
		displayToggle.setListener(new TransparencyToggleAction(this, displayToggle, gameBoard));
		layout.append(Ui.createLayout(".-.", 
				Ui.createGap(8),
				Ui.wrap(new TextLine(getFactory().getTextStyle(), Messages.translate("DisplayScaling[i18n]: Display Scaling"))), 
				Ui.createRotated(Ui.createLayout("..-", 
						Ui.wrap(displayToggle),
						Ui.createGap(5),
						displayeds), 270)));
		
		// fullscreen at startup (if not mobile)
		if (Services.getScreen().getDisplay().getCategory() != PlatformCategory.MOBILE) {
			ToggleButton3 fullscreenAtBoot = new ToggleButton3(getFactory().getToggleStyle());
			fullscreenAtBoot.setListener(new FullscreenAtStartupAction(this, gameBoard, fullscreenAtBoot));
			fullscreenAtBoot.setSelected(gameBoard.isComplete());
			layout.append(Ui.createLayout(".-.", 
					Ui.createGap(8),
					Ui.wrap(new TextLine(getFactory().getTextStyle(), Messages.translate("FullscreenModeatStartup[i18n]: Fullscreen-Mode at Startup"))), 
					Ui.createRotated(Ui.wrap(fullscreenAtBoot), 270)));
		}

		// ESC to leave (if not mobile)
		if (Services.getScreen().getDisplay().getCategory() != PlatformCategory.MOBILE) {
			ToggleButton3 fullscreenEsc = new ToggleButton3(getFactory().getToggleStyle());
			fullscreenEsc.setListener(new ShowGridAction(this, gameBoard, fullscreenEsc));
			fullscreenEsc.setSelected(gameBoard.isFinished());
			layout.append(Ui.createLayout(".-.", 
					Ui.createGap(8),
					Ui.wrap(new TextLine(getFactory().getTextStyle(), Messages.translate("FullscreenExitviaESCkey[i18n]: Fullscreen Exit via ESC-key"))), 
					Ui.createRotated(Ui.wrap(fullscreenEsc), 270)));
		}

		// *** sound setup ***
		layout.append(Ui.createLayout(".-", Ui.createGap(8), new SoundSettingsHolder(gameBoard)));
			
		// popup achievements
		ToggleButton3 popupAchievements = new ToggleButton3(getFactory().getToggleStyle());
		// Popup Achievements reads isBusy for its initial state.
		popupAchievements.setListener(new ShowNumbersAction(this, gameBoard, popupAchievements));
		popupAchievements.setSelected(gameBoard.isBusy());
		layout.append(Ui.createLayout(".-.", 
				Ui.createGap(8),
				Ui.wrap(new TextLine(getFactory().getTextStyle(), Messages.translate("PopupAchievements[i18n]: Popup Achievements"))), 
				Ui.createRotated(Ui.wrap(popupAchievements), 270)));

		// render eye-candy
		ToggleButton3 eyeCandy = new ToggleButton3(getFactory().getToggleStyle());
		// Eye-candy starts from isDirty, and the FPS monitor below starts from isSaved.
		eyeCandy.setListener(new ShowMarkersAction(this, gameBoard, eyeCandy));
		eyeCandy.setSelected(gameBoard.isDirty());
		layout.append(Ui.createLayout(".-.", 
				Ui.createGap(8),
				Ui.wrap(new TextLine(getFactory().getTextStyle(), Messages.translate("RenderEyeCandy[i18n]: Render Eye-Candy"))), 
				Ui.createRotated(Ui.wrap(eyeCandy), 270)));
		
		// render FPS monitor
		ToggleButton3 fpsDisplay = new ToggleButton3(getFactory().getToggleStyle());
		fpsDisplay.setListener(new AnimationAction(this, gameBoard, fpsDisplay));
		fpsDisplay.setSelected(gameBoard.isSaved());
		layout.append(Ui.createLayout(".-.", 
				Ui.createGap(8),
				Ui.wrap(new TextLine(getFactory().getTextStyle(), Messages.translate("RenderFPS[i18n]: Render FPS"))), 
				Ui.createRotated(Ui.wrap(fpsDisplay), 270)));

		// render FPS limiter
		DropDownList fps = new DropDownList(getFactory().getDropDownStyle(), 100);
		// Item order fixes the mapping: 0 is Unlimited, 1 is 30 FPS, 2 is 60 FPS.
		fps.addItem(Messages.translate("Unlimited[i18n]: Unlimited"));
		fps.addItem(Messages.translateFormat("XFPS[i18n]: {0} FPS", 30));
		fps.addItem(Messages.translateFormat("XFPS[i18n]: {0} FPS", 60));
		
		// Only limits of exactly 30 or 60 get their own entry; any other limit, including 0, shows
		// Unlimited.
		if (gameBoard.getColorScheme().getLimit() == 30) {  // 30fps			
			fps.setSelectedIndex(1);
		} else if (gameBoard.getColorScheme().getLimit() == 60) {
			fps.setSelectedIndex(2);
		} else {  // unlimited
			fps.setSelectedIndex(0);
		}
		
		// The listener is attached after the initial selection is set.
		fps.setChangeListener(new IdleTimeoutAction(this, fps, gameBoard));
		layout.append(Ui.createLayout(".-.", 
				Ui.createGap(8),
				Ui.wrap(new TextLine(getFactory().getTextStyle(), Messages.translate("RenderFPSCOLLimiter[i18n]: Render FPS: Limiter"))), 
				Ui.createRotated(fps, 270)));
		
		// map scroll speed (if mouse & keyboard enabled)
		if (Services.getInput().isSupported()) {
			DropDownList buffer = new DropDownList(getFactory().getDropDownStyle(), 100);
			// The listener is attached before the items and the selection are set.
			buffer.setChangeListener(new BufferSizeAction(this, buffer, gameBoard));
			// Adds 99 items, 100 to 5000 in steps of 50, so item k stands for 100 + 50k pixels per
			// second.
			for (int i = 100; i <= 5000; i +=50) {
				buffer.addItem(Messages.translateFormat("XPixelsPerSecond[i18n]: {0} pixels/seconds", i));
			}
			// Maps the stored speed back to an item with integer division. Example: 250 gives
			// (250-100)/50 = 3.
			buffer.setSelectedIndex((gameBoard.getFrameCount() - 100) / 50);
			
			layout.append(Ui.createLayout(".-.", 
					Ui.createGap(8),
					Ui.wrap(new TextLine(getFactory().getTextStyle(), Messages.translate("MapScrollSpeed[i18n]: Map Scroll Speed"))), 
					Ui.createRotated(buffer, 270)));

			// scroll at edge?
			ToggleButton3 scroll = new ToggleButton3(getFactory().getToggleStyle());
			// Edge scrolling starts from isVisible, and right-click below starts from isEnabled.
			scroll.setListener(new MirroredAction(this, gameBoard, scroll));
			scroll.setSelected(gameBoard.isVisible());
			layout.append(Ui.createLayout(".-.", 
					Ui.createGap(8),
					Ui.wrap(new TextLine(getFactory().getTextStyle(), Messages.translate("MapScrollAtScreenEdge[i18n]: Map Scroll at Screen Edge"))), 
					Ui.createRotated(Ui.wrap(scroll), 270)));
			
			// enable right-click?
			ToggleButton3 rightClick = new ToggleButton3(getFactory().getToggleStyle());
			rightClick.setListener(new FlippedAction(this, gameBoard, rightClick));
			rightClick.setSelected(gameBoard.isEnabled());
			layout.append(Ui.createLayout(".-.",
					Ui.createGap(8),
					Ui.wrap(new TextLine(getFactory().getTextStyle(), Messages.translate("MouseRightClickEnable[i18n]: Mouse: Enable Right-Click"))), 
					Ui.createRotated(Ui.wrap(rightClick), 270)));
		}		

		// onscreen keyboard - only if available
		if (Services.getInput().getOnscreenKeyboard() != null) {			
			ToggleButton3 onscreenKeyboard = new ToggleButton3(getFactory().getToggleStyle());
			onscreenKeyboard.setListener(new AutoStartAction(this, gameBoard, onscreenKeyboard));
			onscreenKeyboard.setSelected(gameBoard.isOpen());
			layout.append(Ui.createLayout(".-.", 
					Ui.createGap(8),
					Ui.wrap(new TextLine(getFactory().getTextStyle(), Messages.translate("OnscreenKeyboard[i18n]: Onscreen Keyboard"))), 
					Ui.createRotated(Ui.wrap(onscreenKeyboard), 270)));
		}
		
		// system keyboard - only if available
		if (Services.getInput().getSystemKeyboard() != null) {
			ToggleButton3 systemKeyboard = new ToggleButton3(getFactory().getToggleStyle());
			systemKeyboard.setListener(new ServiceInstallAction(this, gameBoard, systemKeyboard));
			systemKeyboard.setSelected(gameBoard.isPlaying());
			layout.append(Ui.createLayout(".-.", 
					Ui.createGap(8),
					Ui.wrap(new TextLine(getFactory().getTextStyle(), Messages.translate("OnscreenKeyboardSystem[i18n]: Onscreen Keyboard: System"))), 
					Ui.createRotated(Ui.wrap(systemKeyboard), 270)));
		}
		
		// error reporting
		ToggleButton3 errorReporting = new ToggleButton3(getFactory().getToggleStyle());
		// Drawn in the same highlighted style as the reset button.
		errorReporting.setAllImages(ButtonState.ENABLED_HIGHLIGHTED);
		// This action receives only the panel and the toggle, and the initial state comes from
		// CrashReport rather than gameBoard.
		errorReporting.setListener(new ErrorReportingAction(this, errorReporting));
		errorReporting.setSelected(CrashReport.isEnabled());
		// The help text gets 8 as its {0} argument, which sets the number of seconds shown in the
		// message.
		layout.append(Ui.createLayout("..-...", 
				Ui.createGap(8),
				Ui.wrap(new TextLine(getFactory().getTextStyle(), Messages.translate("ErrorReporting[i18n]: Error Reporting"))),
				Ui.createSpacer(0),
				new TextButton(getFactory().getTextButtonStyle(), Messages.translateFormat("ErrorReportingXSecondsETC[i18n]: If enabled, pushing the top/left corner of the game's screen for {0} seconds will bring up a log file reporter. Works in cases where the screen is blocked. NOTE: this option has to be re-enabled every time the game is rebooted!", 8)),
				Ui.createGap(9),
				Ui.createRotated(Ui.wrap(errorReporting), 270)));
	}

}
