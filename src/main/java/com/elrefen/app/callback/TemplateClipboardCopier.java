/*
 * Pressing F1 gathers the campaign's translatable strings into one text: names, descriptions and
 * flavor of its scenarios and rule modules, plus settlement and field names. It then copies that
 * text to the screen clipboard and logs a notice. Each string becomes a quoted line ending in a
 * comma, and each group opens with a // heading line and closes with a blank line. Only key-down
 * events for F1 act; typed characters are ignored.
 */
package com.elrefen.app.callback;

import com.elrefen.app.campaign.Campaign;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.map.WorldMap;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.KeyListener;
import com.elvovex.lib.boot.log.Log2;

import java.util.ArrayList;
import java.util.List;

class TemplateClipboardCopier implements KeyListener {

	/**
	 * Editor whose map supplies the campaign being read.
	 */
	final MapEditor controller;
	
	TemplateClipboardCopier(MapEditor controller) {
		this.controller = controller;
	}

	@Override
	public void onKeyChanged(Key key, boolean down) {
		// push all template, scenario, etc. names to clipboard for translations...
    	if ((down) && (key == Key.F1)) {
    		// Shared loop counter, reused by each module loop.
    		int i;
			Campaign map = controller.map.getMap();
			// Starting capacity only; the builder grows as needed.
			StringBuilder buffer = new StringBuilder(1024);
    		// The heading shows Messages.lookupKey of the name, while the next two lines quote the
    		// raw name and description.
    		buffer.append("// Common Template and Scenarios: " + Messages.lookupKey(map.getMap().getName())).append("\n");
    		// Values are wrapped in double quotes as they are; for example, a name Plains becomes
    		// the line "Plains",.
    		buffer.append("\"").append(map.getMap().getName()).append("\",\n");
    		buffer.append("\"").append(map.getMap().getDescription()).append("\",\n");
    		// Each scenario adds two lines, name then description.
    		for (i = 0; i < map.getScenarioCount(); i++) {
    			buffer.append("\"").append(map.getScenario(i).getName()).append("\",\n");
    			buffer.append("\"").append(map.getScenario(i).getDescription()).append("\",\n");
    		}
    		buffer.append("\n");

    		buffer.append("// Module: Matters").append("\n");
    		for (i = 0; i < map.getRules().getMatterCount(); i++) {
    			buffer.append("\"").append(map.getRules().getMatter(i).getName()).append("\",\n");
    		}
    		buffer.append("\n");

    		buffer.append("// Module: Combats").append("\n");
    		for (i = 0; i < map.getRules().getCombatCount(); i++) {
    			buffer.append("\"").append(map.getRules().getCombat(i).getName()).append("\",\n");
    		}
    		buffer.append("\n");

    		buffer.append("// Module: Natures").append("\n");
    		for (i = 0; i < map.getRules().getNatureCount(); i++) {
    			buffer.append("\"").append(map.getRules().getNature(i).getName()).append("\",\n");
    		}
    		buffer.append("\n");

    		buffer.append("// Module: Beliefs").append("\n");
    		for (i = 0; i < map.getRules().getBeliefCount(); i++) {
    			// Beliefs add three lines each: name, description and flavor.
    			buffer.append("\"").append(map.getRules().getBelief(i).getName()).append("\",\n");
    			buffer.append("\"").append(map.getRules().getBelief(i).getDescription()).append("\",\n");
    			buffer.append("\"").append(map.getRules().getBelief(i).getFlavor()).append("\",\n");
    		}
    		buffer.append("\n");

    		buffer.append("// Module: Invents").append("\n");
    		for (i = 0; i < map.getRules().getInventionCount(); i++) {
    			buffer.append("\"").append(map.getRules().getInvention(i).getName()).append("\",\n");
    			buffer.append("\"").append(map.getRules().getInvention(i).getDescription()).append("\",\n");
    		}
    		buffer.append("\n");

    		buffer.append("// Module: Estates").append("\n");
    		for (i = 0; i < map.getRules().getEstateCount(); i++) {
    			buffer.append("\"").append(map.getRules().getEstate(i).getName()).append("\",\n");
    			buffer.append("\"").append(map.getRules().getEstate(i).getDescription()).append("\",\n");
    		}
    		buffer.append("\n");

    		buffer.append("// Module: Decrees").append("\n");
    		for (i = 0; i < map.getRules().getDecreeCount(); i++) {
    			buffer.append("\"").append(map.getRules().getDecree(i).getName()).append("\",\n");
    			buffer.append("\"").append(map.getRules().getDecree(i).getDescription()).append("\",\n");
    		}
    		buffer.append("\n");

    		buffer.append("// Module: Nations").append("\n");
    		// Nations also add their flavor, giving three lines each.
    		for (i = 0; i < map.getRules().getNationCount(); i++) {
    			buffer.append("\"").append(map.getRules().getNation(i).getName()).append("\",\n");
    			buffer.append("\"").append(map.getRules().getNation(i).getDescription()).append("\",\n");
    			buffer.append("\"").append(map.getRules().getNation(i).getFlavor()).append("\",\n");
    		}
    		buffer.append("\n");

    		buffer.append("// Module: Leagues").append("\n");
    		for (i = 0; i < map.getRules().getLeagueCount(); i++) {
    			buffer.append("\"").append(map.getRules().getLeague(i).getName()).append("\",\n");
    		}
    		buffer.append("\n");

    		buffer.append("// Module: Schemas").append("\n");
    		for (i = 0; i < map.getRules().getSchemaCount(); i++) {
    			buffer.append("\"").append(map.getRules().getSchema(i).getName()).append("\",\n");
    			buffer.append("\"").append(map.getRules().getSchema(i).getDescription()).append("\",\n");
    		}
    		buffer.append("\n");

    		buffer.append("// Settlements").append("\n");
    		// Settlement names come from every piece in every scenario's state, keeping only
    		// pieces marked as settlements; repeated names are not removed here.
    		for (int m = 0; m < map.getScenarioCount(); m++) {
    			GameState state = map.getScenario(m).getState();
	    		for (int p = 0; p < state.getPieceCount(); p++) {
	    			if (state.getPieceAt(p).isSettlement()) {
	    				buffer.append("\"").append(state.getPieceAt(p).getSettlement().getName()).append("\",\n");
	    			}
	    		}
    		}
    		buffer.append("\n");
    		
    		buffer.append("// Field Names").append("\n");
    		// Collects field names without repeats, in first-seen order: campaign setup names
    		// first, then tile names.
    		List<String> names = new ArrayList<String>(256);
    		// The campaign setup is optional; when it is null, only tile names are listed.
    		if (map.getCampaignSetup() != null) {
	    		for (int f = 0; f < map.getCampaignSetup().getSize(); f++) {
	    			String name = map.getCampaignSetup().getFieldName(f);
	    			// contains keeps only the first occurrence, so a name already seen in the
	    			// setup is skipped later.
	    			if (!names.contains(name)) {
	    				names.add(name);
	    			}
	    		}
    		}
    		for (int m = 0; m < map.getScenarioCount(); m++) {
	    		// Tiles are visited row by row: p is the row up to the height, t the column,
	    		// passed to getTile as (t, p).
	    		WorldMap board = map.getScenario(m).getState().getBoard();
	    		for (int p = 0; p < board.getHeight(); p++) {
	    			for (int t = 0; t < board.getWidth(); t++) {
	    				String name = board.getTile(t, p).getName();
	    				// Tiles whose name is null are skipped.
	    				if ((name != null) && (!names.contains(name))) {
	    					names.add(name);
	    				}
	    			}
	    		}
    		}
    		for (int n = 0; n < names.size(); n++) {
			buffer.append("\"").append(names.get(n)).append("\",\n");
		}
    		buffer.append("\n");
    		// Replaces the clipboard text with the whole report in one call.
    		Services.getScreen().getClipboard().setText(buffer.toString());
    		Log2.info("Key F1: Names copied to Clipboard!");
		}
	}

	@Override
	public void onCharTyped(char ch) {
	}

}
