/*
 * Skin for a DropDown that takes its transition, panel picture, padding, size limits and extra
 * picture from a PanelStyle. It paints that extra picture across the whole model unless another
 * Widget frame follows the model in its panel tree. getHandle returns a new TitleBarPanelHandle on
 * each call. setContent or setModel must run before paint.
 */
package com.elvovex.lib.alert.skin;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.animation.ease.Animation;
import com.elvovex.lib.animation.ease.AnimationFactory;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.gui.component.Window;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.SizeLimit;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.form.control.ControlHandle;
import com.elvovex.lib.ui.form.control.HeaderHolder;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.select.BasePanel;
import com.elvovex.lib.ui.select.DropDown;
import com.elvovex.lib.ui.select.Widget;

/**
 * @see PanelStyle
 */
public class SimpleTitleBar implements HeaderHolder {
	
	public static final TextMetrics KEY = new TextMetrics();

	DropDown model;
	
	private AnimationFactory transition;
	// panel
	Picture panel;
	Insets panelPadding;
	Dimension panelMinimum;
	SizeLimit panelMaximum;
	
	private Picture background;
	
	@Override
	public void setContent(Surface content) {
		setModel((DropDown) content);
	}

	public SimpleTitleBar(ViewSpecParser parser) {
		this((PanelStyle) parser.get(KEY));
	}
	
	public SimpleTitleBar(PanelStyle style) {
		// panel
		this.transition = style.transition;
		this.panel = style.panel;
		this.panelPadding = style.padding;
		this.panelMinimum = style.minimum;
		this.panelMaximum = style.maximum;
		
		// back
		this.background = style.extra;
	}
	
	public void setModel(DropDown model) {
		this.model = model;
	}
	
	@Override
	public Animation getBounds() {
		// Each call builds a fresh Animation from the style's factory.
		return transition.create();
	}
	
	@Override
	public ControlHandle getHandle() {
		return new TitleBarPanelHandle(this);
	}
	
	/**
	 * Depth-first walk over Widget frames only. It returns TRUE once a Widget is met after the
	 * model, null if the model was met and nothing followed, and FALSE if the model was never met.
	 * Frames A, model, B give TRUE; frames A, model give null.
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
				// A null from the subtree means the model was inside it, so later siblings count
				// as following it.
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
	 * Comparing against Boolean.TRUE means both FALSE and null lead to the background being
	 * painted.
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
