/*
 * Builds the standard dialog frame that subclasses fill with a title, a subtitle and content.
 * createContent makes a root TitleAwareAction around a three-column ViewPanel, which sends each
 * frame's timing to onScale. It places a title and an animated subtitle in a LayoutGroup, and
 * creates the PanelState and the Countdown. Every accessor relies on fields set by createContent,
 * so Page.attach must run first. show then swaps the content in and starts the countdown, and
 * onHide stops it.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.animation.ease.ColorAnimation;
import com.elvovex.lib.display.transform.ThreeColumnLayout;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.StyledTextLayout;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.scrollbar.ViewPanel;
import com.elvovex.lib.scrollbar.ViewPanelStyle;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.ui.event.handler.Ticker;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.StrategyLayout;
import com.elvovex.lib.view.layout.LayoutGroup;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.SkinBox;

//abstract layer to support dialog style pages with standard headers
public abstract class DialogPage extends Page {

	// content

	private TextLine titleLabel;
	private TextLine subtitleLabel;

	/**
	 * Holds the StrategyLayout that wraps the subtitle, so setSubtitle can stop its colour
	 * animation.
	 */
	private StrategyLayout progressBar;
	
	// layouts
	
	private PanelState options;

	/**
	 * Created in createContent with this page, from which it reaches the root view's images. It is
	 * added to the frame by show.
	 */
	private Countdown timer;

	private LayoutGroup container = Ui.newLayoutGroup(16);
	
	protected DialogPage() {
		// use for sub-classing
	}

	@Override
	protected final Element createContent() {
		
		// The root view's animation image supplies the ThreeColumnLayout's source and its full
		// width and height.
		Scalable page = getOwner().getRootView().getAnimation();

		SkinBox root;
		{
			Ticker timeKeeper = new ViewPanel(new ViewPanelStyle(
					Insets.of(0, 0, 12, 0),
					Dimension.of(0, 0),
					new ThreeColumnLayout(page, 0, 145, 205, 
							page.getWidth(), 0, 
							page.getHeight(), true)));
			
			// Wrapping the panel in TitleAwareAction makes every draw of the root call this page's
			// onScale.
			root = new TitleAwareAction(this, timeKeeper);
			
		}

		ViewSpecParser ui = (ViewSpecParser) AppContextHolder.getContext();
		
		{
			{
				int ftcolor = 0x40ffffff;
				StyledTextLayout layout = new StyledTextLayout(ui.getTitleFont(), TextStyle.engrave(false, ftcolor));
				titleLabel = new TextLine(new LabelSkin(new LabelSkinData(Insets.none(), layout, 255<<24,
								Alignment.CENTRED,
								Alignment.POPULAR)));
			}
			container.placeChild(titleLabel, 129, -2, 266, 20);
		}
		
		{
			{
				int ftcolor = 0xa0000000;
				StyledTextLayout layout = new StyledTextLayout(ui.getTextFont(), TextStyle.emboss(false, ftcolor, 1));
				subtitleLabel = new TextLine(new LabelSkin(new LabelSkinData(Insets.none(), layout, 255<<24 | 0xd0d0d0,
								Alignment.POPULAR,
								Alignment.POPULAR)));
			}
			// The 0.5 and 0xa0ffffff colour animation is reversed and repeated 3 times on the
			// subtitle label.
			StrategyLayout subtitlePanel = new StrategyLayout(new ColorAnimation(0.5, 0xa0ffffff).reverse().repeat(3), subtitleLabel);
			progressBar = subtitlePanel;
			container.placeChild(subtitlePanel, 132, 23, 285, 70);
		}

		// One PanelState is made per createContent. Subclasses fill it through
		// getOptions().configure and pass it to show.
		options = new PanelState();
		timer = new Countdown(this);

		root.setChild(container);
		return root;
		
	}
	
	/**
	 * super.onShow swaps this page's content into the SwitchPanel before the countdown starts. The
	 * timer is added to the frame only for a non-null state, so with null it stays out of the
	 * frame.
	 */
	protected final void show(PanelState panelState, boolean timed, long timeout) {
		super.onShow();
		timer.start(panelState, timed, timeout);
		if (panelState != null) {
			getOwner().getFrame().add(timer);
		}
	}
	
	@Override
	public final void onHide() {
		super.onHide();
		// Runs after the pages are reset. stop clears the state and disarms the deadline so no
		// later expiry resets pages again.
		timer.stop();
	}
	
	protected final PanelState getOptions() {
		return options;
	}
	
	protected final void setTitle(CharSequence title) {
		titleLabel.setText(title);
	}
	
	protected final void setSubtitle(CharSequence subtitle) {
		subtitleLabel.setText(subtitle);
		// Setting a subtitle stops the colour animation wrapped around it.
		progressBar.stop();
	}
	
	protected final void setContent(Element content) {
		container.placeChild(content, 150, 85, 290, 20);
	}

}
