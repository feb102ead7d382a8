package com.elvovex.lib.event.editor;

import com.elvovex.lib.match.pool.PlanSpaceKey;

/**
 * This interface allows for a callback when a template was selected.
 */
public interface TemplateSelectListener {

  /**
   * Receives the key of the chosen template.
   */
  void onSelect(PlanSpaceKey template);
  
}
