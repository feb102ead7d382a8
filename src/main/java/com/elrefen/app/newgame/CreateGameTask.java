/*
 * Reads every selection from the GenerateAction's setup controls, turns each into a generation
 * parameter, and asks the setup's Scenario to generate a world from them. The result is stored in
 * the outer object's generated field. A RefreshControlsTask is then posted to the UI thread, and
 * it reads that field. Dropdown indexes map into MapGenerator tables or enum arrays, so each
 * list's order must match the table it indexes.
 */
package com.elrefen.app.newgame;

import com.elrefen.app.campaign.GenerationOptions;
import com.elrefen.app.campaign.LandShape;
import com.elrefen.app.campaign.MapGenerator;
import com.elrefen.app.campaign.RegionFilter;
import com.elrefen.app.game.GameApp;
import com.elrefen.app.map.GameDate;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.math.random.SeededRandom;

class CreateGameTask extends DelayedTask {
	
	/** Create a task from a GenerateAction.
	 * 
	 */
	CreateGameTask(GenerateAction setup) {
		this.setup = setup;
	}
	
	final GenerateAction setup;
	
	// ---
	
	@Override
	public void run() {
		// get options
		String name =  setup.nameLine.getText().toString();
		String comment =  setup.descriptionLine.getText().toString();
		Pict icon = setup.settings.getScenarioIcon();
		// A fresh seeded random is made on each run rather than reused from an earlier generation.
		SeededRandom random = SeededRandom.createSeeded(); // create new
		// Width and height come from the two halves of the same MapGenerator.sizes pair, chosen by
		// one selected map size.
		int width = (Integer) MapGenerator.sizes[setup.mapSizes.getSelectedIndex()].getFirst();
		int height = (Integer) MapGenerator.sizes[setup.mapSizes.getSelectedIndex()].getSecond();
		GameDate date = setup.settings.getWorldType();
		LandShape landShape = LandShape.allValues()[setup.terrainTypes.getSelectedIndex()];
		RegionFilter regionFilter = RegionFilter.allValues()[setup.climateZones.getSelectedIndex()];
		int forests = MapGenerator.levels[setup.forests.getSelectedIndex()];
		// Mountains and resources read levels two places further on, so selection 0 takes
		// levels[2] and selection 1 takes levels[3].
		int mountains = MapGenerator.levels[setup.mountains.getSelectedIndex() + 2];
		int rivers = MapGenerator.levels[setup.rivers.getSelectedIndex()];
		int cliffs = MapGenerator.levels[setup.cliffs.getSelectedIndex()];
		int resources = MapGenerator.levels[setup.resources.getSelectedIndex() + 2];
		// Selection 0 gives 2 nations, and selection 3 gives 5.
		int nations = setup.nationCounts.getSelectedIndex() + 2;
		// Selection 0 is N/A (no coalitions); selection i stands for i+1 teams.
		int teams = (setup.teamCounts.getSelectedIndex() > 0) ? setup.teamCounts.getSelectedIndex() + 1 : 0;
		int settlements = MapGenerator.levels[setup.settlements.getSelectedIndex()];
		// the start resources in percent, as the list's amount labels name the levels
		int settlers = MapGenerator.levels[setup.startingAssets.getSelectedIndex()];
		// The account stays null when no one is logged in, and the generation options are then
		// built without a member.
		Member account = null;
		if (GameApp.getInstance().getUserSettings().getLogin().isLoggedIn()) {
			account = GameApp.getInstance().getUserSettings().getLogin().getMember();
		}
		
		// generate world
		GenerationOptions options = new GenerationOptions(account, name, comment, icon, random, width, height, false, date, landShape, regionFilter, forests, mountains, rivers, cliffs, resources, nations, teams, settlements, settlers);
		// The world must be stored here before the refresh task is posted, because that task reads
		// generated.getDefaultUnit().
		setup.outer.generated = setup.settings.generate(setup.outer.game, options);

		// update the controls in the UI thread
		Services.getScreen().runInUiThread(new RefreshControlsTask(this));
	}

}
