package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.animation.ease.ColorAnimation;
import com.elvovex.lib.display.transform.ThreeColumnLayout;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.core.graphics.text.TextEffect;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.core.gui.Widgets;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.core.gui.style.metric.Size;
import com.elvovex.lib.core.gui.style.skin.widget.control.LabelRenderer;
import com.elvovex.lib.core.gui.style.skin.widget.control.LabelStyle;
import com.elvovex.lib.core.gui.style.skin.widget.frame.FrameSkin;
import com.elvovex.lib.core.gui.style.skin.widget.frame.FrameStyle;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.ui.event.handler.Ticker;
import com.elvovex.lib.core.gui.widget.base.Widget;
import com.elvovex.lib.core.gui.widget.base.container.panel.EffectPanel;
import com.elvovex.lib.core.gui.widget.base.container.panel.Panel;
import com.elvovex.lib.core.gui.widget.base.control.basic.Label;
import com.elvovex.lib.core.gui.widget.base.control.frame.FrameView;

//abstract layer to support dialog style pages with standard headers
public abstract class DialogPage extends Page {

	// content

	private Label titleLabel;
	private Label subtitleLabel;

	private EffectPanel progressBar;
	
	// layouts
	
	private PanelState options;

	private Countdown timer;

	/**
	 * Created at construction, before createContent, so placeChild can run as soon as content is
	 * built.
	 */
	private Panel container = Widgets.createPanel(16);
	
	protected DialogPage() {
		// use for sub-classing
	}

	@Override
	protected final Widget createContent() {
		
		// The frame background and header are sliced from this one animation image.
		Scalable page = getOwner().getRootView().getAnimation();

		FrameView root;
		{
			Ticker timeKeeper = new FrameSkin(new FrameStyle(
					Insets.of(0, 0, 12, 0),
					Size.of(0, 0),
					new ThreeColumnLayout(page, 0, 145, 205, 
							page.getWidth(), 0, 
							page.getHeight(), true)));
			
			// The root frame passes each tick's seconds on to onScale.
			root = new TitleAwareAction(this, timeKeeper);
			
		}

		ViewSpecParser ui = (ViewSpecParser) AppContextHolder.getContext();
		
		{
			{
				int ftcolor = 0x40ffffff;
				TextStyle layout = new TextStyle(ui.getTitleFont(), TextEffect.engrave(false, ftcolor));
				// Title is drawn in opaque black with a faint light engrave.
				titleLabel = new Label(new LabelRenderer(new LabelStyle(Insets.none(), layout, 255<<24,
								Alignment.CENTRED,
								Alignment.POPULAR)));
			}
			container.placeChild(titleLabel, 129, -2, 266, 20);
		}
		
		{
			{
				int ftcolor = 0xa0000000;
				TextStyle layout = new TextStyle(ui.getTextFont(), TextEffect.emboss(false, ftcolor, 1));
				subtitleLabel = new Label(new LabelRenderer(new LabelStyle(Insets.none(), layout, 255<<24 | 0xd0d0d0,
								Alignment.POPULAR,
								Alignment.POPULAR)));
			}
			// The subtitle pulses three times when shown; setSubtitle stops the pulse.
			EffectPanel subtitlePanel = new EffectPanel(new ColorAnimation(0.5, 0xa0ffffff).reverse().repeat(3), subtitleLabel);
			progressBar = subtitlePanel;
			container.placeChild(subtitlePanel, 132, 23, 285, 70);
		}

		options = new PanelState();
		// Options and timer exist only after createContent, so show and getOptions must not run
		// before attach.
		timer = new Countdown(this);

		root.setChild(container);
		return root;
		
	}
	
	/**
	 * A timed show closes the host's pages after timeout from now; untimed shows never expire. The
	 * overlay is added to the frame only when a state is given.
	 */
	protected final void show(PanelState panelState, boolean timed, long timeout) {
		super.onShow();
		timer.start(panelState, timed, timeout);
		if (panelState != null) {
			getOwner().getFrame().addWidget((Widget) timer);
		}
	}
	
	@Override
	public final void onHide() {
		super.onHide();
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
		// Setting a subtitle stops the pulse effect.
		progressBar.stop();
	}
	
	protected final void setContent(Widget content) {
		// Each call places the widget at the same fixed bounds inside the container.
		container.placeChild(content, 150, 85, 290, 20);
	}

}
