/*
 * Created by EditorFactory; bind forwards the resolver to createEditor, which returns a new
 * TranslationEditorPanel from its no-argument constructor, while EditorProviderBase fixes the key
 * this binding reports.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Binding that supplies the editor for TranslationEditorBase.factory.
 */
class EditorProvider extends EditorProviderBase {

    final EditorFactory factory;

    EditorProvider(EditorFactory factory) {
        this.factory = factory;
    }

    @Override
    public ScopedResolver bind(Resolver resolver) {
        return createEditor(resolver);
    }

    public TranslationEditorBase createEditor(Resolver resolver) {
        return new TranslationEditorPanel();
    }

}
