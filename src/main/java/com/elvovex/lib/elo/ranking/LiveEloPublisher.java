/*
 * Reacts to a selected member by opening a profile presenter for that member with the current
 * settings holder.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.clan.ui.ProfilePresenter;
import com.elvovex.lib.client.screen.SettingsHolder;

final class LiveEloPublisher implements SelectionListener {

    @Override
    public void onSelected(Member member) {
        ProfilePresenter.create(SettingsHolder.getCurrent(), member);
    }
}
