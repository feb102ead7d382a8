/*
 * Concrete text panel: one layout holding a padded title, a box between two gaps, and an expanding
 * slot for content supplied by the caller. All views are built once in the constructor from the
 * app context's spec. setText then replaces both the title and the slot's child on every call, so
 * the panel can be refilled.
 */
package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.StyledTextLayout;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.TextUtil;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.AlignLayout;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

class TextItemPanelImpl extends TextItemPanel {

	// component
	private TextLine titleLabel;
	/**
	 * Slot holding the caller's content element, created with this host's renderer.
	 */
	private AlignLayout contentView;
	private WeightedLinearLayout layout;


	public TextItemPanelImpl() {
		// Defaults the parent resolver to Registry.DEFAULT.
		this(Registry.DEFAULT);
	}
	
	public TextItemPanelImpl(Resolver r) {
		super(r);
		
		// The app context must be a ViewSpecParser, or the cast throws ClassCastException.
		ViewSpecParser spec = (ViewSpecParser)AppContextHolder.getContext();
		
		titleLabel = new TextLine(new LabelSkin(new LabelSkinData(Insets.none(), new StyledTextLayout(spec.getDefaultFont(), TextStyle.outline(0xff000000)), 0xffffd23d, Alignment.CENTRED, Alignment.POPULAR)));
		// Reads the renderer from this host's context, so it must follow the super call.
		contentView = new AlignLayout(this.getContext().getRenderer());

		layout = Ui.createLayout(6);
		layout.append(Ui.createPadded(titleLabel));
		layout.append(Ui.createGap(5));
		layout.append(new OrientedBox(getContext().getMedia(), Orientation.HORIZONTAL));
		layout.append(Ui.createGap(5));
		// The content slot is the only child added as expanding.
		layout.addExpanding(contentView);
	}

	@Override
	public Element getKey() {
		return layout;
	}

	/**
	 * Unlike the detail panel, the title is set without a null check and never hidden; each call
	 * replaces the previous content child.
	 */
	@Override
	public void setText(String text, Element content) {
		// title
		titleLabel.setText(TextUtil.spaceBetween((CharSequence)text));
		
		// content
		contentView.setChild(content);
	}


}
