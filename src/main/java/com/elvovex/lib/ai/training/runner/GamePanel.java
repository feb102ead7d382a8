/*
 * Abstract header bar page. createContent builds a fixed-size root with these parts, all placed at
 * pixel positions in one LayoutGroup: a title button, title and subtitle labels, an options
 * button, a center button, a time label with the nation icon, slotCount slot frames and a row of
 * notice items. Button clicks go through small action classes to the GameListener or the options
 * menu holder. After createContent, callers fill slots with addSlot and add row items with
 * addItem. They push values with update, updateTime and updateSlotTime, which flash a label for a
 * while when its value changes with animation. The protected set methods are aliases for
 * subclasses.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.format.quantity.DecimalFormatter;
import com.elvovex.lib.format.quantity.Formatter;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.display.transform.DrawableGroup;
import com.elvovex.lib.display.transform.EmptyDrawable;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.display.transform.MarginWrapper;
import com.elvovex.lib.display.transform.ThreeColumnLayout;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.StyledTextLayout;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.text.layout.MenuItemLayout;
import com.elvovex.lib.text.layout.TextRenderer;
import com.elvovex.lib.scrollbar.EmptyView;
import com.elvovex.lib.scrollbar.EmptyViewStyle;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ClickableLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.LayoutGroup;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.account.avatar.OptionsMenuHolder;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.tutor.core.ArgumentKey;
import com.elvovex.lib.tutor.core.ComponentKey;
import com.elvovex.lib.tutorial.Tutorials;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the constructor arguments; slotCount fixes the array sizes and the horizontal
 * layout, so slot indices passed later must lie in 0..slotCount-1.
 */
public abstract class GamePanel extends Page {

	// listener for the various events
	GameListener listener;
	
	// the various icons/graphics needed
	private ComponentKey titleIcon;
	/**
	 * Key that createContent wraps around the center button.
	 */
	private ComponentKey exitIcon;
	/**
	 * Key wrapped around the options button.
	 */
	private ComponentKey optionsIcon;
	/**
	 * Key wrapped around the nation icon frame.
	 */
	private ComponentKey centerIcon;
	/**
	 * Text passed to the ClickableLabel of both the time label and the nation icon.
	 */
	private String title;
	private Pict nationIcon;
	
	/**
	 * Color the time label is reset to whenever no blink is running; slot labels use their
	 * slotColors entry instead.
	 */
	private int baseColor;
	
	/**
	 * Keys passed to Tutorials.register on clicks: CloseAction passes titleButton, CenterAction
	 * passes exitButton and OptionsAction2 passes optionsButton.
	 */
	ArgumentKey titleButton;
	ArgumentKey exitButton;
	ArgumentKey optionsButton;
	
	// number of slots available
	private int slotCount;
	
	// the various colors of the slots
	private int[] slotColors;
	
	// layout
	private LayoutGroup layout;
	
	// children
	OptionsMenuHolder selectorPanel;
	private TitleBar titleBar;
	private TextLine titleLabel;
	private TextLine subtitleLabel;
	private TextLine timeLabel;
	/**
	 * Last value shown by the time label; createContent starts it at Integer.MIN_VALUE, so the
	 * first updateTime with any other value sets the text.
	 */
	private long lastTime;
	/**
	 * Screen time at which the current blink ends; -1.0 before any animated change.
	 */
	private double blinkTime;
	/**
	 * Whether the last animated change went up, which picks between the two blink colors.
	 */
	private boolean timeIncreasing;

	// slots
	private DualDrawableFrame[] slotLabels;
	/**
	 * Parallel arrays indexed by slot, each allocated with slotCount entries in createContent; a
	 * slot's value label, last value, formatter and blink state are filled only by addSlot.
	 */
	private TextLine[] slotTimeLabels;
	private long[] slotLastTimes;
	private Formatter[] slotFormats;
	private double[] slotTimes;
	private boolean[] slotFlags; // true: up, false: down

	// entry list
	private List entries;
	/**
	 * Row of notice items whose last child is a glue filler; addItem inserts before it.
	 */
	private WeightedLinearLayout entryList;

	/**
	 * Only stores arguments and allocates slotColors and the layout; every child element is built
	 * later in createContent, so methods that touch those children need that call first.
	 */
	protected GamePanel(GameListener listener, ComponentKey titleIcon, ArgumentKey titleButton, ComponentKey exitIcon, ArgumentKey exitButton, ComponentKey optionsIcon, ArgumentKey optionsButton, ComponentKey centerIcon, String title, Pict nationIcon, int baseColor, int slotCount) {
		this.listener = listener;
		this.titleIcon = titleIcon;
		this.titleButton = titleButton;
		this.exitIcon = exitIcon;
		this.exitButton = exitButton;
		this.optionsIcon = optionsIcon;
		this.optionsButton = optionsButton;
		this.centerIcon = centerIcon;
		this.title = title;
		this.nationIcon = nationIcon;
		this.baseColor = baseColor;
		this.slotCount = slotCount;
		slotColors = new int[slotCount];
		
		// set layout
		layout = new LayoutGroup(32);
	}
	
	@Override
	protected final Element createContent() {
		// calculate the width (and height)
		int slotWidth = 120;
		// At least four card widths are reserved: slotCount 2 gives 4*120+77+97 = 654 pixels,
		// slotCount 5 gives 5*120+174 = 774.
		int cards = (slotCount < 4 ? 4 : slotCount);
		int width = cards * slotWidth + 77 + 97;
		int height = 103;
		// One bar image supplies the background pieces, center button states and slot frames, each
		// cut by a pixel rectangle. The second background piece is drawn only when slotCount is
		// non-zero and is offset by (4 - slotCount)*108 + 75, e.g. 183 for three slots.
		Scalable scalable = getOwner().getImages().getBarImage();
		
		// create a root element
		IconBox root = new GameRoot(this, new EmptyView(new EmptyViewStyle(Insets.of(0, 0, 0, 0), 
				Dimension.of(width, height),
				new DrawableGroup(new MarginWrapper(new ThreeColumnLayout(scalable, 0, 100, 152, 443, 0, 91, true), 0, 0, 0, 60), 
						slotCount != 0 ? new MarginWrapper(new ThreeColumnLayout(scalable, 190, 234, 288, 357, 93, 138, true), (4 - slotCount) * 108 + 75, 86, 58, 48) : EmptyDrawable.INSTANCE))));
		
		// selector panel
		selectorPanel = new OptionsMenuHolder(SettingsHolder.getCurrent().getSettings());
		// selectorPanel is created just above; when it closes, GameCallback asks the listener to
		// refresh.
		selectorPanel.setCloseHandler(new GameCallback(this));
		// The app context is cast to ViewSpecParser for theme fonts and icon alignment; the cast
		// throws ClassCastException if the context is another type.
		ViewSpecParser theme = (ViewSpecParser)AppContextHolder.getContext();
		
		// title icon
		titleBar = new TitleBar(getOwner().getImages().getTitleImage());
		// A title bar click runs CloseAction.
		titleBar.setListener(new CloseAction(this));
		// moveChild gets only x and y here, while the placeChild calls also pass width and height.
		layout.moveChild(Tutorials.wrap(titleIcon, titleBar), 8, 9);
		
		// title label
		titleLabel = new TextLine(new LabelSkin(
				new LabelSkinData(Insets.zero(), 
						new StyledTextLayout(theme.getLargeFont(), TextStyle.emboss(false, 0xa0000000, 1)), 
						0xffffffff, 
						Alignment.POPULAR, Alignment.POPULAR)));
		// Title and subtitle share x 123 and width 300, stacked at y 16 and 34; their text comes
		// from update.
		layout.placeChild(titleLabel, 123, 16, 300, 20);

		// subtitle label
		StyledTextLayout subtitleStyle = new StyledTextLayout(theme.getNormalFont(), TextStyle.emboss(false, 0xa0000000, 1));
		subtitleLabel = new TextLine(new LabelSkin(
				new LabelSkinData(Insets.zero(), subtitleStyle, 
						0xffd0d0d0, 
						Alignment.POPULAR, Alignment.POPULAR)));
		layout.placeChild(subtitleLabel, 123, 34, 300, 20);

		// options button
		Button2 options = new SidebarLayout(getOwner().getImages().getOptionsImage());
		options.setListener(new OptionsAction2(this));
		// With width 654 the options button sits at x 654 - 97 + 21 = 578, inside the 97-pixel
		// right part of the width.
		layout.moveChild(Tutorials.wrap(optionsIcon, new ClickableLabel(options, Messages.translate("GameOptionsPanel[i18n]: Game options panel."))), width - 97 + 21, 10);

		// center button
		Button2 centerButton = new Button2(new TextRenderer(new MenuItemLayout(
				Insets.zero(), Dimension.of(47, 47), Indent.zero(),
				theme.getIconAlignment(), theme.getSmallFont(), theme.getSmallFont(), 
				TextPlacement.TEXT_C_VIEW_L, 
				0xff000000, Padding.of(0, 0), new ImageDrawable(scalable, 0, 91, 47, 47), 
				0xff000000, Padding.of(0, 0), new ImageDrawable(scalable, 0, 91, 47, 47), 
				0xff000000, Padding.of(0, 0), new ImageDrawable(scalable, 47, 91, 47, 47), 
				0xff000000, Padding.of(0, 0), new ImageDrawable(scalable, 47, 91, 47, 47), 
				0xff000000, Padding.of(0, 2), new ImageDrawable(scalable, 94, 91, 47, 47), 
				0xff000000, Padding.of(0, 2), new ImageDrawable(scalable, 94, 91, 47, 47), 
				0xff000000, Padding.of(0, 0),
				FontFactory.getDefault())));
		// The six state drawables come in pairs from 47x47 cells of the bar image at x 0, 47 and
		// 94 on y 91, and the last pair adds padding 0,2.
		centerButton.setListener(new CenterAction(this));
		// This button is wrapped with exitIcon, and its CenterAction registers exitButton.
		layout.placeChild(Tutorials.wrap(exitIcon, new ClickableLabel(centerButton, Messages.translate("CenterScreenNationSelectionETC[i18n]: Center the screen around your nation or selected unit or tile."))), 76, 11, 47, 47);
		
		// time label
		lastTime = Integer.MIN_VALUE;
		// blinkTime -1.0 means no blink yet, so for non-negative screen times updateTime falls
		// through to applying baseColor.
		blinkTime = -1.0;
		timeIncreasing = false;
		timeLabel = new TextLine(new LabelSkin(
				new LabelSkinData(Insets.zero(), 
						new StyledTextLayout(AccountScreenHolder.getInstance().getFont(), TextStyle.outline(0x80000000)), 
						0xffffffff, 
						Alignment.POPULAR_OPPOSITE, Alignment.POPULAR)));
		// x = width - 97 - 182, e.g. 375 for width 654, and 190 wide; this label alone uses
		// Alignment.POPULAR_OPPOSITE horizontally.
		layout.placeChild(new ClickableLabel(timeLabel, title), width - 97 - 182, 27, 190, 35);
		
		// nation icon
		layout.moveChild(Tutorials.wrap(centerIcon, new ClickableLabel(new DualDrawableFrame(nationIcon), title)), width - 97 - 180, 25);

		// slot entries
		slotLabels = new DualDrawableFrame[slotCount];
		// slotLabels are built for every slot here, but a slot's value label, formatter and color
		// exist only after addSlot for that index.
		slotTimeLabels = new TextLine[slotCount];
		slotLastTimes = new long[slotCount];
		slotFormats = new Formatter[slotCount];
		slotTimes = new double[slotCount];
		slotFlags = new boolean[slotCount];
		// Each frame groups a 42x42 cut of the bar image with a margin-wrapped empty drawable at
		// index 1; addSlot relies on that index to swap in the slot picture.
		for (int i = 0; i < slotCount; i++) {
			slotLabels[i] = new DualDrawableFrame(
					new DrawableGroup(
							new ImageDrawable(scalable, 376, 92, 42, 42), 
							new MarginWrapper(EmptyDrawable.INSTANCE, 5)));
		}

		// entry list
		entries = new ArrayList(32);
		// The row starts with only an expanding glue; addItem inserts before it, so items keep
		// call order ahead of the glue.
		entryList = Ui.createRow(32);
		entryList.addExpanding(Ui.createGlue());
		// For at most two slots the row starts 30 higher, at y 65, with 30 of top padding; three
		// slots move it to x 208 and narrow it to 400.
		if (slotCount <= 2) {
			layout.placeChild(Ui.padTop(entryList, 30), 97, 65, 500, 86);
		} else if (slotCount == 3) {
			layout.placeChild(entryList, 208, 95, 400, 56);			
		} else { // 4 slots or more
			layout.placeChild(entryList, 108, 95, 500, 56);
		}

		// add layout to root
		root.setChild(layout);
		
		// ready
		return root;
	}

	/**
	 * Declared final so subclasses cannot override show or hide; both only delegate to Page.
	 */
	@Override
	public final void onShow() {
		super.onShow();
	}

	@Override
	public final void onHide() {
		super.onHide();
	}
	
	/**
	 * Must follow createContent, since titleBar and both labels are created there; the title shows
	 * turn as given, while the subtitle shows the translated info.getAddress().
	 */
	public final void update(MailAddress info, String turn, Pict layer, int level) {
		titleBar.setPicture(layer, level);
		
		titleLabel.setText(turn);
		subtitleLabel.setText(Messages.translate(info.getAddress()));
	}
	
	/**
	 * Uses DecimalFormatter.UNSIGNED_0 as the slot's number format.
	 */
	public final void addSlot(int slot, ComponentKey icon, String title, Picture pict, int color) {
		addSlot(slot, icon, title, pict, color, DecimalFormatter.UNSIGNED_0);
	}
	
	/**
	 * slot must lie in 0..slotCount-1 and createContent must have run, since the frames and arrays
	 * are built there; it resets the slot's last value and blink so the next updateSlotTime sets
	 * the text.
	 */
	public final void addSlot(int slot, ComponentKey icon, String title, Picture pict, int color, Formatter format) {
		// get the theme for the right fonts to use
		ViewSpecParser theme = (ViewSpecParser)AppContextHolder.getContext();

		// set up the picture
		MarginWrapper pictureLabel = (MarginWrapper)((DrawableGroup)slotLabels[slot].getPrimaryDrawable()).get(1);
		pictureLabel.setDrawable(pict);
		
		// set up the time
		slotLastTimes[slot] = Integer.MIN_VALUE;
		slotFormats[slot] = format;
		slotTimes[slot] = -1.0;
		slotFlags[slot] = false;
		slotTimeLabels[slot] = new TextLine(new LabelSkin(
				new LabelSkinData(Insets.zero(), 
						new StyledTextLayout(theme.getLargeFont(), TextStyle.outline(0x80000000)), 
						0xffffffff, 
						Alignment.POPULAR, Alignment.POPULAR)));
		// x = (4 - slotCount)*108 + 77 + slot*120, plus 42 to clear the 42-pixel frame; e.g. 3
		// slots, slot 1: 108+77+120 = 305 for the icon and 347 for the value. With more than four
		// slots the first term is negative.
		layout.placeChild(new ClickableLabel(slotTimeLabels[slot], title), (4 - slotCount) * 108 + 77 + slot * 120 + 42, 65, 73, 25);

		// place the icon
		layout.moveChild(Tutorials.wrap(icon, new ClickableLabel(slotLabels[slot], title)), (4 - slotCount) * 108 + 77 + slot * 120, 55);
		
		// keep the color
		slotColors[slot] = color;
	}
	
	/**
	 * Does nothing before createContent. A new value resets the text, and with animate it also
	 * starts a blink lasting 1.39 of screen time and records whether the value rose. The color is
	 * set on every call, so the blink only shows while this keeps being called.
	 */
	public final void updateTime(long time, boolean animate) {
		if (timeLabel != null) {
			double now = Services.getScreen().getTime();
			if (lastTime != time) {
				if (animate) {
					// blink
					blinkTime = now + 1.39;
					// Compared with the old value, so the first animated update after the
					// Integer.MIN_VALUE start counts as a rise for any value above it.
					timeIncreasing = time > lastTime;
				}
				
				// time value / text changed
				lastTime = time;
				timeLabel.setText(DecimalFormatter.UNSIGNED_0.format(time));
			}
			
			// Flashing switches every 0.2: now 10.1 / 0.2 truncates to 50, even, giving the rise
			// or fall color, while 10.3 gives 51, odd, giving 0xffffffff. A blinkTime of exactly
			// 0.0 skips the reset to baseColor.
			if (blinkTime > now) {
				((LabelSkin)timeLabel.getCore()).setColor(
						((long)(now / 0.2)) % 2 == 0 ? (timeIncreasing ? 0xff00aeef : 0xffff6000) : 0xffffffff);
			} else if (blinkTime != 0.0) {
				((LabelSkin)timeLabel.getCore()).setColor(baseColor);
			}
		}
	}
	
	/**
	 * Same steps as updateTime for one slot, using that slot's formatter and slotColors entry; it
	 * checks only that the arrays exist, so addSlot must have run for that slot.
	 */
	public final void updateSlotTime(long time, boolean animate, int slot) {
		if (slotTimeLabels != null) {
			double now = Services.getScreen().getTime();
			if (slotLastTimes[slot] != time) {
				if (animate) {
					// blink
					slotTimes[slot] = now + 1.39;
					slotFlags[slot] = time > slotLastTimes[slot];
				}
				
				// time value / text changed
				slotLastTimes[slot] = time;
				slotTimeLabels[slot].setText(slotFormats[slot].format(time));
			}
			
			if (slotTimes[slot] > now) {
				((LabelSkin)slotTimeLabels[slot].getCore()).setColor(
						((long)(now / 0.2)) % 2 == 0 ? (slotFlags[slot] ? 0xff00aeef : 0xffff6000) : 0xffffffff);
			} else if (slotTimes[slot] != 0.0) {
				((LabelSkin)slotTimeLabels[slot].getCore()).setColor(slotColors[slot]);
			}
		}
	}

	/**
	 * GameRoot calls this on every draw with the screen's active state.
	 */
	public final void setEnabled(boolean enabled) {
		if (enabled) titleBar.setState(ButtonState.ENABLED); else titleBar.setState(ButtonState.DISABLED);
	}

	/**
	 * image selects a 40x37 cell at x = 40*image of the icon image; for example, image 3 starts at
	 * x 120. Each item is kept in entries and inserted before the trailing glue. Its
	 * SelectionListener runs activatable on a release over it, and the TurnCountView is returned
	 * as the SlotControl handle.
	 */
	public final SlotControl addItem(Activatable activatable, int image, int color, CharSequence text) {
		TurnCountView turnCount = new TurnCountView(getOwner().getImages().getToggleImage(), color, new ImageDrawable(getOwner().getImages().getIconImage(), 40 * image, 0, 40, 37));
		turnCount.setListener(new SelectionListener(this, activatable, turnCount));
		entries.add(turnCount);
		entryList.insert(entryList.getChildCount() - 1, new ClickableLabel(turnCount, text));
		return turnCount;
	}

	/**
	 * The layout is created in the constructor, so it is non-null here even before createContent.
	 */
	public final void addComponent(Element component, int x, int y, int width, int height) {
		layout.placeChild(component, x, y, width, height);
	}
	

	// the names the game's panels use

	/** Same as addSlot. */
	protected final void setSlot(int slot, ComponentKey icon, String title, Picture pict, int color) {
		addSlot(slot, icon, title, pict, color);
	}

	/** Same as addItem: a notice indicator that activates the given action. */
	protected final SlotControl addNotifier(Activatable activatable, int image, int color, CharSequence text) {
		return addItem(activatable, image, color, text);
	}

	/** Same as update: the header with the picture, name, icon and color of the shown owner. */
	protected final void setHeader(MailAddress info, String turn, Pict layer, int level) {
		update(info, turn, layer, level);
	}

	/** Same as updateTime: the total value, counted up to when animated. */
	protected final void setArmy(long value, boolean animate) {
		updateTime(value, animate);
	}

	/** Same as updateSlotTime. */
	protected final void setSlotArmy(long value, boolean animate, int slot) {
		updateSlotTime(value, animate, slot);
	}

}
