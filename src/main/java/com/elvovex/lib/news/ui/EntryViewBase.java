/*
 * Abstract host for a view that shows a NewsEntry; subclasses fill it in bind, and FACTORY holds a
 * shared Key.
 */
package com.elvovex.lib.news.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.news.NewsEntry;

public abstract class EntryViewBase extends ViewHost {

    public final static Key FACTORY = new NewsEditorFactory();

    protected EntryViewBase(Resolver resolver) {
        super(resolver);
    }
    
    public abstract void bind(NewsEntry entry);

}
