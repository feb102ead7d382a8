/*
 * Concrete preview presenter: bind stores the cache and account, and onError creates a loading
 * text field and asks the cache to load pictures for state.toView(). PreviewImagesCallback
 * finishes the work. bind must run before onError, otherwise app and state are null.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.account.Account;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.text.editor.field.TextField;

public class PreviewPresenter 
	extends PreviewPresenterBase
{
    private PackCache app;
    private Account state;
    
	public PreviewPresenter()
	{
	    this(Registry.DEFAULT);
	}

	public PreviewPresenter(Resolver context)
	{
		super(context);
	}

	@Override
	public void bind(PackCache cache, Account state)
	{
        this.app = cache;
        this.state = state;
	}
	
	/**
	 * Loading runs asynchronously; the loading label is handed to the callback, which hides it
	 * when the load ends.
	 */
	@Override
	public void onError(Surface view)
	{
	    // show loading element
        TextField loadingLabel = Ui.createTextWith(Messages.translate("loading[i18n]: loading") + "...");
	    
		// load preview images
		app.loadPict(new PreviewImagesCallback(this, loadingLabel), 
		             state.toView());
	}
	
}
