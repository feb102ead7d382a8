/*
 * Notified by the templates panel's callbacks with a template key, such as one just created.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.match.pool.PlanSpaceKey;

public interface TemplateSelectedListener {

  void onSelect(PlanSpaceKey template);

}
