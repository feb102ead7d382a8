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
    // Resolves the editor from TranslationEditorBase.factory; the result must be a TranslationEditorBase
    // or the cast fails.
    this((TranslationEditorBase)resolver.resolve(TranslationEditorBase.factory));
  }
  
  /**
   * Creates a new translator wrapping the given editor panel.
   */
  public TranslationComponent(TranslationEditorBase editorPanel) {
    super(editorPanel);
  }

  /**
   * The cast holds because both constructors pass a TranslationEditorBase to super.
   */
  public TranslationEditorBase getEditorPanel() {
    return (TranslationEditorBase)super.getDelegate();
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
