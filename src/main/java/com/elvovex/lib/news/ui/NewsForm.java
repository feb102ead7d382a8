package com.elvovex.lib.news.ui;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.news.NewsEntry;
import com.elvovex.lib.news.section.NewsSection;

/**
 * Interface for a news form.
 */
public abstract class NewsForm extends Painter {

	/** Our Widget factory key. */
	public static final Key FACTORY = new NewsFormFactory();

	/** Protected Constructor. */
	protected NewsForm(Resolver resolver) {
		super(resolver);
	}

	/**
	 * Binds the context and news data.
	 */
	public abstract void bind(Components context, NewsSection board, NewsEntry entry);
	
	/**
	 * Sets the callback listener.
	 */
	public abstract void setListener(NewsChangeListener listener);

	/**
	 * Closes the form's dialog.
	 */
	public abstract void close();
	
}
