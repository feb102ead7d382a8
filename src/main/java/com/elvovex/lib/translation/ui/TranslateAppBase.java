package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.localized.Version;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * The context specific main translation panel UI factory.
 */
public abstract class TranslateAppBase extends ViewHost {

    /**
     * Shared key; TranslateAppProviderBase.getKey returns it.
     */
    public static final Key factory = new TranslateAppFactory();

    /**
     * Creates a new abstract TranslationPanel.
     */
    protected TranslateAppBase(Resolver resolver) {
        super(resolver);
    }

    public abstract void setUser(Components locale);

    public abstract void setObserver(TranslationObserver translationObserver);

    public abstract void setContent(Version bundle);

    /** Same as setUser. */
    public final void setLocale(Components locale) {
        setUser(locale);
    }

    /** Same as setObserver. */
    public final void setListener(TranslationObserver listener) {
        setObserver(listener);
    }

    /** Same as setContent. */
    public final void setBundle(Version bundle) {
        setContent(bundle);
    }

    /** Same as resolve. */
    protected final ScopedResolver getComponent(Key key) {
        return resolve(key);
    }

}
