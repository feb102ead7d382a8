/*
 * Provides a skinned panel whose content is a tab bar, with a refresh button before it and
 * optional tutorial hints wrapped around it. Subclasses add tabs with addTab or addSplitTab and
 * then install a TabListener. Selection changes reach that listener through fireSelection, which
 * setTabListener and setActive(true) call, and from TabSelectionHandler. The refresh button
 * reaches it through TabPanelAction. draw paints a nine-cell skin background across the whole
 * panel before the children.
 */
package com.elrefen.app.diplomacy2;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.gui.component.Element;

/**
 * A tabbed view panel.
 *
 */
public abstract class TabPanel extends com.elvovex.lib.gui.scroll.SkinBox {

	protected TabPanel(com.elrefen.app.ai.MapView screen, com.elvovex.lib.game.tutor.hint.HintTarget... tutorials) {
		super(new com.elvovex.lib.scrollbar.ViewPanel(createBarStyle()));
		this.screen = screen;
		
		// load skin
		com.elvovex.lib.boot.graphics.Scalable skin = com.elrefen.app.sound.SoundBank.getCueSlot4();
		// Built once from the skin and reused by every draw call.
		this.panelLayout = new com.elvovex.lib.display.transform.NineCellLayout(skin, 0, 18, 44, skin.getWidth(), 
			0, 70, 92, skin.getHeight(), true, true);		
		
		// create the menu bar
		com.elvovex.lib.view.layout.StackLayout layout = new com.elvovex.lib.view.layout.StackLayout();
	
		// create tab bar
		{
			// button that requests a refresh
			com.elvovex.lib.text.editor.field.Button2 button = new com.elvovex.lib.text.editor.field.Button2(new com.elvovex.lib.text.layout.TextRenderer(createTabStyle()));
			// TabPanelAction calls tabListener.onRefresh() with no null check, so a click expects
			// setTabListener to have run first.
			TabPanelAction buttonAction = new TabPanelAction(this);
			button.setListener(buttonAction);
			layout.append2(com.elvovex.lib.ui.Ui.wrapButton(button));
			// create a select box for the tabs
			this.tabBar = new com.elrefen.app.ui.profile.GaugeBar(6);
			// Selection changes made on the bar go through this handler to the listener.
			TabSelectionHandler handler = new TabSelectionHandler(this);
			tabBar.setListener(handler);
			layout.append2(com.elvovex.lib.ui.Ui.padded(com.elvovex.lib.ui.Ui.sized(tabBar, 751, 456), 14, 42, 20, 17));
		}
		
		Element child = layout;
		// The first hint target wraps the bare layout; each later target wraps the wrapper before
		// it.
		if (tutorials.length > 0) {
			child = com.elvovex.lib.tutorial.Tutorials.wrapAt(tutorials[0], child, 375, -445);
		}
		for (int i = 1; i < tutorials.length; i++) {
			// The x offset is (i - 1) * 140 - 309: -309 for i = 1 and -169 for i = 2, so
			// consecutive hints sit 140 apart at the same y.
			child = com.elvovex.lib.tutorial.Tutorials.wrapAt(tutorials[i], child, (i - 1) * 140 + 165 - 474, -425);
		}
		
		// set child as the view
		this.setChild(child);
	}
	
	/**
	 * Zero insets, zero size and an empty drawable, so the outer view panel adds no spacing or
	 * drawing of its own.
	 */
	private static com.elvovex.lib.scrollbar.ViewPanelStyle createBarStyle() {
		return new com.elvovex.lib.scrollbar.ViewPanelStyle(com.elvovex.lib.panel.layout.Insets.of(0, 0, 0, 0), 
				com.elvovex.lib.panel.layout.Dimension.of(0, 0), com.elvovex.lib.display.transform.EmptyDrawable.INSTANCE);
	}
	
	private static com.elvovex.lib.text.layout.MenuItemLayout createTabStyle() {
		int black = 0xFF000000;
				
		// load skin
		com.elvovex.lib.boot.graphics.Scalable skin = com.elrefen.app.sound.SoundBank.getCueSlot3();
		// The skin strip is cut into three equal faces; for a 300-pixel-wide skin faceW is 100 and
		// the faces start at x = 0, 100 and 200. Integer division drops any leftover pixels, and
		// each face fills two consecutive drawable slots below.
		int faceW = skin.getWidth() / 3;
		int faceH = skin.getHeight();
		
		return new com.elvovex.lib.text.layout.MenuItemLayout(com.elvovex.lib.panel.layout.Insets.of(0, 0, 0, 0), 
				com.elvovex.lib.panel.layout.Dimension.of(0, 0), com.elvovex.lib.panel.layout.Indent.of(3),
				((com.elvovex.lib.skin.ViewSpecParser)com.elvovex.lib.demo.AppContextHolder.getContext()).getItemFont(), 
				null, null, 
				com.elvovex.lib.panel.layout.TextPlacement.TEXT_L_VIEW_L, black, com.elvovex.lib.panel.layout.Padding.of(0, 0),
				new com.elvovex.lib.display.transform.MarginWrapper(new com.elvovex.lib.display.transform.ImageDrawable(skin, faceW * 0, 0, faceW, faceH),
				20, 10, 7, 20), black, com.elvovex.lib.panel.layout.Padding.of(0, 0), 
				new com.elvovex.lib.display.transform.MarginWrapper(new com.elvovex.lib.display.transform.ImageDrawable(skin, faceW * 0, 0, faceW, faceH),
				20, 10, 7, 20), black, com.elvovex.lib.panel.layout.Padding.of(0, 0), 
				new com.elvovex.lib.display.transform.MarginWrapper(new com.elvovex.lib.display.transform.ImageDrawable(skin, faceW * 1, 0, faceW, faceH),
				20, 10, 7, 20), black, com.elvovex.lib.panel.layout.Padding.of(0, 0), 
				new com.elvovex.lib.display.transform.MarginWrapper(new com.elvovex.lib.display.transform.ImageDrawable(skin, faceW * 1, 0, faceW, faceH),
				20, 10, 7, 20), black, com.elvovex.lib.panel.layout.Padding.of(0, 2), 
				new com.elvovex.lib.display.transform.MarginWrapper(new com.elvovex.lib.display.transform.ImageDrawable(skin, faceW * 2, 0, faceW, faceH),
				20, 10, 7, 20), black, com.elvovex.lib.panel.layout.Padding.of(0, 2), 
				new com.elvovex.lib.display.transform.MarginWrapper(new com.elvovex.lib.display.transform.ImageDrawable(skin, faceW * 2, 0, faceW, faceH),
				20, 10, 7, 20), 0, null, null);
	}
	
	/* data members */
	protected com.elrefen.app.ai.MapView screen;
	/**
	 * Null until setTabListener runs; TabPanelAction and TabSelectionHandler read this
	 * package-private field directly.
	 */
	TabListener tabListener;
	private com.elvovex.lib.font2.TextSurface panelLayout;
	/**
	 * Package-private so TabSelectionHandler can read the selected index.
	 */
	com.elrefen.app.ui.profile.GaugeBar tabBar;

	/* methods */
	
	@Override
	public final void setActive(boolean active) {
		// Reactivation re-reports the current tab so the listener can restore its view, for
		// example by pointing the map renderer at the right frame again.
		super.setActive(active);
		if (active) {
			fireSelection();
		}
	}

	protected void setSelectedIndex(int index) {
		tabBar.setSelectedIndex(index);
	}
	
	protected void fireSelection() {
		// A negative index means no tab is selected; in that case, or with no listener set,
		// nothing is reported.
		int selectedIndex = tabBar.getSelectedIndex();
		if (selectedIndex >= 0){
			if (tabListener != null) {
				tabListener.onTabSelected(selectedIndex);
			}
		}
	}

	protected void setTabListener(TabListener tabListener) {
		this.tabListener = tabListener;
		// Reports the current tab at once so a new listener starts in step with the bar.
		fireSelection();
	}

	protected void addTab(String title, Element content) {
		tabBar.addItem(com.elvovex.lib.ui.Ui.padded(content, 0, 0, 4, 0), title);
		// The first tab added becomes selected so fireSelection has an index to report; later tabs
		// leave the selection unchanged.
		if (tabBar.getItemCount() == 1) {
			tabBar.setSelectedIndex(0);
		}
	}
	
	protected void addSplitTab(String title, Element left, Element right) {
		// Each side sits in its own Frame, with a gap of 2 between them.
		Element content = com.elvovex.lib.ui.Ui.separated("-.-", 
				new Element[] {
				new com.elrefen.app.ui.profile.Frame(left), 
				com.elvovex.lib.ui.Ui.gap(2), 
				new com.elrefen.app.ui.profile.Frame(right)});
		// Padded with 1 where addTab uses 4 in the same argument position.
		tabBar.addItem(com.elvovex.lib.ui.Ui.padded(content, 0, 0, 1, 0), title);
		if (tabBar.getItemCount() == 1) {
			tabBar.setSelectedIndex(0);
		}
	}
	
	protected void setItemTitle(int index, String title) {
		tabBar.setItemText(index, title);
	}
	
	@Override
	public void draw(TimedMedia g) {
		// draw our background
		int width = getWidth();
		int height = getHeight();
		// The background must be drawn before super.draw so the children paint over it.
		panelLayout.drawScaled(g, 0, 0, width, height);
		
		// draw content
		super.draw(g);
	}
	
	/**
	 * A tab with a single part, as addTab.
	 */
	protected void addSplitTab(String title, Element content) {
		// Gets the padding and first-tab selection of addTab, not the two-frame layout of the
		// three-argument overload.
		addTab(title, content);
	}

	/**
	 * Opens the given page over the screen.
	 */
	public void showPage(com.elvovex.lib.ui.select.BasePanel page) {
		// Adds the page as a frame on the UI's current screen, not inside this panel.
		com.elvovex.lib.ui.Ui.getScreen().addFrame(page);
	}

}
