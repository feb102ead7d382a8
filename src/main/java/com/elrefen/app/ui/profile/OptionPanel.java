package com.elrefen.app.ui.profile;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.tutor.core.ComponentKey;
import com.elvovex.lib.tutorial.Tutorials;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.animation.ease.ScaleFactory;
import com.elvovex.lib.display.transform.EmptyDrawable;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.display.transform.MarginWrapper;
import com.elvovex.lib.display.transform.NineCellLayout;
import com.elvovex.lib.ui.media.align.HorizontalPlacement;
import com.elvovex.lib.ui.media.align.VerticalPlacement;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Anchor;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.SizeLimit;
import com.elvovex.lib.alert.skin.TitleBarSkin;
import com.elvovex.lib.alert.skin.TitleBarStyle;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.SelectBox;
import com.elvovex.lib.ui.select.BasePanel;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.ui.select.SingleSelectListener;

/**
 * A titled panel around a list of options. The first option added is selected.
 */
public abstract class OptionPanel extends SingleSelect {
	
	SelectBox list;

	IndexListener listener;
	
	protected MapView session;


	/**
	 * The first tutorial is placed relative to the panel size. The tutorials after it are placed
	 * in a row, 140 pixels apart.
	 */
	protected OptionPanel(MapView session, int width, int height, ComponentKey... tutorials) {
		super(new TitleBarSkin(createLayout2()));
		this.session = session;

		// The list is created before the tutorials wrap it, because each tutorial wraps the
		// element built so far.
		list = new GaugeBar(6);
		list.setListener(new ListChangeHandler(this));
		Element listPanel = list;
		// any tutorial?
		if (tutorials.length > 0) listPanel = Tutorials.wrapAt(tutorials[0], listPanel, width/2 + 14, 31 - height);
		for (int i = 1; i < tutorials.length; i++) {
			listPanel = Tutorials.wrapAt(tutorials[i], listPanel, 66 - width/2 + (i - 1)*140, -425);
		}
		setContent(Ui.createSized(listPanel, width, height));
	}
	
	private static TitleBarStyle createLayout2() {
		Scalable desktop = SoundBank.getCueSlot4();
		Scalable highlight = SoundBank.getCueSlot3();
		
		// Three equal frames, as in the icon button background.
		final int iconLength = highlight.getWidth()/3;
		final int iconHeight = highlight.getHeight();

		// create layout
		return new TitleBarStyle(
		// first some general properties
		new ScaleFactory(0.1, false, 0.8f),	// animate buttons
		new NineCellLayout(desktop,
				0, 18, 44, desktop.getWidth(),	// x cells
				0, 70, 92, desktop.getHeight(), true, true),	// y cells
				Insets.of(14, 42, 20, 17),	// title padding
				Dimension.zero(),	// preferred size
				SizeLimit.unlimited(),	// min/max size limit
				((ViewSpecParser) AppContextHolder.getContext()).getBackground(),	// media background
				((ViewSpecParser) AppContextHolder.getContext()).getTextAlignment(),	// line font
				new Anchor(HorizontalPlacement.RIGHT, VerticalPlacement.TOP, 0, 0),	// menu anchor
				// sliced backgrounds
				new MarginWrapper(new ImageDrawable(highlight, iconLength * 0, 0, iconLength, iconHeight), 20, 11, 6, 20),	// up background
				new MarginWrapper(new ImageDrawable(highlight, iconLength * 1, 0, iconLength, iconHeight), 20, 11, 6, 20),	// over background
				new MarginWrapper(new ImageDrawable(highlight, iconLength * 2, 0, iconLength, iconHeight), 20, 11, 6, 20),	// down background
				EmptyDrawable.INSTANCE,	// focus background
				new Anchor(HorizontalPlacement.LEFT, VerticalPlacement.TOP, 25, 10),	// label placement
				new Anchor(HorizontalPlacement.LEFT, VerticalPlacement.TOP, 50, 10),	// shortcut placement
				SoundBank.getTrackSlot1(),	// label style
				0xff000000,	// shortcut style
				new Anchor(),	// label top-level position
				EmptyDrawable.INSTANCE,	// background top-level drawable
				EmptyDrawable.INSTANCE,	// frame top-level drawable
				EmptyDrawable.INSTANCE,	// icon top-level drawable
				EmptyDrawable.INSTANCE,	// check top-level drawable
				EmptyDrawable.INSTANCE
		);
		
	}
	
	@Override
	public void refresh() {
		super.refresh();
		
	}

	/**
	 * Selects the option at the given index.
	 */
	protected void setSelectedIndex(int index) {
		list.setSelectedIndex(index);
	}
	
	/**
	 * Notifies the listener of the current selection, if there is one.
	 */
	protected void notifyListener() {
		// A negative index means no selection, and then the listener is not called.
		int index = list.getSelectedIndex();
		if (index >= 0 && listener != null) {
			listener.onIndexChanged(index);
		}
		
	}
	
	/**
	 * Set the selection listener that is notified whenever the user selects from list.
	 */
	protected void setListener(IndexListener listener) {
		this.listener = listener;
		// The new listener hears the current selection straight away.
		notifyListener();
	}
	
	/**
	 * Add one item.
	 */
	protected void addOption(String label, Element content) {
		list.addItem(Ui.createMargin(content, 0, 0, 4, 0), label);
		// The first option added becomes selected. Later additions keep the current selection.
		if (list.getItemCount() == 1) list.setSelectedIndex(0);
	}
	
	/**
	 * Add one item.
	 */
	protected void addOptionPair(String label, Element profile1, Element profile2) {
		// The two profiles are framed and placed side by side with a two-pixel gap.
		list.addItem(
				Ui.createMargin(
						Ui.createSeparated("-.-", new Element[] { new Frame(profile1), Ui.createGap(2), new Frame(profile2)}),
						0, 0, 1, 0), label);
		if (list.getItemCount() == 1) list.setSelectedIndex(0);
	}

	/** Opens the given dialog over this one. */
	public void showDialog(BasePanel dialog) {
		Ui.getScreen().showPanel(dialog);
	}

	/** Same as showDialog. */
	public void showPanel(BasePanel dialog) {
		showDialog(dialog);
	}

	/** The panel's action goes to the callback. */
	protected void setCallback(SingleSelectListener callback) {
		setAction(callback);
	}

	/** The tab changes go to the callback. */
	protected void setCallback(IndexListener callback) {
		setListener(callback);
	}

}
