package com.elrefen.app.ai.budget;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;

/**
 * What a Treasury reads from the AI pass it budgets for: the game state and the nation that
 * spends. MapSelection supplies both.
 */
public interface SetupScreen {

	GameState getState();

	Province getProvince();
}
