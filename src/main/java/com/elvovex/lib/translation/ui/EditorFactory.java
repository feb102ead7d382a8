/*
 * Key for the translation editor: createBinding returns a new EditorProvider that holds this
 * factory and builds TranslationEditorPanel instances.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class EditorFactory extends Key  {

    @Override
    public Binding createBinding() {
        return createProvider();
    }

    public EditorProviderBase createProvider() {
        return new EditorProvider(this);
    }

}
