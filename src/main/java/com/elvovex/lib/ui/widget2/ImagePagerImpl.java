/*
 * Builds the default pager view inside a size-limited popup panel. It stacks an image area with a
 * Save As context menu, a fixed-size placeholder for when there are no images, and a row of
 * previous and next buttons. The fields images, index, imageView and the two buttons are
 * package-visible because NextAction, PreviousAction, SaveAsAction and ImageReloadListener read
 * and change them directly. setImages restarts paging, and the buttons move index one step at a
 * time.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.font.shape.Glyph;
import com.elvovex.lib.font.shape.Mesh;
import com.elvovex.lib.display.transform.EmptyDrawable;
import com.elvovex.lib.display.transform.ImageView;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.SkinBox;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.select.Menu;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.text.layout.MenuItemLayout;
import com.elvovex.lib.text.layout.TextRenderer;
import com.elvovex.lib.scrollbar.ViewPanel;
import com.elvovex.lib.scrollbar.ViewPanelStyle;

public class ImagePagerImpl extends ImagePagerBase {

	/**
	 * Array passed to setImages, held as given; it may be null or empty.
	 */
	Pict[] images;
	/**
	 * Position of the shown picture in images; setImages resets it to 0 and the button actions
	 * move it.
	 */
	int index;
	/**
	 * ImageReloadListener reads this flag when the popup panel reports an update.
	 */
	boolean autoReload = false;
	
	DualDrawableFrame imageView;
	private Element emptyView;
	Button2 prevButton;
	Button2 nextButton;
	/**
	 * Row holding both navigation buttons; setImages shows it only for two or more images.
	 */
	private WeightedLinearLayout counterLabel;
	
	private SingleSelect popupPanel;
	
	public ImagePagerImpl() {
		this(Registry.DEFAULT);
	}
	
	public ImagePagerImpl(Resolver registry) {
		super(registry);
		ViewSpecParser spec = (ViewSpecParser) getBase();

		Menu menu = new Menu();
		menu.addItem(Messages.translate("SaveAs[i18n]: Save As")+"...");
		// The menu has a single entry at index 0, the only index SaveAsAction acts on.
		menu.setListener(new SaveAsAction(this));
		
		// first some images
		imageView = new PagerMenu(this, menu);
		// Fixed 300 by 200 placeholder with a text display, shown instead of the image when there
		// is nothing to page.
		emptyView = Ui.createFixedSize(new TextDisplay((TextComponent) resolve(TextComponent.type)), 300, 200);
		
		// buttons
		Mesh leftMesh = Glyph.forChar('<', 0, 0, 80, 80).copyMesh();
		// Both buttons are 80 by 80 and draw one glyph mesh in per-state colors; they differ only
		// in glyph character and listener.
		prevButton = new Button2(new TextRenderer(new MenuItemLayout(Insets.zero(), Dimension.of(80, 80), Indent.zero(), spec.getIconAlignment(), spec.getNormalFont(), spec.getNormalFont(), TextPlacement.TEXT_C_VIEW_L, 0, Padding.zero(), new ImageView(leftMesh, 0xFF181818), 0, Padding.zero(), new ImageView(leftMesh, 0xFF181818),
				0, Padding.zero(), new ImageView(leftMesh, 0xFFF0F0F0), 0, Padding.zero(), new ImageView(leftMesh, 0xFFF0F0F0), 0, Padding.zero(), new ImageView(leftMesh, 0xFFFFFFFF), 0, Padding.zero(), new ImageView(leftMesh, 0xFFFFFFFF),
				0, Padding.zero(), new ImageView(leftMesh, 0xFF000000))));
		prevButton.setListener(new PreviousAction(this));
		Mesh rightMesh = Glyph.forChar('>', 0, 0, 80, 80).copyMesh();
		nextButton = new Button2(new TextRenderer(new MenuItemLayout(Insets.zero(), Dimension.of(80, 80), Indent.zero(), spec.getIconAlignment(), spec.getNormalFont(), spec.getNormalFont(), TextPlacement.TEXT_C_VIEW_L, 0, Padding.zero(), new ImageView(rightMesh, 0xFF181818), 0, Padding.zero(), new ImageView(rightMesh, 0xFF181818),
				 0, Padding.zero(), new ImageView(rightMesh, 0xFFF0F0F0), 0, Padding.zero(), new ImageView(rightMesh, 0xFFF0F0F0), 0, Padding.zero(), new ImageView(rightMesh, 0xFFFFFFFF), 0, Padding.zero(), new ImageView(rightMesh, 0xFFFFFFFF),
				0, Padding.zero(), new ImageView(rightMesh, 0xFF000000))));
		nextButton.setListener(new NextAction(this));
		counterLabel = Ui.weighted(".-.", Ui.insetLeft(prevButton, 5), Ui.spacer(), Ui.insetRight(nextButton, 5));
		
		// arrange
		SkinBox popupBox = new SkinBox(new ViewPanel(new ViewPanelStyle(Insets.zero(), Dimension.zero(), EmptyDrawable.INSTANCE)));
		// The content is capped at the display size minus 100 each way; a 1280 by 800 display
		// gives a 1180 by 700 limit.
		popupBox.setChild(Ui.createSizeLimited(Ui.createPaddedLayout(Ui.createStack(imageView, emptyView, Ui.createAligned(counterLabel)), 1), Services.getSettings().getDisplay().getWidth() - 100, Services.getSettings().getDisplay().getHeight() - 100));
		popupPanel = new SingleSelect(getBase().getTouch(), null, null, popupBox, null, false);
		// Each panel update goes to ImageReloadListener, which may release the images.
		popupPanel.setAction(new ImageReloadListener(this));
	}
	
	@Override
	public void onError(Surface source) {
		source.addFrame(popupPanel);
	}

	@Override
	public void setImages(Pict... images) {
		this.images = images;
		// Paging always restarts at the first image, even when images is null.
		index = 0;

		if ((images != null) && (images.length >= 1)) {
			imageView.setPrimaryDrawable(images[index]);
			imageView.setVisibility(Visibility.VISIBLE);
			emptyView.setVisibility(Visibility.INVISIBLE_GONE);
			
			// One image hides the button row; three images show it, with previous hidden and next
			// visible.
			counterLabel.setVisibility(images.length >= 2 ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);

			prevButton.setVisibility(Visibility.INVISIBLE_GONE);
			nextButton.setVisibility(Visibility.VISIBLE);
		} else {
			// Only the image area and the row change here; the buttons keep their last visibility.
			imageView.setVisibility(Visibility.INVISIBLE_GONE);
			emptyView.setVisibility(Visibility.VISIBLE);
			counterLabel.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}
	
	@Override
	public void setAutoReload(boolean value) {
		this.autoReload = value;
	}
	
}
