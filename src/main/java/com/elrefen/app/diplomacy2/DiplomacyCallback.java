package com.elrefen.app.diplomacy2;

import com.elrefen.app.diplomacy.Province;

/**
 * Callback from the diplomacy panel for nation selections and refreshes.
 */
public interface DiplomacyCallback extends SelectionListener {

    /**
     * Called when the diplomacy panel is refreshed.
     */
    void onNationsChanged();

    @Override
    void onSelected(Province nation);

    /**
     * Called when a nation is chosen for the opinions view.
     */
    void onOpinionNationSelected(Province nation);

}
