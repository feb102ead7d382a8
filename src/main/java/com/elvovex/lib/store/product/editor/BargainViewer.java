package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.a.task.TaskException;

/**
 * This model builds up a special simplified editor that allows the user to edit one component.
 * 
 */
public class BargainViewer extends DelegatingView {
  
  /**
   * May be null. BargainViewListener checks for null before each call.
   */
  Refreshable listener;

  @Override
  public ViewHost getDelegate() {
    return getEditor();
  }

  /**
   * Creates a default simplified editor as initially selected.
   */
  public BargainViewer() {
    this((ProductEditorBase)DelegatingView.RESOLVER.resolve(ProductEditorBase.FACTORY));
  }

  /**
   * Creates a simplified editor with the default configuration as provided by the product editor.
   */
  public BargainViewer(ProductEditorBase editor) {
    // Starts with no catalog and no product.
    this(editor, null, null);
  }
  
  /**
   * Creates a simplified editor with the default configuration as provided by the product editor.
   */
  public BargainViewer(ProductEditorBase editor, CashService catalog, Product component) {
    super(editor);
    // The change listener is installed before the catalog and product are set, so changes from
    // those calls are reported too.
    editor.setChangeListener(new BargainViewListener(this));
    setBargain(catalog);
    setComponent(component);
  }
  
  /**
   * The product editor that actually provides the editing.
   */
  public ProductEditorBase getEditor() {
    return (ProductEditorBase)super.getDelegate();
  }
  
  public void setListener(Refreshable listener) {
    this.listener = listener;
  }
  
  public void setBargain(CashService catalog) {
    getEditor().setCatalog(catalog);
  }
  
  /**
   * Builds a new product from the editor and throws TaskException if the input is not valid.
   */
  public Product getComponent() throws TaskException {
    return getEditor().createProduct();
  }
  
  public void setComponent(Product component) {
    getEditor().setProduct(component);
  }

}
