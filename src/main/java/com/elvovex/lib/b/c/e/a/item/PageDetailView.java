/*
 * Builds a page detail view as a three-row PageFrame: a top band holding only a spacer, an
 * expanding middle row holding the content element, and a bottom row with a close button.
 * setContent puts the element into the middle row. It also stores a picture that PageFrame paints
 * over its frame. A click on close goes through ToolbarClickListener to the PageListener given by
 * setListener, so setListener has to run before the first click.
 */
package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.font.shape.Glyph;
import com.elvovex.lib.font.shape.Mesh;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.display.transform.ImageView;
import com.elvovex.lib.core.ui.GradientBox;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.layout.MenuItemLayout;
import com.elvovex.lib.text.layout.TextRenderer;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.view.layout.AlignLayout;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class PageDetailView extends AbstractPageView {
	
	/**
	 * Read by ToolbarClickListener on each close click; null until setListener is called.
	 */
	PageListener listener;
	
	private WeightedLinearLayout toolbar;
	private AlignLayout pageIndicator;
	/**
	 * Painted by PageFrame after its frame and outlines; while it is null, no picture is drawn.
	 */
	Picture pageContent;
	
	public PageDetailView() {
		this(Registry.DEFAULT);
	}

	public PageDetailView(Resolver resolver) {
		super(resolver);
		
		// The app context is cast to ViewSpecParser to supply the button font and colour used
		// below.
		ViewSpecParser spec = (ViewSpecParser)AppContextHolder.getContext();
		
		// Capacity 3 matches the three rows appended at the end of this constructor.
		toolbar = new PageFrame(this, 3);
		
		// page content
		pageIndicator = new AlignLayout(getResolver().getRenderer());
		
		// close button
    	Mesh csq = Glyph.forChar('\u00d7', 0, 0, 46, 46).copyMesh();
    	// The same mesh csq is passed into several ImageViews that differ in colour or margin, one
    	// for each slot the layout takes.
    	Button2 closeButton = new Button2(new TextRenderer(new MenuItemLayout(Insets.none(), Dimension.of(48,48), Indent.zero(), spec.getButtonFont(), spec.getButtonColor(), spec.getButtonColor(), TextPlacement.TEXT_C_VIEW_L, 0, Padding.zero(), FontFactory.createMargin(new ImageView(csq, 0xFF282828), 1), 0, Padding.zero(), FontFactory.createMargin(new ImageView(csq, 0xFF282828), 1), 0, Padding.zero(), new ImageView(csq, 0xFFD0D0D0), 0, Padding.zero(), new ImageView(csq, 0xFFD0D0D0), 0, Padding.zero(), new ImageView(csq, 0xFFffffff), 0, Padding.zero(), new ImageView(csq, 0xFFffffff), 0, Padding.zero(), new ImageView(csq, 0xFF000000))));
        closeButton.setClickListener(new ToolbarClickListener(this));
    	
		// The top band holds only a spacer of 58; PageFrame draws the picture with its bottom edge
		// at y = 18, which is inside this band.
		toolbar.append2(new GradientBox(Orientation.VERTICAL, 0xFF000000, 0xF0101010, Ui.layout("-", new Element[]{Ui.space(58)})));
		// Only the middle row is added with addExpanding; it wraps the content holder in padding
		// and a gradient.
		toolbar.addExpanding(Ui.gradient(Orientation.VERTICAL, 0xE0000000, 0xE0101010, Ui.padded(pageIndicator, 20, 20, 30, 15)));
		toolbar.append2(new GradientBox(Orientation.VERTICAL, 0xFF000000, 0xF0101010, Ui.createSpannedRow(".-", Ui.createPaddedLayout(closeButton, 5), Ui.createSpacer(0))));

	}

	@Override
	public void setListener(PageListener listener) {
		this.listener = listener;
	}

	@Override
	public Element getKey() {
		return toolbar;
	}
		
	/**
	 * Replaces the shown element and the picture together; passing a null picture stops PageFrame
	 * from drawing one.
	 */
	@Override
	public void setContent(Element content, Picture picture) {
		pageIndicator.setChild(content);
		pageContent = picture;
	}
	
}
