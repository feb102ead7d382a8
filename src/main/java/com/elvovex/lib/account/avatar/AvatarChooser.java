/*
 * Builds a width-capped account panel that pairs a menu bar of icon buttons with a chat area, and
 * routes status text to a list of ChatController items. The constructor assembles the widgets in a
 * fixed order and then calls rebuildItems, which shows a single controller directly or puts
 * several into AvatarGridPane tabs. setTargetWithInfo and setTarget add or remove controllers and
 * rebuild the view, while setStatus, showStatus and refresh forward to the controllers. The frame,
 * nameText and name fields are shared with AvatarChooserPanel, which paints them behind the
 * content.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.graphics.animation.Frame;
import com.elvovex.lib.graphics.animation.IndexedAnimation;
import com.elvovex.lib.font2.TextSurface;
import com.elvovex.lib.display.transform.EmptyDrawable;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.display.transform.LayeredDrawable;
import com.elvovex.lib.display.transform.MarginWrapper;
import com.elvovex.lib.display.transform.NineCellLayout;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.ui.media.align.HorizontalAlign;
import com.elvovex.lib.ui.media.align.VerticalAlign;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.layout.MenuItemLayout;
import com.elvovex.lib.text.layout.TextRenderer;
import com.elvovex.lib.scrollbar.ListFrame;
import com.elvovex.lib.scrollbar.TabAreaStyle;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.AlignLayout;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.view.layout.SizeLimitedView;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.pane.Panel;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.Label;
import com.elvovex.lib.text.editor.field.TextLabel2;
import com.elvovex.lib.gui.scroll.SelectBox;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.chat.client.ChatSession;
import com.elvovex.lib.chat.ui.ChatController;
import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.account.access.MailResolver;

import java.util.ArrayList;
import java.util.List;

public class AvatarChooser extends ProjectView {

	/**
	 * Root element returned by getKey: an AvatarChooserPanel capped at 300 px wide.
	 */
	private SizeLimitedView panel;
	LabelListener listener;
	boolean compact;
	
	TextSurface frame;
	TextLayout nameText;

	TextLabel2 scrollPane;
	long lastTapTime;
	long lastDragTime;
	long lastSelectTime;
	long lastReleaseTime;
	
	/**
	 * Title text painted by AvatarChooserPanel; it starts empty and this class does not change it.
	 */
	String name;
	int selected;
	private AlignLayout itemGroup;
	SelectBox avatarGrid;
	private PaddedLayout2 avatarPanel;
	/**
	 * Raw list that holds only ChatController instances, which are cast both to ChatController and
	 * to Element. It starts with the lobby controller at index 0, which is the fallback target of
	 * setStatus and showStatus.
	 */
	List items;
	
	public AvatarChooser(Components components, AccountContext context, Icon icon, DefaultIconHolder defaultIcon, IconHolder miniIcon, SmallIconHolder smallIcon) {
		this(Registry.DEFAULT, components, context, icon, defaultIcon, miniIcon, smallIcon);
	}
	
	public AvatarChooser(Resolver resolver, Components components, AccountContext context, Icon icon, DefaultIconHolder defaultIcon, IconHolder miniIcon, SmallIconHolder smallIcon) {
		super(resolver, components, context);
		// True only when a screen exists and is at least 1200 px wide at construction time;
		// isReady returns this captured value.
		compact = !isCompactScreen();
		
		// Fonts and button colors for every layout below come from the application context cast to
		// ViewSpecParser.
		ViewSpecParser viewSpec = (ViewSpecParser) AppContextHolder.getContext();
		
		// main panel
		WeightedLinearLayout main = Ui.weightedLayout(8);
		panel = new AvatarChooserPanel(this, getRenderer().getMenu());
		panel.setMaxWidth(300);
		panel.setContent(main);
		
		{
			Scalable image = icon.getImage();
			frame = new NineCellLayout(image, 0, 168, 169, 177, 0, 70, 71, 98, false, false);
			
			nameText = viewSpec.getNormalFont();
			name = "";
			// name starts empty, so the panel paints an empty title until something assigns it.
			selected = -1;
		}

		{
			Scalable image = miniIcon.getIcon();
			// The mini icon holds three equal cells side by side. A 150 px wide image gives 50 px
			// cells at x 0, 50 and 100; integer division drops any remainder, so 152 px also gives
			// 50.
			int cellWidth = image.getWidth() / 3;
			int cellHeight = image.getHeight();
			// Steps through the three cells in order, with one Frame per cell at offsets 0, 600
			// and 1200, each 600 long; setDuration is given the total of 1800.
			IndexedAnimation left = IndexedAnimation.createCounted(image, cellWidth, cellHeight, true, 8);
			left.appendFrame(new Frame(0 * 600, 600, 0, 0, cellWidth * 0, 0, cellWidth, cellHeight));
			left.appendFrame(new Frame(1 * 600, 600, 0, 0, cellWidth * 1, 0, cellWidth, cellHeight));
			left.appendFrame(new Frame(2 * 600, 600, 0, 0, cellWidth * 2, 0, cellWidth, cellHeight));
			left.setDuration(3 * 600, 600);
			
			// A static drawable of the third cell only, used for the states after the animated
			// ones.
			ImageDrawable right = new ImageDrawable(image, cellWidth * 2, 0, cellWidth, cellHeight);
			
			// Seven color, padding and drawable entries: the first two use the animation tinted
			// white, the next two the static cell tinted 0xffff868c, the next two the static cell
			// in white with Padding.of(0, 1), and the last draws nothing.
			MenuItemLayout layout = new MenuItemLayout(
					Insets.of(0, 0, 0, 0),
					Dimension.zero(),
					Indent.zero(),
					viewSpec.getButtonFont(), viewSpec.getButtonColor(), viewSpec.getButtonColor(),
					TextPlacement.TEXT_L_VIEW_L,
					0xffff0000, Padding.of(0, 0), new MarginWrapper(new LayeredDrawable(left, 0xffffffff), 0, 0, 17, 0),
					0xffff0000, Padding.of(0, 0), new MarginWrapper(new LayeredDrawable(left, 0xffffffff), 0, 0, 17, 0),
					0xffff0000, Padding.of(0, 0), new MarginWrapper(new LayeredDrawable(right, 0xffff868c), 0, 0, 17, 0),
					0xffff0000, Padding.of(0, 0), new MarginWrapper(new LayeredDrawable(right, 0xffff868c), 0, 0, 17, 0),
					0xffff0000, Padding.of(0, 1), new MarginWrapper(new LayeredDrawable(right, 0xffffffff), 0, 0, 17, 0),
					0xffff0000, Padding.of(0, 1), new MarginWrapper(new LayeredDrawable(right, 0xffffffff), 0, 0, 17, 0),
					0xffff0000, Padding.of(0, 0), EmptyDrawable.INSTANCE
					);
			
			Button2 leftButton = new Button2(new TextRenderer(layout));
			leftButton.setListener(new ToggleAction(this));
			// The button is wrapped in a TextLabel2 kept in scrollPane; only that wrapper is added
			// to main.
			scrollPane = new TextLabel2(leftButton);
			lastTapTime = 0;
			lastDragTime = 0;
			lastSelectTime = 0;
			lastReleaseTime = 0;
		}
		
		main.append2(Ui.margin(Ui.wrap(scrollPane), -58, 0, 2, 0));

		// menu bar
		WeightedLinearLayout menu = Ui.weightedLayout(8);
		Scalable icons = smallIcon.getIcon();
		menu.addExpanding(Ui.createSpacer(0));
		
		{
			// Each menu button uses three adjacent 50x50 cells of the small-icon sheet, two state
			// entries per cell; this one uses x 300, 350 and 400.
			MenuItemLayout layout = new MenuItemLayout(
					Insets.of(0, 0, 0, 0),
					Dimension.zero(),
					Indent.zero(),
					viewSpec.getButtonFont(), viewSpec.getButtonColor(), viewSpec.getButtonColor(),
					TextPlacement.TEXT_L_VIEW_L,
					0xffff0000, Padding.of(0, 0), new MarginWrapper(new ImageDrawable(icons, 300, 0, 50, 50), 0, 0, 4, 0),
					0xffff0000, Padding.of(0, 0), new MarginWrapper(new ImageDrawable(icons, 300, 0, 50, 50), 0, 0, 4, 0),
					0xffff0000, Padding.of(0, 0), new MarginWrapper(new ImageDrawable(icons, 350, 0, 50, 50), 0, 0, 4, 0),
					0xffff0000, Padding.of(0, 0), new MarginWrapper(new ImageDrawable(icons, 350, 0, 50, 50), 0, 0, 4, 0),
					0xffff0000, Padding.of(0, 1), new MarginWrapper(new ImageDrawable(icons, 400, 0, 50, 50), 0, 0, 4, 0),
					0xffff0000, Padding.of(0, 1), new MarginWrapper(new ImageDrawable(icons, 400, 0, 50, 50), 0, 0, 4, 0),
					0xffff0000, Padding.of(0, 0), EmptyDrawable.INSTANCE
					);
			
			Button2 profile = new Button2(new TextRenderer(layout));
			profile.setListener(new OpenProjectAction(this));
			// Each row pairs a task element, given the renderer hub and a margin of 15, with its
			// button.
			menu.append2(Ui.row(new Element[]{Ui.wrap(Ui.margin(new CalculateTotalTask(this, getRenderer().getHub()), 15, 0, 2, 0)), profile}));
		}
		
		{
			// Same pattern with cells at x 150, 200 and 250; clicks go to OpenUrlAction, which
			// also receives components.
			MenuItemLayout layout = new MenuItemLayout(
					Insets.of(0, 0, 0, 0),
					Dimension.zero(),
					Indent.zero(),
					viewSpec.getButtonFont(), viewSpec.getButtonColor(), viewSpec.getButtonColor(),
					TextPlacement.TEXT_L_VIEW_L,
					0xffff0000, Padding.of(0, 0), new MarginWrapper(new ImageDrawable(icons, 150, 0, 50, 50), 0, 0, 4, 0),
					0xffff0000, Padding.of(0, 0), new MarginWrapper(new ImageDrawable(icons, 150, 0, 50, 50), 0, 0, 4, 0),
					0xffff0000, Padding.of(0, 0), new MarginWrapper(new ImageDrawable(icons, 200, 0, 50, 50), 0, 0, 4, 0),
					0xffff0000, Padding.of(0, 0), new MarginWrapper(new ImageDrawable(icons, 200, 0, 50, 50), 0, 0, 4, 0),
					0xffff0000, Padding.of(0, 1), new MarginWrapper(new ImageDrawable(icons, 250, 0, 50, 50), 0, 0, 4, 0),
					0xffff0000, Padding.of(0, 1), new MarginWrapper(new ImageDrawable(icons, 250, 0, 50, 50), 0, 0, 4, 0),
					0xffff0000, Padding.of(0, 0), EmptyDrawable.INSTANCE
					);
			
			Button2 mail = new Button2(new TextRenderer(layout));
			mail.setListener(new OpenUrlAction(this, components));
			menu.append2(Ui.row(new Element[]{Ui.wrap(Ui.margin(new CalculateExtraTask(this, getRenderer().getHub()), 15, 0, 2, 0)), mail}));
		}
		
		// admin button, only for accounts with admin access
		if (AdminAccess.hasAccess(getComponents().getConnection().getAccount())) {
			// Admin button cells sit at x 450, 500 and 550.
			MenuItemLayout layout = new MenuItemLayout(
					Insets.of(0, 0, 0, 0),
					Dimension.zero(),
					Indent.zero(),
					viewSpec.getButtonFont(), viewSpec.getButtonColor(), viewSpec.getButtonColor(),
					TextPlacement.TEXT_L_VIEW_L,
					0xffff0000, Padding.of(0, 0), new MarginWrapper(new ImageDrawable(icons, 450, 0, 50, 50), 0, 0, 4, 0),
					0xffff0000, Padding.of(0, 0), new MarginWrapper(new ImageDrawable(icons, 450, 0, 50, 50), 0, 0, 4, 0),
					0xffff0000, Padding.of(0, 0), new MarginWrapper(new ImageDrawable(icons, 500, 0, 50, 50), 0, 0, 4, 0),
					0xffff0000, Padding.of(0, 0), new MarginWrapper(new ImageDrawable(icons, 500, 0, 50, 50), 0, 0, 4, 0),
					0xffff0000, Padding.of(0, 1), new MarginWrapper(new ImageDrawable(icons, 550, 0, 50, 50), 0, 0, 4, 0),
					0xffff0000, Padding.of(0, 1), new MarginWrapper(new ImageDrawable(icons, 550, 0, 50, 50), 0, 0, 4, 0),
					0xffff0000, Padding.of(0, 0), EmptyDrawable.INSTANCE
					);
			
			Button2 admin = new Button2(new TextRenderer(layout));
			admin.setListener(new OpenDefaultAction(this));
			menu.append2(Ui.row(new Element[]{Ui.wrap(Ui.margin(new CalculateDefaultTask(this, getRenderer().getHub()), 15, 0, 2, 0)), admin}));
		}
		
		final Label chooseText = new Label(Messages.translate("YourAccountCOLChooseAnAvatarDOT[i18n]: Account: choose an avatar..."));
		chooseText.setHorizontalAlign(HorizontalAlign.CENTER);
		chooseText.setVerticalAlign(VerticalAlign.TOP);
		chooseText.setPaddingY(10);
		chooseText.setEnabled(false);
		
		{
			MenuItemLayout layout = new MenuItemLayout(
					Insets.of(0, 0, 0, 0),
					Dimension.zero(),
					Indent.zero(),
					viewSpec.getButtonFont(), viewSpec.getButtonColor(), viewSpec.getButtonColor(),
					TextPlacement.TEXT_L_VIEW_L,
					0xffff0000, Padding.of(0, 0), new MarginWrapper(new ImageDrawable(icons, 0, 0, 50, 50), 0, 0, 4, 0),
					0xffff0000, Padding.of(0, 0), new MarginWrapper(new ImageDrawable(icons, 0, 0, 50, 50), 0, 0, 4, 0),
					0xffff0000, Padding.of(0, 0), new MarginWrapper(new ImageDrawable(icons, 50, 0, 50, 50), 0, 0, 4, 0),
					0xffff0000, Padding.of(0, 0), new MarginWrapper(new ImageDrawable(icons, 50, 0, 50, 50), 0, 0, 4, 0),
					0xffff0000, Padding.of(0, 1), new MarginWrapper(new ImageDrawable(icons, 100, 0, 50, 50), 0, 0, 4, 0),
					0xffff0000, Padding.of(0, 1), new MarginWrapper(new ImageDrawable(icons, 100, 0, 50, 50), 0, 0, 4, 0),
					0xffff0000, Padding.of(0, 0), EmptyDrawable.INSTANCE
					);
			
			// The back button uses cells at x 0, 50 and 100 and receives chooseText. Only the
			// label is appended to the menu; it is tied to the button through setLabelFor.
			Button2 back = new CheckFlagTask(this, new TextRenderer(layout), chooseText);
			back.setListener(new BackAction(this));
			chooseText.setLabelFor(back);
			menu.append2(chooseText);
		}
		
		{
			Scalable image = defaultIcon.getIcon();
			// The default icon holds five equal cells. With a 500 px image cellWidth is 100, so
			// the third state gets x values 200, 222, 229 and 300, and every cell uses the
			// vertical values 0, 22, 25 and cellHeight.
			int cellWidth = image.getWidth() / 5;
			int cellHeight = image.getHeight();
			
			itemGroup = Ui.alignLayout();
			
			// The first four cells each come with a text color and padding. The fifth cell is
			// passed without them and uses the shorter NineCellLayout constructor.
			TabAreaStyle tabArea = new TabAreaStyle(
					6, 1,
					Insets.of(10, 10, 6, 0),
					Dimension.of(140, 28),
					Indent.of(3),
					((ViewSpecParser) AppContextHolder.getContext()).getButtonFont(), viewSpec.getButtonColor(),
					TextPlacement.TEXT_L_VIEW_L,
					0xb0ffffff, Padding.of(0, 0), new NineCellLayout(image, cellWidth * 0, cellWidth * 0 + 22, cellWidth * 0 + 29, cellWidth * 1, 0, 22, 25, cellHeight, true, true), 
					0xff000000, Padding.of(0, 0), new NineCellLayout(image, cellWidth * 1, cellWidth * 1 + 22, cellWidth * 1 + 29, cellWidth * 2, 0, 22, 25, cellHeight, true, true), 
					0xff000000, Padding.of(0, 2), new NineCellLayout(image, cellWidth * 2, cellWidth * 2 + 22, cellWidth * 2 + 29, cellWidth * 3, 0, 22, 25, cellHeight, true, true), 
					0xffff9000, Padding.of(0, 0), new NineCellLayout(image, cellWidth * 3, cellWidth * 3 + 22, cellWidth * 3 + 29, cellWidth * 4, 0, 22, 25, cellHeight, true, true),
					new NineCellLayout(image, cellWidth * 4, cellWidth * 4 + 22, cellWidth * 4 + 29, cellWidth * 5, 0, 22, 25, cellHeight)
			);
			avatarGrid = new AvatarGridPane(this, new ListFrame(tabArea));
			// avatarPanel wraps the grid with padding 3; rebuildItems shows it once there are two
			// or more items.
			avatarPanel = Ui.paddedLayout(avatarGrid, 3);
		}
		
		// The lobby controller is added before any other item, so it starts at index 0.
		final ChatController self = new ChatController(components.getConnection().getUserManager().getLobby());
		self.setListener(new StatusUpdater(this, context));
		items = new ArrayList(4);
		items.add(self);

		// rebuildItems needs itemGroup, avatarGrid and avatarPanel, so this call must stay after
		// they are built. items holds one entry here, so the lobby controller is shown directly,
		// without tabs.
		rebuildItems();

		// itemGroup goes in after rebuildItems has set its child; the limit of 300 matches
		// panel.setMaxWidth.
		main.append2(Ui.limited(Ui.split(".-", Ui.sized(menu, 0, 54), Ui.margin(itemGroup, 5, 1, 1, 9)), 300));
	}
	
	@Override
	public Element getKey() {
		// Returns the root panel, so callers place the whole chooser through this one element.
		return panel;
	}
	
	@Override
	public void setListener(LabelListener listener) {
		this.listener = listener;
	}
	
	@Override
	public boolean isReady() {
		return compact;
	}
	
	/**
	 * A missing screen counts as compact; otherwise compact means a width under 1200, so 1199
	 * gives true and 1200 gives false.
	 */
	private static boolean isCompactScreen() {
		Panel mainPanel = Ui.getScreen();
		return ((mainPanel == null) || (mainPanel.getWidth() < 1200));
	}
	
	/**
	 * Rebuilds the visible area from items. itemGroup and all tabs are cleared first, so each call
	 * starts from an empty view and repeated calls give the same result.
	 */
	private void rebuildItems() {
		itemGroup.setChild(null);
		avatarGrid.removeAll();
		
		// A single item is shown on its own and avatarGrid stays empty, which makes setStatus and
		// showStatus route every mode to index 0.
		if (items.size() == 1) {
			itemGroup.setChild((Element) items.get(0));
			
		} else {
			for (int i = 0; i < items.size(); i++) {
				// Tab titles come from each chat's toString. Tab order follows the order of items,
				// so tab i maps to items.get(i).
				avatarGrid.addItem((Element) items.get(i), ((ChatController) items.get(i)).getChat().toString());
			}
			
			// select the last tab
			avatarGrid.setSelectedIndex(avatarGrid.getItemCount() - 1);
			itemGroup.setChild(avatarPanel);
		}
	}
	
	/**
	 * Appends a controller for the new chat with an ItemProgressListener and rebuilds.
	 * rebuildItems selects the last tab, so the new chat becomes the selected one; going from one
	 * item to two switches from the bare controller to the tab grid.
	 */
	@Override
	public void setTargetWithInfo(ChatSession chat, MailResolver resolver) {
		ChatController item = new ChatController(chat, resolver);
		item.setListener(new ItemProgressListener(this, chat));
		items.add(item);
		rebuildItems();
	}
	
	/**
	 * Removes only the first controller whose chat is the same instance as session (== rather than
	 * equals). If none matches, nothing is rebuilt; dropping from two items to one returns to the
	 * tabless view.
	 */
	@Override
	public void setTarget(ChatSession session) {
		for (int i = 0; i < items.size(); i++) {
			if (((ChatController) items.get(i)).getChat() == session) {
				items.remove(i);
				rebuildItems();
				break;
			}
		}
	}

	/**
	 * Routes by mode.ordinal() when the grid has more tabs than that ordinal, and otherwise to
	 * items[0]. With three tabs, ordinal 2 goes to items[2]; with two tabs it falls back to
	 * items[0].
	 */
	@Override
	public void setStatus(GameMode mode, String message) {
		if (avatarGrid.getItemCount() > mode.ordinal()) {
			((ChatController) items.get(mode.ordinal())).printSystemMessage(message);
		} else {
			((ChatController) items.get(0)).printSystemMessage(message);
		}
	}

	/**
	 * Uses the same routing as setStatus, but sends the message instead of printing it as a system
	 * message.
	 */
	@Override
	public void showStatus(GameMode mode, String message) {
		if (avatarGrid.getItemCount() > mode.ordinal()) {
			((ChatController) items.get(mode.ordinal())).sendMessage(message);
		} else {
			((ChatController) items.get(0)).sendMessage(message);
		}
	}

	/**
	 * Clears the chat of every controller, whether tabbed or not; the items list itself is left
	 * unchanged.
	 */
	@Override
	public void refresh() {
		for (int i = 0; i < items.size(); i++) {
			((ChatController) items.get(i)).clearChat();
		}
	}

}
