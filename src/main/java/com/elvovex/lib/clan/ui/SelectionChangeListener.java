/*
 * Callback that receives the member whose row in the list was clicked.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

public interface SelectionChangeListener {
    
    public void onSelectionChanged(Member userId);

}
