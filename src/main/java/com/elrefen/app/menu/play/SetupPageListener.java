/*
 * Receives the finished setup and asks the template manager to create a game template. It sends
 * this page's template key, the manager's identity, the state's name key, the settings and the
 * initial state.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.newgame.GameCreator;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.WorldData;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.game.reward.Scenario;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.GameSettings;

class SetupPageListener implements GameCreator {

		//parent
		final SetupPage parent;

		SetupPageListener(SetupPage parent) {
			this.parent = parent;
		}

        /**
         * Creates a new game template.
         * 
         * @param owner The owner config.
         * @param initialState The state of the new game.
         * @param settings The game settings.
         */
        @Override
		public void createGame(WorldData owner, GameState initialState, String snapshotFrom, String code, int playerCount, Scenario boot, 
				GameConfig config, GameSettings settings) {
            // A progress text field is created first and handed to the callback, which closes it
            // once creation succeeds or fails.
            final TextField dialog = TextField.create(Messages.translate("creating[i18n]: creating")+"...");

            // The outcome is reported through TemplateCreationCallback, which returns to the
            // multiplayer page on success.
            GameApp.releaseAudio().getSettings2().getTemplateManager().createTemplate(new TemplateCreationCallback(this, dialog), 
            		parent.template, GameApp.releaseAudio().getSettings2().getTemplateManager().getIdentity(), initialState.getNameKey(),
            		settings, initialState);
        }
	}
