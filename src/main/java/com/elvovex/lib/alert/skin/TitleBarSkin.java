/*
 * Holds the look of a SingleSelect title bar, copied from a TitleBarStyle. It hands out three
 * helpers that read its package-private fields through their owner reference: PanelPainter for the
 * content, ContentLayout for the footer and CenteredChild for the handle. Each getter call creates
 * a new helper, so helpers share only this skin's fields and model. paint() draws the background
 * over the model unless another Widget frame follows the model in the panel tree. setModel must
 * run before paint and before ContentLayout paints.
 */
package com.elvovex.lib.alert.skin;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.animation.ease.Animation;
import com.elvovex.lib.animation.ease.AnimationFactory;
import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.gui.component.Window;
import com.elvovex.lib.panel.layout.Anchor;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.SizeLimit;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.form.control.ControlHandle;
import com.elvovex.lib.ui.form.control.PainterHandle;
import com.elvovex.lib.ui.form.control.RendererHandle;
import com.elvovex.lib.ui.form.control.ToolbarContainer;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.select.BasePanel;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.ui.select.Widget;

/**
 * @see TitleBarStyle
 */
public class TitleBarSkin implements ToolbarContainer {

	public static final TextMetrics KEY = new TextMetrics();

	SingleSelect model;

	// buttons
	Picture[] buttons = new Picture[4];

	// icons
	Picture[] icons = new Picture[5];
	
	private AnimationFactory transition;
	// panel
	Picture panel;
	Insets panelPadding;
	Dimension panelMinimum;
	SizeLimit panelMaximum;
	
	private Picture background;
	/**
	 * Played by PanelPainter.refresh.
	 */
	Sound2 font;
	Anchor buttonPlacing;
	Anchor titlePlacing;
	Anchor titlePlacingWithIcon;
	TextLayout titleText;
	int titleColor;
	Anchor iconPlacing;
	
	@Override
	public void setContent(Surface content) {
		setModel((SingleSelect) content);
	}

	public TitleBarSkin(TitleBarStyle style) {
		// panel
		transition = style.transition;
		panel = style.panel;
		panelPadding = style.panelPadding;
		panelMinimum = style.panelMinimum;
		panelMaximum = style.panelMaximum;
		
		// back
		this.background = style.background;
		this.font = style.font;

		// buttons
		this.buttonPlacing = style.buttonPlacing;
		// PanelPainter indexes these by the button state ordinal while enabled and uses index 3
		// whenever disabled.
		this.buttons[0] = style.buttonFirst;
		this.buttons[1] = style.buttonSecond;
		this.buttons[2] = style.buttonThird;
		this.buttons[3] = style.buttonFourth;

		// title
		this.titlePlacing = style.titlePlacing;
		this.titlePlacingWithIcon = style.titlePlacingWithIcon;
		this.titleText = style.titleText;
		this.titleColor = style.titleColor;
		
		// icon
		this.iconPlacing = style.iconPlacing;
		// ContentLayout.paint indexes these by MessageType ordinal.
		this.icons[0] = style.iconFirst;
		this.icons[1] = style.iconSecond;
		this.icons[2] = style.iconThird;
		this.icons[3] = style.iconFourth;
		this.icons[4] = style.iconFifth;
	}
	
	public TitleBarSkin(ViewSpecParser parser) {
		// Looks up the style under KEY, the same key TitleBarStyle.getRoot returns. The cast
		// throws ClassCastException if the stored object is not a TitleBarStyle.
		this((TitleBarStyle) parser.get(KEY));
	}
	
	public void setModel(SingleSelect model) {
		this.model = model;
	}
	
	@Override
	public Animation getBounds() {
		return transition.create();
	}
	
	@Override
	public RendererHandle getContent() {
		return new PanelPainter(this);
	}
	
	@Override
	public PainterHandle getFooter() {
		return new ContentLayout(this);
	}
	
	@Override
	public ControlHandle getHandle() {
		return new CenteredChild(this);
	}
	
	/**
	 * Returns TRUE if a Widget frame comes after the model in a depth-first walk that skips
	 * non-Widget frames and their subtrees. It returns null if the model is the last such Widget
	 * and FALSE if the model is absent. With frames A, model, B, the walk reaches B while active
	 * and returns TRUE.
	 */
	private Boolean findActive(Window parent, boolean active) {
		// look through child panels
		for (int i = 0; i < parent.getFrameCount(); i++) {
			BasePanel panel = parent.getFrame(i);
			if (panel instanceof Widget) {
				// check current panel
				if (panel == this.model) {
					// found ourselves!
					active = true;
				} else if (active) {
					// we are active since last panel!
					return Boolean.TRUE;
				}
				// recursively check child panels
				Boolean found = this.findActive(panel, active);
				if (found == null) {
					// found ourselves in the subtree!
					active = true;
				} else if (found) {
					// found active in subtree, so we are covered!
					return Boolean.TRUE;
				}
			}
		}
		
		// not found ourselves?
		return ((active == false) ? Boolean.FALSE : null);
	}
	
	/**
	 * The background is painted when the model is the last Widget or is not found at all.
	 */
	@Override
	public void paint(TimedMedia media) {
		// paint background unless directly (active) focused
		if (this.findActive(this.model.getPanel(), false) != Boolean.TRUE) {
			// paint background unless directly (active) focused
			int width = model.getWidth();
			int height = model.getHeight();
			double t = media.getSeconds();
			background.drawScaledRotated(media, 0, 0, width, height, t);
		}
	}

}
