/*
 * Keeps an editable copy of a scenario's team setup in three lists: teamIds holds the available
 * teams, while active and nationTeams are indexed by nation position and hold whether the nation
 * takes part and its team, or null for none. reset fills them from the setup game, the setters and
 * addTeam or removeTeam edit them, validateTeams checks them, and apply writes them into a
 * GameState by removing unused team alliances, adding missing ones, then reassigning or removing
 * nations.
 */
package com.elrefen.app.goal;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.TradeBundle;
import com.elrefen.app.diplomacy.TradeGood;
import com.elvovex.lib.a.task.TaskException;

import java.util.ArrayList;
import java.util.List;

/**
 * Editable team setup: the available teams, which nations take part and the team of each nation.
 */
public class TeamAssignment {

    private Scenario state;
    private List teamIds;
    private List active;
    private List nationTeams;

    public TeamAssignment(Scenario pact) {
        this.state = pact;
        this.teamIds = new ArrayList(pact.getSetup().getTreatyCount());
        this.active = new ArrayList(pact.getSetup().getCount());
        this.nationTeams = new ArrayList(pact.getSetup().getCount());

        // The lists start empty and are filled here, so a new assignment mirrors the setup as it
        // is now.
        reset();
    }

    public void validateTeams() throws TaskException {
        if (countActiveNations() < 2) {
            throw new TaskException("NotEnoughNationsAvailableETC[i18n]: Not enough nations available.");
        }

        // With exactly one team in use, at least one active nation must have no team: three active
        // nations all in team A fail, while two in A and one with none pass; with no team in use
        // nothing more is checked.
        if (countTeamsInUse() == 1) {
            boolean valid = false;
            for (int i = 0; i < nationTeams.size(); i++) {
                boolean isActive = (Boolean) active.get(i);
                if (isActive && nationTeams.get(i) == null) {
                    valid = true;
                    break;
                }
            }
            if (!valid) {
                throw new TaskException("NationCannotAllBeInSameTeamETC[i18n]: Nations cannot all be assigned to the same team.");
            }
        }
    }

    public int countTeamsInUse() {
        int count = 0;
        // A team counts only when at least one active nation is assigned to it; inactive nations
        // do not keep a team in use.
        for (int i = 0; i < teamIds.size(); i++) {
            TradeGood team = (TradeGood) teamIds.get(i);
            boolean inUse = false;
            for (int j = 0; j < nationTeams.size(); j++) {
                boolean isActive = (Boolean) active.get(j);
                if (isActive && team.equals(nationTeams.get(j))) {
                    inUse = true;
                    break;
                }
            }
            count = inUse ? count + 1 : count;
        }
        return count;
    }

    public int countActiveNations() {
        int count = 0;
        for (int i = 0; i < active.size(); i++) {
            boolean isActive = (Boolean) active.get(i);
            if (isActive) {
                count++;
            }
        }
        return count;
    }

    public int countActiveWithSettlements() {
        int count = 0;
        for (int i = 0; i < active.size(); i++) {
            boolean isActive = (Boolean) active.get(i);
            // Index i of active follows the setup's nation order, so the setup nation at i is the
            // one checked with isEnabled.
            if (isActive && state.getSetup().getNationAt(i).isEnabled()) {
                count++;
            }
        }
        return count;
    }

    public void reset() {
        GameState state = getGame();
        this.teamIds.clear();
        for (int i = 0; i < state.getMatterCount(); i++) {
            teamIds.add(state.getMatterAt(i).getTrade());
        }
        this.active.clear();
        this.nationTeams.clear();
        for (int i = 0; i < state.getCount(); i++) {
            active.add(Boolean.TRUE);
            // A nation without a team stores null, which validateTeams and apply read as no team.
            nationTeams.add(null != state.getNationAt(i).getUnitType() ? state.getNationAt(i).getUnitType().getTrade() : null);
        }
    }

    public void apply(GameState state) {
        // Remove team alliances that are excluded.
        for (int i = 0; i < state.getMatterCount(); ) {
            TradeGood team = state.getMatterAt(i).getTrade();
            boolean active = false;
            for (int j = 0; j < nationTeams.size(); j++) {
                if ((Boolean) this.active.get(j) && team.equals(nationTeams.get(j))) {
                    active = true;
                    break;
                }
            }
            if (active) {
                i++;
            } else {
                state.removeMatter(state.getMatterAt(i));
            }
        }

        // Add team alliances that are assigned.
        for (int i = 0; i < teamIds.size(); i++) {
            TradeGood team = (TradeGood) teamIds.get(i);
            boolean active = false;
            for (int j = 0; j < nationTeams.size(); j++) {
                if ((Boolean) this.active.get(j) && team.equals(nationTeams.get(j))) {
                    active = true;
                    break;
                }
            }
            if (active) {
                // See if we need to create.
                boolean exists = false;
                for (int j = 0; j < state.getMatterCount(); j++) {
                    if (team.equals(state.getMatterAt(j).getTrade())) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    state.addMatter(state.getLastMatterId(), state.getTreatyById(team.getId()));
                }
            }
        }

        // Remove and/or set nation team alliances.
        for (int i = state.getCount() - 1; i >= 0; i--) {
            Province nation = state.getNationAt(i);

            // See if we need to remove the nation.
            boolean isActive = (Boolean) active.get(i);
            if (isActive) {
                TradeGood team = (TradeGood) nationTeams.get(i);
                // An active nation joins the alliance whose trade equals its team, which the first
                // two passes have made sure exists; with no team its unit type is cleared.
                if (team != null) {
                    for (int j = 0; j < state.getMatterCount(); j++) {
                        if (state.getMatterAt(j).getTrade().equals(team)) {
                            nation.setUnitType(state.getMatterAt(j));
                            break;
                        }
                    }
                } else {
                    nation.setUnitType((TradeBundle) null);
                }
            } else {
                state.removeNation(nation);
            }
        }
    }

    public GameState getGame() {
        return state.getSetup();
    }

    public boolean containsTeam(TradeGood team) {
        return teamIds.contains(team);
    }

    public TradeGood getTeam(int index) {
        return (TradeGood) teamIds.get(index);
    }

    public int getTeamCount() {
        return teamIds.size();
    }

    public void addTeam(TradeGood team) {
        teamIds.add(team);
    }

    public void removeTeam(TradeGood team) {
        // List.remove drops only the first matching entry; every nation assigned to the team is
        // then left with none.
        teamIds.remove(team);

        // Reset nation alliances if assigned to team.
        for (int i = 0; i < nationTeams.size(); i++) {
            if (team.equals(nationTeams.get(i))) {
                nationTeams.set(i, null);
            }
        }
    }

    public boolean isActive(int index) {
        return (Boolean) active.get(index);
    }

    public void setActive(int index, boolean value) {
        // The value is boxed to a Boolean, which the counting methods and apply unbox again.
        active.set(index, value);
    }

    public TradeGood getNationTeam(int index) {
        return (TradeGood) nationTeams.get(index);
    }

    public void setNationTeam(int index, TradeGood teamId) {
        nationTeams.set(index, teamId);
    }
}
