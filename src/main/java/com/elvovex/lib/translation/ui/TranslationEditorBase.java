/*
 * Abstract editor view resolved through factory, whose EditorFactory binding yields a
 * TranslationEditorPanel; subclasses implement update to refresh from components, a domain cache
 * and a localized value.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.localized.LocalizedValue;
import com.elvovex.lib.domain.cache.DomainCache;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class TranslationEditorBase extends ViewHost {

    /**
     * The context specific translation editor UI factory.
     */
    public static final Key factory = new EditorFactory();

    /**
     * Creates a new abstract TranslationEditor.
     */
    protected TranslationEditorBase(Resolver resolver) {
        super(resolver);
    }

    public abstract void update(Components components, DomainCache domainCache, LocalizedValue localizedValue);

}
