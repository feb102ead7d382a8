/*
 * Builds the translation page, whose header row holds a language drop-down and the editor and
 * whose lower area shows progress labels, the key editor or its placeholder, the admin menu, and
 * the statistics, options and exit buttons. Button and list callbacks are small listener classes.
 * Each holds this panel and reads its package-visible fields, such as selectedItem, context and
 * exitAction. setLocale stores the Components that setBundle later uses to load a LocaleCache for
 * a Version. The root element returned by getKey is a StatusRefresher, which on its interval shows
 * or hides the admin group according to the selected bundle.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.domain.cache.LocaleCache;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.StyledTextLayout;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.localized.Version;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.event.listener.Deck;
import com.elvovex.lib.ui.media.align.HorizontalAlign;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.media.align.VerticalAlign;
import com.elvovex.lib.ui.widget2.Label;
import com.elvovex.lib.ui.widget2.TextComponent;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class MainPanel extends TranslationPage {

	// other

	Components context;

	/**
	 * Bundle currently shown, or null; LanguageChooser, StatisticsListener and StatusRefresher all
	 * read it through this field.
	 */
	LocaleCache selectedItem;

	/**
	 * Set through setListener; ExitListener calls its onFinished when the Exit button is clicked.
	 */
	SaveListener exitAction;
	
	/**
	 * Root element returned by getKey; built as a StatusRefresher, so the admin group's visibility
	 * is rechecked on each of its updates.
	 */
	private WeightedLinearLayout headerPanel;
	EditorController languageBox;
	/**
	 * finishedView and selectKeyButton share one slot in the vertical layout; setBundle hides the
	 * first and shows the second.
	 */
	TranslationComponent finishedView;
	Element selectKeyButton;
	
	private TextLine finishedValue;
	private TextLine pendingValue;
	private ProgressWindow adminMenu;
	/**
	 * The same object as adminMenu, held here so StatusRefresher can toggle it without reaching
	 * the private field.
	 */
	Element pendingCoinsGroup;

	/**
	 * Fixed-width wrapper around the Exit button; setEditable hides and shows this wrapper rather
	 * than the button itself.
	 */
	private Element exitButton;
	
	/**
	 * Uses the default registry as the resolver.
	 */
	public MainPanel() {
		this(Registry.DEFAULT);
	}

	public MainPanel(Resolver resolver) {
		super(resolver);
		
		// load context
		ViewSpecParser parser = (ViewSpecParser)AppContextHolder.getContext();
		
		// layout
		WeightedLinearLayout horizontalLayout = Ui.createRow(8);
		WeightedLinearLayout verticalLayout = Ui.createVertical(8);
		// Created before any layout is filled; 4 is the interval handed to IntervalView.
		headerPanel = new StatusRefresher(this, 4);
		// The header row is spaced, capped at width 300 and placed with Ui.createAligned, while
		// the vertical layout below expands to take the remaining space.
		Element horizontalPanel = Ui.createAligned(0x10000000, Ui.createMaxWidth(Ui.createSpacedLayout(horizontalLayout, 3), 300));
		headerPanel.append2(horizontalPanel);
		headerPanel.addExpanding(verticalLayout);
		
		// info panel (top)
		Deck languageModel = getAppContext().getAccount();
		// The chooser fills its entries from the selected bundle while drawing, and
		// LanguageChecker is installed as the listener for selection changes.
		DropDownList languageField = new LanguageChooser(this, languageModel, Messages.translate("Select[i18n]: Select") + "...");
		languageField.setChangeListener(new LanguageChecker(this, languageField));

		// main panel (bottom)
		languageBox = new EditorController(find(TranslationPanelBase.FACTORY));
		languageBox.setHandler(new BundleLoadedHandler(this));
		finishedView = new TranslationComponent(find(TranslationEditorBase.factory));
		// Starts hidden, so the Select Key placeholder fills this slot until the editor view is
		// made visible.
		finishedView.setVisibility(Visibility.INVISIBLE_GONE);
		selectKeyButton = Ui.createSized(Ui.alignStart(new Label(find(TextComponent.type), Messages.translate("SelectKey[i18n]: Select Key") + "...")), 80, 80, 0, 0);
		selectKeyButton.setVisibility(Visibility.VISIBLE);
		
		// bottom - left
		finishedValue = new ProgressPercentLabel(this, getAppContext().getAudio());
		// Both progress labels start with the translated n/a text until their own classes update
		// them.
		finishedValue.setText(Messages.translate("na[i18n]: n/a"));
		pendingValue = new ProgressBytesLabel(this, getAppContext().getAudio());
		pendingValue.setText(Messages.translate("na[i18n]: n/a"));
		
		Button2 instructionsButton = new Button2(getAppContext().getSettings(), Messages.translate("Instructions[i18n]: Instructions"));
		instructionsButton.setListener(new ReloadAction(this));
		Button2 adminButton = new Button2(getAppContext().getSettings(), Messages.translate("Admin[i18n]: Admin") + "...");
		adminButton.setState(ButtonState.ENABLED_HIGHLIGHTED);
		adminButton.setListener(new ApplyAction(this));
		// The admin menu wraps the Admin button at width 130 and has its icon offset -5
		// horizontally and 5 vertically.
		adminMenu = new ProgressWindow(find(ProgressView.factory));
		adminMenu.setIcon(HorizontalAlign.RIGHT, -5);
		adminMenu.setIcon(VerticalAlign.TOP, 5);
		adminMenu.setView(Ui.createFixedWidth(adminButton, 130));
		pendingCoinsGroup = adminMenu;

		// Skin for the pending-coins size label, using default insets, the parsed context's normal
		// font with an outline style, a fixed colour value and POPULAR alignment on both axes.
		LabelSkinData sizeLabelSkinData = new LabelSkinData(Insets.createDefault(), new StyledTextLayout(parser.getNormalFont(), TextStyle.outline(0x40000000)), 0xFFFEDC44, Alignment.POPULAR, Alignment.POPULAR);
		LabelSkin sizeLabelSkin = new LabelSkin(sizeLabelSkinData);
		SizeLabel sizeLabel = new SizeLabel(this, sizeLabelSkin);
		
		Button2 statisticsButton = new Button2(getAppContext().getSettings(), Messages.translate("Statistics[i18n]: Statistics"));
		statisticsButton.setListener(new StatisticsListener(this));
		
		// bottom - right
		Button2 optionsButton = new Button2(getAppContext().getSettings(), Messages.translate("OptionsELI[i18n]: Options..."));
		optionsButton.setListener(new OptionsListener(this));
		Button2 exitCommand = new Button2(getAppContext().getSettings(), Messages.translate("Exit[i18n]: Exit"));
		exitCommand.setState(ButtonState.ENABLED_HIGHLIGHTED);
		exitCommand.setListener(new ExitListener(this));
		// Only the wrapper is kept, because setEditable toggles its visibility.
		exitButton = Ui.createFixedWidth(exitCommand, 140);

		// add the content
		// - first line
		horizontalLayout.append2(Ui.createGrid(".-", 
				Ui.alignStart(Ui.createPadding(Ui.wrap(new TextLine(getAppContext().getAudio(), Messages.translate("Language[i18n]: Language") + ": ")), 8)), 
				languageField
		));
		// A horizontal OrientedBox separates the language grid from the editor, which then expands
		// to fill the rest of the row.
		horizontalLayout.append2(new OrientedBox(getAppContext().getMedia(), Orientation.HORIZONTAL));
		horizontalLayout.addExpanding(languageBox);
		
		// - second line 
		verticalLayout.append2(Ui.createGrid("......-..", 
				Ui.createWidthSpacer(8), 
				Ui.alignStart(Ui.wrap(new TextLine(getAppContext().getAudio(), Messages.translate("Finished[i18n]: Finished") + ": "))),
				Ui.wrap(finishedValue),
				Ui.createWidthSpacer(20), 
				Ui.alignStart(Ui.wrap(new TextLine(getAppContext().getAudio(), Messages.translate("Pending[i18n]: Pending") + ": "))),
				Ui.wrap(pendingValue),
				Ui.createSpacer(0), Ui.createMiddleLeft(Ui.createPaddedLayout(new TextLine(getAppContext().getAudio(), Messages.translate("Help[i18n]: Help") + ": "))),
				Ui.createFixedWidth(instructionsButton, 140)
		));
		verticalLayout.append2(new OrientedBox(getAppContext().getMedia(), Orientation.HORIZONTAL));
		// Both elements are added as expanding, but setBundle keeps one gone and the other
		// visible, so they take turns in this slot.
		verticalLayout.addExpanding(finishedView);
		verticalLayout.addExpanding(selectKeyButton);
		verticalLayout.append2(new OrientedBox(getAppContext().getMedia(), Orientation.HORIZONTAL));
		// Each grid spec has one character per child (four here); the '-' sits at the column of
		// the zero-size spacer, between the admin menu on the left and the pending-coins label on
		// the right.
		verticalLayout.append2(Ui.createGrid(".-..", 
				Ui.createFixedWidth(pendingCoinsGroup, 140),
				Ui.createSpacer(0),
				Ui.createRightAligned(Ui.alignStart(new TextLine(getAppContext().getAudio(), Messages.translate("PendingCoins[i18n]: Pending Coins") + ": "))),
				Ui.createFixedWidth(Ui.createSpaced(Ui.createBoxed(0x08FFFFFF, Ui.createExpanding(sizeLabel)), 5), 140)
			)
		);
		// Last row: Statistics on the left, a spacer, then Options and the Exit wrapper on the
		// right.
		verticalLayout.append2(Ui.createGrid(".-..", 
				Ui.createFixedWidth(statisticsButton, 140),
				Ui.createSpacer(0),
				Ui.createFixedWidth(optionsButton, 140), 
				exitButton
		));
	}
	
	@Override
	public Element getKey() {
		return headerPanel;
	}

	@Override
	public void setListener(SaveListener listener) {
		this.exitAction = listener;
	}

	@Override
	public void setEditable(boolean editable) {
		// A non-editable page removes the Exit button from the layout through INVISIBLE_GONE
		// instead of leaving a blank space.
		exitButton.setVisibility(editable ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
	}

	@Override
	public void setLocale(Components context) {
		// Must run before any non-null setBundle call, because setBundle reaches the locale cache
		// through this context.
		this.context = context;
	}

	@Override
	public void setBundle(Version version) {
		if (version != null) {
			// update
			LocaleCache bundle = context.getConnection().getLocaleCache().load(version);
			// Compared by reference: if load returns the bundle that is already selected, the view
			// and the admin window are left untouched.
			if (bundle != selectedItem) {
				selectedItem = bundle;
				finishedView.setVisibility(Visibility.INVISIBLE_GONE);
				selectKeyButton.setVisibility(Visibility.VISIBLE);
				// load attributes for admin window
				adminMenu.setTranslation(bundle, true);
			}
		} else {
			// clear
			selectedItem = null;
			// Clearing always resets the view to the placeholder and tells the admin window there
			// is no bundle.
			finishedView.setVisibility(Visibility.INVISIBLE_GONE);
			selectKeyButton.setVisibility(Visibility.VISIBLE);
			// load attributes for admin window
			adminMenu.setTranslation((LocaleCache)null, true);
		}
	}

}
