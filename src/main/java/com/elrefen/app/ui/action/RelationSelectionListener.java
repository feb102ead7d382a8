package com.elrefen.app.ui.action;

import com.elrefen.app.diplomacy.Province;

/**
 * Adds the end-relation callback to the generic panel callbacks.
 */
public interface RelationSelectionListener extends RelationPanelListener {
  
  /**
   * Called to cancel the selected relation.
   * 
   * @param relation the relation affected.
   */
  public void selectRelation(Province relation);
  
}
