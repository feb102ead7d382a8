package com.elvovex.lib.translation.ui;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.domain.cache.DomainCache;
import com.elvovex.lib.localized.LocalizedValue;

/**
 * The translation component. 
 */
public class TranslationComponent extends DelegatingView {
  
  @Override
  public ViewHost getDelegate() {
    return this.getEditorPanel();
  }

  /**
   * Creates a new translator with default settings.
   */
  public TranslationComponent() {
    // Resolves the editor from TranslationEditor2.factory; the result must be a TranslationEditor2
    // or the cast fails.
    this((TranslationEditor2)resolver.resolve(TranslationEditor2.factory));
  }
  
  /**
   * Creates a new translator wrapping the given editor panel.
   */
  public TranslationComponent(TranslationEditor2 editorPanel) {
    super(editorPanel);
  }

  /**
   * The cast holds because both constructors pass a TranslationEditor2 to super.
   */
  public TranslationEditor2 getEditorPanel() {
    return (TranslationEditor2)super.getDelegate();
  }
    
  /**
   * Delegates straight to the editor's update.
   */
  public void setTranslation(Components components, DomainCache detail, LocalizedValue translation) {
    this.getEditorPanel().update(components, detail, translation);
  }

  /** Same as setTranslation. */
  public void show(Components components, DomainCache detail, LocalizedValue translation) {
    setTranslation(components, detail, translation);
  }

  
}
