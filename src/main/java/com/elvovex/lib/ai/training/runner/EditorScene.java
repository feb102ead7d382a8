package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.client.screen.Menu;
import com.elvovex.lib.client.screen.MenuItem;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.animation.ease.SlideAnimation;
import com.elvovex.lib.display.transform.EmptyDrawable;
import com.elvovex.lib.display.transform.NineCellLayout;
import com.elvovex.lib.display.transform.ThreeColumnLayout;
import com.elvovex.lib.ui.media.align.Compass;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.font2.TextSurface;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.gui.scroll.SkinBox;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.LinearLayout;
import com.elvovex.lib.view.layout.StackLayout;
import com.elvovex.lib.view.layout.SwitchPanel;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.layout.MenuItemLayout;
import com.elvovex.lib.text.layout.TextRenderer;
import com.elvovex.lib.scrollbar.ViewPanel;
import com.elvovex.lib.scrollbar.ViewPanelStyle;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.text.editor.field.Button2;

/**
 * Menu scene with a sliding item list on the left and sliding content panel at the bottom.
 */
public abstract class EditorScene
extends MenuScene {

	private SwitchPanel toolbarLeft;
	private SwitchPanel toolbarBottom;
	TextSurface pageIcon;
	private TextSurface backIcon;

	/**
	 * Requires a MenuSceneArt model so getEditorModel's cast always succeeds.
	 */
	protected EditorScene(Menu menu, MenuSceneArt menuModel) {
		super(menu, menuModel);
	}

	@Override
	protected MenuSceneState getModel() {
		return getEditorModel();
	}

	protected MenuSceneArt getEditorModel() {
		return (MenuSceneArt) super.getModel();
	}

	/** The images and layout of the menu, as getEditorModel. */
	MenuSceneArt getArt() {
		return getEditorModel();
	}

	/** The menu whose labels the tabs show, as getMenuRoot. */
	Menu getTabs() {
		return getMenuRoot();
	}

	@Override
	protected final StackLayout createPanel() {
		// get parameters and options
		TypedProperties config = getEditorModel().getConfig();
		// The app context must be an ViewSpecParser, or this cast throws.
		ViewSpecParser parser = (ViewSpecParser) AppContextHolder.getContext();
  	boolean compactForm = Services.getScreen().isCompact();

  	// panel backgrounds
  	backIcon = new NineCellLayout(getEditorModel().getPanelMain(), 0, 103, 188, 290, 0, 38, 94, 136, false, true);
  	pageIcon = new NineCellLayout(getEditorModel().getPanelSide(), 0, 2, 87, 130, 0, 38, 94, 136, false, true);

  	// create panel
  	StackLayout panel = new MainMenuPanel(this, 8, parser, config, compactForm);

  	// add items panel on the left:
		toolbarLeft = new SwitchPanel();
		// Menu changes slide the left column in from the west over half a second.
		toolbarLeft.setSwitchPolicy(new SlideAnimation(0.5, Compass.WEST));
    // The column sits 53 px from the top and is fixed at 200 px wide.
    panel.append2(Ui.arrange("..",
      Ui.gap(0, 53),
      Ui.expand(Ui.withWidth(toolbarLeft, 200))));

		// add panel on the bottom:
		toolbarBottom = new SwitchPanel();
		toolbarBottom.setSwitchPolicy(new SlideAnimation(0.5, Compass.SOUTH));
    // Bottom panel switches are reported to the music toggle listener.
    toolbarBottom.setListener(new MusicToggleListener(this));
    // The content panel is inset 205 from the left (beside the column), 53 from the top (as the column) and 32 from
    // the bottom, and 30 from the right: its content ends (31 px frame border in) where the side panel's frame and tab
    // begin, 60 px in from the right edge; the border lies under them.
    panel.append2(Ui.aligned(Ui.overlay(Ui.positioned(toolbarBottom, 205, 30, 53, 32))));

   	return panel;
	}

	@Override
	protected final void showMenu(Menu menu) {
		// get parameters and options
		ViewSpecParser parser = (ViewSpecParser) AppContextHolder.getContext();

		// create column as sub-panel
  	WeightedLinearLayout menuColumn = Ui.verticalList(4);
  	// Capacity is the item count plus 2 spare slots.
  	WeightedLinearLayout items = Ui.verticalList(menu.getMenuItemCount() + 2);
  	menuColumn.append2(new BackgroundPanel(this, items, 0, 25, 30, 36));

  	// add menu items
  	for (int num = 0; num < menu.getMenuItemCount(); num++) {
  		MenuItem menuItem = menu.getMenuItem(num);
  		
  		// add main menu item
  		Scalable text = getEditorModel().getButton();
  		// The button image holds three equal frames side by side; a 300 px image gives 100 px
  		// frames.
  		int width = text.getWidth() / 3;
  		int height = text.getHeight();
  		Button2 item = new Button2(new TextRenderer(new MenuItemLayout(
  			Insets.of(6, 0, 0, 0),
  			Dimension.zero(),
  			Indent.zero(),
  			parser.getIconAlignment(),
  			parser.getNormalFont(),
  			parser.getNormalFont(),
  			TextPlacement.TEXT_L_VIEW_L,
  			menuItem.getIndent(),
  			Padding.of(0, 0),
  			new ThreeColumnLayout(text, width * 0, width * 0 + 2, width * 0 + 4, width * 1, 0, height),
  			menuItem.getIndent(),
  			Padding.of(0, 0),
  			new ThreeColumnLayout(text, width * 0, width * 0 + 2, width * 0 + 4, width * 1, 0, height),
  			-1,
  			Padding.of(0, 0),
  			new ThreeColumnLayout(text, width * 1, width * 1 + 2, width * 1 + 4, width * 2, 0, height),
  			-1,
  			Padding.of(0, 0),
  			new ThreeColumnLayout(text, width * 1, width * 1 + 2, width * 1 + 4, width * 2, 0, height),
  			-1,
  			Padding.of(0, 1),
  			new ThreeColumnLayout(text, width * 2, width * 2 + 2, width * 2 + 4, width * 3, 0, height),
  			-1,
  			Padding.of(0, 1),
  			new ThreeColumnLayout(text, width * 2, width * 2 + 2, width * 2 + 4, width * 3, 0, height),
  			0xFF000000,
  			Padding.of(0, 0),
  			EmptyDrawable.INSTANCE
  		)), menuItem.getText());
  		// Clicking runs the item's action through this scene.
  		item.setListener(new ActionTask(this, menuItem));
  		
  		// add icons and layout
  		Element menuIcon = menuItem.getTooltip();
  		// Items without a tooltip get an empty cell so every row keeps two columns.
  		if (menuIcon != null)
  			menuIcon = Ui.boxed(menuIcon, 25);
  		else menuIcon = Ui.createSpacer(0);
  		items.append2(Ui.row(new Element[] {item, Ui.trailing(menuIcon)}));
  	}

  	// set column as item
  	toolbarLeft.update(menuColumn);

  	// add scrollable content panel
  	Element menuPanel = new SkinBox(new ViewPanel(new ViewPanelStyle(
  		Insets.of(31, 35, 31, 35),
  		Dimension.of(0, 0),
  		backIcon
  	)),
  	Ui.limited(new ScrollBar(Orientation.VERTICAL, Boolean.FALSE, Ui.aligned(menu.createContent())), 700));
  	// Swapping content triggers the southward slide and notifies the music toggle listener.
  	toolbarBottom.update(menuPanel);
  	// the menu is entered once its content stands
  	menu.onEnter();
	}

}
