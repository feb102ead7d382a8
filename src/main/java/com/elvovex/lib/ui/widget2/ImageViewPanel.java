package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.FixedSizeLayout;

/**
 * A view component holding a pict element. User may click
 * on the view and select an image to load. Images are
 * not automatically scaled to fit a view. Therefore, view
 * components must have preferred fixed size.
 */
public class ImageViewPanel extends ImageViewBase {

	/**
	 * These are set by ImageView and read later by the load handlers at the time an image loads.
	 */
	SizeLimits limit;
	ImageLoadCallback listener;
	Handle fileInfo;
	boolean checkFileSize;
	boolean ignoreSize = false;

	private FixedSizeLayout view;
	/**
	 * Field initialisers run after super(resolver), so resolve() already has its resolver here.
	 */
	private ImageResetControl holder = new ImageResetControl((ImageResetBase) resolve(ImageResetBase.type));

	public ImageViewPanel() {
		this(Registry.DEFAULT);
	}
	
	public ImageViewPanel(Resolver resolver) {
		super(resolver);
		// register listener
		this.holder.setListener(new ImageLoadListener(this));
		// create view
		this.view = Ui.fixedSize(this.holder, 46, 46);
	}

	@Override
	public Element getKey() {
		return this.view;
	}

	@Override
	public void setLimit(SizeLimits limit) {
		this.limit = limit; 
	}
	
	@Override
	public void setListener(ImageLoadCallback listener) {
		this.listener = listener;
	}

	@Override
	public Pict getImage() {
		return this.holder.getImage();
	}
	
	@Override
	public void setImage(Pict image) {
		this.holder.setImage(image);
	}

	@Override
	public void setCheckFileSize(boolean checkFileSize) {
		this.checkFileSize = checkFileSize;
	}

	@Override
	public void setFileInfo(Handle fileInfo) {
		this.fileInfo = fileInfo;
	}
	
	@Override	
	public void setIgnoreSize(boolean ignoreSize) {
		this.ignoreSize = ignoreSize;
	}

}
