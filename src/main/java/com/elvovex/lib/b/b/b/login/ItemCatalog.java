/*
 * Lists the items as step ids with display names, and links an item selection to a tutor session.
 */
package com.elvovex.lib.b.b.b.login;

import com.elvovex.lib.tutor.core.StepId;
import com.elvovex.lib.tutor.core.TutorSession;

public interface ItemCatalog extends Disposable {

    public int getItemCount();
    public StepId getItem(int index);
    public String getItemName(StepId step);

    public void setSelection(TutorSession session);
	public TutorSession getSelectionForItem(StepId selection);

}
