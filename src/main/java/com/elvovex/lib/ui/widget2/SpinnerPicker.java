/*
 * Page component that shows one child element inside an icon box whose background is a layered
 * drawable. The layers use the banner icon's image in a nine-cell layout, or no image when the
 * icon is null, and setIndex selects the layer through setLayer. PickerView drives it through
 * setView and setIndex.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.scrollbar.EmptyView;
import com.elvovex.lib.scrollbar.EmptyViewStyle;
import com.elvovex.lib.display.transform.LayeredDrawable;
import com.elvovex.lib.display.transform.NineCellLayout;
import com.elvovex.lib.icon.BannerIcon;

/**
 * Page component showing a view in a box whose background layer is chosen by index.
 */
public class SpinnerPicker extends PageComponent {

	private IconBox view;
	private LayeredDrawable itemList;
	
	public SpinnerPicker() {
		this(Registry.DEFAULT);
	}

	public SpinnerPicker(BannerIcon icon) {
		this(Registry.DEFAULT, icon);
	}

    public SpinnerPicker(Resolver resolver) {
        this(resolver, null);
    }

	public SpinnerPicker(Resolver resolver, BannerIcon icon) {
		super(resolver);
		itemList = new LayeredDrawable(new NineCellLayout(icon == null ? null : icon.getIcon(), 0, 7, 9, 16, 0, 7, 9, 16));
		// Insets of 3 on each side separate the child from the layered background.
		view = new IconBox(new EmptyView(new EmptyViewStyle(Insets.of(3, 3, 3, 3),
				Dimension.of(0, 0), itemList)));
	}
	
	@Override
	public Element getKey() {
		return view;
	}

	@Override
	public void setView(Element key) {
		view.setChild(key);
	}

	@Override
	public void setIndex(int index) {
		itemList.setLayer(index);
	}

}
