/*
 * Queues the skin, the scenes, the sounds and the images that SettingsApplier receives, and hands
 * their pending results to it. The constructor passes a fixed point table to the IntroScene base.
 * createParent builds a new GameScreen. createLoader does all the queuing against the
 * ResourceLoader it is given. One quality flag, read at the start of createLoader, decides which
 * optional resources are requested; a skipped resource becomes an empty ValueHolder, so each
 * argument position of the applier is still filled. Images are queued around four begin/end atlas
 * blocks, so where a load sits relative to those calls decides which block it falls in.
 */
package com.elrefen.app.callback;

import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.graphics.ScaleMode;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.geom.IntPoint;
import com.elvovex.lib.client.screen.BaseState;
import com.elvovex.lib.client.screen.LoadCallback;
import com.elvovex.lib.ai.training.runner.EditHudScene;
import com.elvovex.lib.ai.training.runner.IntroScene;
import com.elvovex.lib.ai.training.runner.LoadScene;
import com.elvovex.lib.ai.training.runner.MenuSceneArt;
import com.elvovex.lib.ai.training.runner.PlayHud;
import com.elvovex.lib.account.avatar.XuiTheme;

/**
 * Declared final, so no subclass can override createParent or createLoader. All other screen
 * behaviour comes from IntroScene.
 */
public final class MapLoadScreen extends IntroScene {

	/**
	 * Forwards the parent state unchanged to IntroScene together with the point table. This class
	 * keeps no fields of its own.
	 */
	public MapLoadScreen(BaseState parent) {
		// There are 34 points, with x from 63 to 449 and y from 9 to 359, and no two points are
		// equal. How they are used is up to IntroScene. A new array is built on each construction,
		// in the order written here.
		super(parent, new IntPoint[] {IntPoint.of(86, 9), IntPoint.of(420, 12), IntPoint.of(162, 24), IntPoint.of(190, 17), IntPoint.of(249, 52), IntPoint.of(202, 104), IntPoint.of(191, 124), IntPoint.of(187, 147), IntPoint.of(296, 132), IntPoint.of(311, 125),
				IntPoint.of(184, 196), IntPoint.of(303, 80), IntPoint.of(107, 274), IntPoint.of(405, 275), IntPoint.of(375, 100), IntPoint.of(155, 178), IntPoint.of(255, 312),
				IntPoint.of(63, 328), IntPoint.of(154, 328), IntPoint.of(326, 342), IntPoint.of(442, 334), IntPoint.of(107, 339), IntPoint.of(284, 356), IntPoint.of(389, 352), 
				IntPoint.of(449, 359), IntPoint.of(343, 356), IntPoint.of(330, 17), IntPoint.of(383, 91), IntPoint.of(348, 23), IntPoint.of(308, 283), IntPoint.of(221, 296),
				IntPoint.of(138, 172), IntPoint.of(375, 172), IntPoint.of(274, 17)});
	}

	/**
	 * Each call returns a new GameScreen. No instance is cached in this class.
	 */
	@Override
	protected BaseState createParent() {
		return new GameScreen();
	}

	/**
	 * Only requests loads and never reads a loaded value: each loader call returns a ValueHolder
	 * at once, and that holder is what reaches SettingsApplier. Order matters in three ways. The
	 * atlases are created and stored before any beginAtlas. Each beginAtlas is closed by endAtlas
	 * before the next one opens. An image is packed into whichever block is open at the moment it
	 * is queued.
	 */
	@Override
	protected LoadCallback createLoader(ResourceLoader loader) {
		// high quality loads additional animated and ambient resources
		boolean isHigh = Services.getScreen().isHighQuality();
		
		// texture atlases that the rendered images are packed into
		SoundBank.setTrackSlot1(Services.getResources().createAtlasWithOptions("Tile", 2048, 2048, false, true));
		// Uses the same two flags as the Tile atlas but is only 256 pixels high, one eighth of the
		// 2048 used by the other three atlases.
		SoundBank.setTrackSlot2(Services.getResources().createAtlasWithOptions("TileExt", 2048, 256, false, true));
		// Rend and RendExt use the shorter createAtlas call without the two flags, so they get
		// whatever defaults that method applies.
		SoundBank.setTrackSlot3(Services.getResources().createAtlas("Rend", 2048, 2048));
		// The four atlases go into SoundBank through its setters. Each begin/end block below
		// passes a SoundBank getSessionSound result to beginAtlas, so moving these setters below a
		// block changes what SoundBank holds when that block starts.
		SoundBank.setTrackSlot4(Services.getResources().createAtlas("RendExt", 2048, 2048));
		
		// set skin
		ValueHolder skinResult = XuiTheme.createSkin(loader.newCallback());
		
		// scenes
		ValueHolder mainMenuResult = MenuSceneArt.create(loader.newCallback());
		// Each scene builder gets its own callback from loader.newCallback(). The scene results
		// are the first holders after this in the SettingsApplier call. That call matches
		// arguments by position, not by name, and lists them in its own order rather than load
		// order: the dialogue panel comes before the event panel, and the repair button sits among
		// the GUI buttons.
		ValueHolder waitBoxResult = LoadScene.create(loader.newCallback());
		ValueHolder gameEditResult = PlayHud.build(loader.newCallback());
		// On standard quality no edit HUD scene is built and no callback is taken from the loader.
		// Example: with isHigh false, mapEditResult is new ValueHolder() and EditHudScene.create
		// is never called, yet the applier still gets a holder in that slot.
		ValueHolder mapEditResult =  isHigh ? EditHudScene.create(loader.newCallback()) : new ValueHolder();
		
		// sounds
		ValueHolder mod_sound_tile_select = loader.loadResourceAlt(Services.getCatalog().find("mod_sound_tile_select.wav"));
		// Each asset is first found by file name in the catalog, and the lookup result goes
		// straight to the loader. Sounds use loadResourceAlt, while every image below uses
		// loadResourceWithQuery with a ScaleMode.
		ValueHolder mod_sound_tile_select_nature = loader.loadResourceAlt(Services.getCatalog().find("mod_sound_tile_select_nature.wav"));
		
		// Like the two tile-select sounds, every generic sound is requested on both quality
		// settings.
		ValueHolder mod_sound_generic_create = loader.loadResourceAlt(Services.getCatalog().find("mod_sound_generic_create.wav"));
		ValueHolder mod_sound_generic_remove = loader.loadResourceAlt(Services.getCatalog().find("mod_sound_generic_remove.wav"));
		ValueHolder mod_sound_generic_revamp = loader.loadResourceAlt(Services.getCatalog().find("mod_sound_generic_revamp.wav"));
		
		ValueHolder mod_sound_generic_select = loader.loadResourceAlt(Services.getCatalog().find("mod_sound_generic_select.wav"));
		ValueHolder mod_sound_generic_motion = loader.loadResourceAlt(Services.getCatalog().find("mod_sound_generic_motion.wav"));
		ValueHolder mod_sound_generic_attack = loader.loadResourceAlt(Services.getCatalog().find("mod_sound_generic_attack.wav"));

		ValueHolder mod_sound_generic_combat = loader.loadResourceAlt(Services.getCatalog().find("mod_sound_generic_combat.wav"));
		ValueHolder mod_sound_generic_impact = loader.loadResourceAlt(Services.getCatalog().find("mod_sound_generic_impact.wav"));
		ValueHolder mod_sound_generic_defeat = loader.loadResourceAlt(Services.getCatalog().find("mod_sound_generic_defeat.wav"));
		ValueHolder mod_sound_generic_invade = loader.loadResourceAlt(Services.getCatalog().find("mod_sound_generic_invade.wav"));
		ValueHolder mod_sound_generic_output = loader.loadResourceAlt(Services.getCatalog().find("mod_sound_generic_output.wav"));
		
		// The four weather loops, thunder and the bird ambience are requested only on high
		// quality. On standard quality each one is an empty ValueHolder, so the applier receives
		// six sound holders here in either case.
		ValueHolder mod_sound_weather_loop_rain = isHigh ? loader.loadResourceAlt(Services.getCatalog().find("mod_sound_weather_loop_rain.wav")) : new ValueHolder();
		ValueHolder mod_sound_weather_loop_snow = isHigh ? loader.loadResourceAlt(Services.getCatalog().find("mod_sound_weather_loop_snow.wav")) : new ValueHolder();
		ValueHolder mod_sound_weather_loop_snow_background = isHigh ? loader.loadResourceAlt(Services.getCatalog().find("mod_sound_weather_loop_snow_background.wav")) : new ValueHolder();
		ValueHolder mod_sound_weather_loop_aqua = isHigh ? loader.loadResourceAlt(Services.getCatalog().find("mod_sound_weather_loop_aqua.wav")) : new ValueHolder();
		
		// Thunder and the bird sound are the only .mp3 files; every other sound is a .wav.
		ValueHolder mod_sound_weather_thunder = isHigh ? loader.loadResourceAlt(Services.getCatalog().find("mod_sound_weather_thunder.mp3")) : new ValueHolder();
		
		ValueHolder mod_sound_ambient_bird = isHigh ? loader.loadResourceAlt(Services.getCatalog().find("mod_sound_ambient_bird.mp3")) : new ValueHolder();
		
		// image: GUI
		ValueHolder mod_image_gui_panel_event_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_gui_panel_event.png"), ScaleMode.SMOOTH);
		// The GUI images are queued before the first beginAtlas, so none of them is inside a
		// begin/end block. The one exception is the repair button, queued later inside the third
		// block.
		ValueHolder mod_image_gui_panel_event_finished_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_gui_panel_event_finished.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_gui_panel_dialogue_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_gui_panel_dialogue.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_gui_panel_input_minimal_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_gui_panel_input_minimal.png"), ScaleMode.SMOOTH);
		
		ValueHolder mod_image_gui_button_actor_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_gui_button_actor.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_gui_button_actor_bg_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_gui_button_actor_bg.png"), ScaleMode.SMOOTH);
		
		// These four holders have no _image suffix, unlike their neighbours. The names are local
		// only, since the applier takes the holders by position.
		ValueHolder mod_image_gui_button_entry_hosted = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_gui_button_entry_hosted.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_gui_button_entry = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_gui_button_entry.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_gui_button_entry_return = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_gui_button_entry_return.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_gui_button_entry_extras = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_gui_button_entry_extras.png"), ScaleMode.SMOOTH);

		ValueHolder mod_image_gui_dialog_base_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_gui_dialog_base.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_gui_dialog_base_button_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_gui_dialog_base_button.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_gui_dialog_tabbed_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_gui_dialog_tabbed.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_gui_tabbed_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_gui_tabbed.png"), ScaleMode.SMOOTH);

		ValueHolder mod_image_gui_button_icons_entry_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_gui_button_icons_entry.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_gui_button_icons_entry_bubble_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_gui_button_icons_entry_bubble.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_gui_button_icons_extra_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_gui_button_icons_extra.png"), ScaleMode.SMOOTH);
		
		ValueHolder mod_image_gui_icon_strength_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_gui_icon_strength.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_gui_icon_weather_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_gui_icon_weather.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_gui_icon_advisor_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_gui_icon_advisor.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_gui_icon_round_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_gui_icon_round.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_gui_icon_advance_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_gui_icon_advance.png"), ScaleMode.SMOOTH);
		
		ValueHolder mod_image_gui_border_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_gui_border.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_gui_border_map_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_gui_border_map.png"), ScaleMode.SMOOTH);
		
		// pack the following images into the first atlas
		Services.getResources().beginAtlas(SoundBank.getSessionSound1());
		
		// image: render tile
		ValueHolder mod_image_rnd_tile_owner_transition_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_tile_owner_transition.png"), ScaleMode.SMOOTH);
		// From the beginAtlas above to the next endAtlas there are 40 entries. Either setting
		// requests 38 of them: high quality skips the static river and river_plus, and standard
		// quality skips the animated river and the bird.
		ValueHolder mod_image_rnd_tile_owner_transition_border_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_tile_owner_transition_border.png"), ScaleMode.SMOOTH);
		
		ValueHolder mod_image_rnd_tile_trans_earth_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_tile_trans_earth.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_tile_trans_grass_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_tile_trans_grass.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_tile_trans_grass_sparse_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_tile_trans_grass_sparse.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_tile_trans_snowy_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_tile_trans_snowy.png"), ScaleMode.SMOOTH);
		
		// high quality uses the animated river in place of the static ones
		ValueHolder mod_image_rnd_tile_extra_river_image = isHigh ? new ValueHolder() : loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_tile_extra_river.png"), ScaleMode.SMOOTH);
		// Example: with isHigh true, extra_river and extra_river_plus are empty and only
		// extra_river_animated is requested. With isHigh false it is the reverse, so only one
		// river style is ever actually requested.
		ValueHolder mod_image_rnd_tile_extra_river_animated_image = isHigh ? loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_tile_extra_river_animated.png"), ScaleMode.SMOOTH) : new ValueHolder();
		
		ValueHolder mod_image_rnd_tile_full_water_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_tile_full_water.png"), ScaleMode.SMOOTH);
		// Unlike the river, both water images are requested on every setting.
		ValueHolder mod_image_rnd_tile_full_water_anim_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_tile_full_water_anim.png"), ScaleMode.SMOOTH);
		
		ValueHolder mod_image_rnd_tile_full_earth_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_tile_full_earth.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_tile_full_grass_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_tile_full_grass.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_tile_full_grass_sparse_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_tile_full_grass_sparse.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_tile_full_snowy_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_tile_full_snowy.png"), ScaleMode.SMOOTH);

		// Saturated variants exist for earth, grass and sparse grass but not for snowy, in both
		// the transition set and the full set.
		ValueHolder mod_image_rnd_tile_trans_earth_saturated_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_tile_trans_earth_saturated.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_tile_trans_grass_saturated_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_tile_trans_grass_saturated.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_tile_trans_grass_sparse_saturated_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_tile_trans_grass_sparse_saturated.png"), ScaleMode.SMOOTH);
		
		ValueHolder mod_image_rnd_tile_full_earth_saturated_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_tile_full_earth_saturated.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_tile_full_grass_saturated_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_tile_full_grass_saturated.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_tile_full_grass_sparse_saturated_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_tile_full_grass_sparse_saturated.png"), ScaleMode.SMOOTH);

		ValueHolder mod_image_rnd_tile_boundary_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_tile_boundary.png"), ScaleMode.SMOOTH);

		// Uses the same isHigh test as extra_river, so the two static river pieces are requested
		// or skipped together.
		ValueHolder mod_image_rnd_tile_extra_river_plus_image = isHigh ? new ValueHolder() : loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_tile_extra_river_plus.png"), ScaleMode.SMOOTH);
        ValueHolder mod_image_rnd_tile_extra_cliff_ne_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_tile_extra_cliff_ne.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_tile_extra_cliff_nw_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_tile_extra_cliff_nw.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_tile_extra_cliff_n_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_tile_extra_cliff_n.png"), ScaleMode.SMOOTH);
        
		ValueHolder mod_image_rnd_tile_outline_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_tile_outline.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_tile_owner_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_tile_owner.png"), ScaleMode.SMOOTH);
		
		ValueHolder mod_image_rnd_border_neutral_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_border_neutral.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_border_neutral_snow_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_border_neutral_snow.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_border_relation_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_border_relation.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_border_relation_alliance_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_border_relation_alliance.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_border_atwar_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_border_atwar.png"), ScaleMode.SMOOTH);
		
		ValueHolder mod_image_rnd_selection_0_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_selection_0.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_selection_1_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_selection_1.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_selection_2_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_selection_2.png"), ScaleMode.SMOOTH);
		
		// These variables carry a _tile_ part that their file names, mod_image_rnd_weather_..., do
		// not, so a search by file name will not find the variables.
		ValueHolder mod_image_rnd_tile_weather_bolt_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_weather_bolt.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_tile_weather_rain_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_weather_rain.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_tile_weather_rain_ripple_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_weather_rain_ripple.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_tile_weather_snow_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_weather_snow.png"), ScaleMode.SMOOTH);
		
		// Uses the same high-quality condition as the bird sound, so the bird image and the bird
		// sound are both real loads or both empty.
		ValueHolder mod_image_rnd_fauna_bird_image = isHigh ? loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_fauna_bird.png"), ScaleMode.SMOOTH) : new ValueHolder();
		
		// finish the first atlas and pack the fog overlay into the second one
		Services.getResources().endAtlas();
		// The second block holds only the fog overlay.
		Services.getResources().beginAtlas(SoundBank.getSessionSound2());
		
		// The only image loaded with ScaleMode.PIXELY; every other image uses SMOOTH.
		ValueHolder mod_image_rnd_tile_fog_overlay_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_tile_fog_overlay.png"), ScaleMode.PIXELY);
		
		// finish the second atlas and pack the following images into the third one
		Services.getResources().endAtlas();
		// This block queues 25 entries, and only the fire smoke depends on quality.
		Services.getResources().beginAtlas(SoundBank.getSessionSound3());
		
		// A GUI image, but queued inside the third block rather than with the GUI images loaded
		// before any atlas.
		ValueHolder mod_image_gui_button_entry_repair_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_gui_button_entry_repair.png"), ScaleMode.SMOOTH);

		// image: render feature
		ValueHolder mod_image_rnd_flora_pine_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_flora_pine.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_flora_pine_dense_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_flora_pine_dense.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_flora_palm_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_flora_palm.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_flora_palm_dense_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_flora_palm_dense.png"), ScaleMode.SMOOTH);
		
		// image: render unit
		ValueHolder mod_image_rnd_unit_damage_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_unit_damage.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_unit_damage_enemy_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_unit_damage_enemy.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_unit_fire_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_unit_fire.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_unit_fume_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_unit_fume.png"), ScaleMode.SMOOTH);
		
		// image: render block
		ValueHolder mod_image_rnd_block_hill_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_block_hill.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_block_hill_water_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_block_hill_water.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_block_rock_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_block_rock.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_block_rock_water_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_block_rock_water.png"), ScaleMode.SMOOTH);
		
		ValueHolder mod_image_rnd_block_fire_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_block_fire.png"), ScaleMode.SMOOTH);
		// Requested only on high quality. The plain fire image above is requested on every
		// setting.
		ValueHolder mod_image_rnd_block_fire_smoke_image = isHigh ? loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_block_fire_smoke.png"), ScaleMode.SMOOTH) : new ValueHolder();
		
		// image: render path
		ValueHolder mod_image_rnd_path_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_path.png"), ScaleMode.SMOOTH);
		// These two are also the last two arguments of the SettingsApplier call.
		ValueHolder mod_image_rnd_goal_capture_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_goal_capture.png"), ScaleMode.SMOOTH);
		
		// image: render unit
		ValueHolder mod_image_rnd_unit_hud_strength_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_unit_hud_strength.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_unit_hud_experience_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_unit_hud_experience.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_unit_hud_commando_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_unit_hud_commando.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_unit_hud_hosted_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_unit_hud_hosted.png"), ScaleMode.SMOOTH);
		
		// The hud images are queued in a different order from the applier list, where armament
		// follows strength. Only the argument positions need to match the applier.
		ValueHolder mod_image_rnd_unit_hud_battle_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_unit_hud_battle.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_unit_hud_output_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_unit_hud_output.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_unit_hud_armament_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_unit_hud_armament.png"), ScaleMode.SMOOTH);
		ValueHolder mod_image_rnd_unit_hud_infobox_image = loader.loadResourceWithQuery(Services.getCatalog().find("mod_image_rnd_unit_hud_infobox.png"), ScaleMode.SMOOTH);
		
		// finish the third atlas and pack the unit death image into the fourth one
		Services.getResources().endAtlas();
		// The fourth block holds one image. Its file name is chosen by quality instead of being
		// replaced with an empty holder, so a unit death image is requested on every setting:
		// isHigh true loads mod_image_rnd_unit_death.png, and false loads
		// mod_image_rnd_unit_death_small.png.
		Services.getResources().beginAtlas(SoundBank.getSessionSound4());
		
		// image: render unit
		ValueHolder mod_image_rnd_unit_death_image = loader.loadResourceWithQuery(Services.getCatalog().find(isHigh ? "mod_image_rnd_unit_death.png" : "mod_image_rnd_unit_death_small.png"), ScaleMode.SMOOTH);
		
		// finish the fourth atlas
		Services.getResources().endAtlas();

		// aggregated loaded value holders
		return new SettingsApplier(this, skinResult, mainMenuResult, waitBoxResult, gameEditResult, mapEditResult, mod_sound_tile_select, mod_sound_tile_select_nature, mod_sound_generic_create, mod_sound_generic_remove,
				mod_sound_generic_revamp, mod_sound_generic_select, mod_sound_generic_motion, mod_sound_generic_attack, mod_sound_generic_combat, mod_sound_generic_impact, mod_sound_generic_defeat, mod_sound_generic_invade,
				mod_sound_generic_output, mod_sound_weather_loop_rain, mod_sound_weather_loop_snow, mod_sound_weather_loop_snow_background, mod_sound_weather_loop_aqua, mod_sound_weather_thunder, mod_sound_ambient_bird,
				
				mod_image_gui_panel_dialogue_image, mod_image_gui_panel_event_image, mod_image_gui_panel_event_finished_image, mod_image_gui_panel_input_minimal_image, 
				mod_image_gui_button_actor_image, mod_image_gui_button_actor_bg_image,
				mod_image_gui_button_entry, mod_image_gui_button_entry_return, mod_image_gui_button_entry_hosted, mod_image_gui_button_entry_extras, mod_image_gui_button_entry_repair_image,
				mod_image_gui_dialog_base_image, mod_image_gui_dialog_base_button_image, mod_image_gui_dialog_tabbed_image, mod_image_gui_tabbed_image, 
				mod_image_gui_border_map_image, mod_image_gui_border_image, 
				mod_image_gui_button_icons_entry_image, mod_image_gui_button_icons_entry_bubble_image, mod_image_gui_button_icons_extra_image,
				mod_image_gui_icon_strength_image, mod_image_gui_icon_weather_image, mod_image_gui_icon_advisor_image, mod_image_gui_icon_advance_image, mod_image_gui_icon_round_image,
				
				// image: render tile
				mod_image_rnd_tile_boundary_image, mod_image_rnd_tile_outline_image, 
				mod_image_rnd_tile_trans_earth_image, mod_image_rnd_tile_trans_grass_image, mod_image_rnd_tile_trans_grass_sparse_image, mod_image_rnd_tile_trans_snowy_image, 
				mod_image_rnd_tile_full_water_image, mod_image_rnd_tile_full_water_anim_image,
				mod_image_rnd_tile_full_earth_image, mod_image_rnd_tile_full_grass_image, mod_image_rnd_tile_full_grass_sparse_image, mod_image_rnd_tile_full_snowy_image, 
				mod_image_rnd_tile_trans_earth_saturated_image, mod_image_rnd_tile_trans_grass_saturated_image, mod_image_rnd_tile_trans_grass_sparse_saturated_image, 
				mod_image_rnd_tile_full_earth_saturated_image, mod_image_rnd_tile_full_grass_saturated_image, mod_image_rnd_tile_full_grass_sparse_saturated_image,
				mod_image_rnd_tile_extra_river_image, mod_image_rnd_tile_extra_river_plus_image, mod_image_rnd_tile_extra_river_animated_image, 
				mod_image_rnd_tile_weather_rain_image, mod_image_rnd_tile_weather_rain_ripple_image, mod_image_rnd_tile_weather_snow_image, mod_image_rnd_tile_weather_bolt_image, 
				mod_image_rnd_tile_extra_cliff_n_image, mod_image_rnd_tile_extra_cliff_ne_image, 
				mod_image_rnd_tile_extra_cliff_nw_image, mod_image_rnd_tile_fog_overlay_image, mod_image_rnd_tile_owner_image, 
				mod_image_rnd_tile_owner_transition_image, mod_image_rnd_tile_owner_transition_border_image, mod_image_rnd_selection_0_image, mod_image_rnd_selection_1_image, mod_image_rnd_selection_2_image,
				
				// image: render feature
				mod_image_rnd_block_hill_image, mod_image_rnd_block_hill_water_image, mod_image_rnd_block_rock_image, mod_image_rnd_block_rock_water_image, mod_image_rnd_block_fire_image, mod_image_rnd_block_fire_smoke_image, 
				mod_image_rnd_flora_pine_image, mod_image_rnd_flora_pine_dense_image, mod_image_rnd_flora_palm_image, mod_image_rnd_flora_palm_dense_image, mod_image_rnd_fauna_bird_image, 
				mod_image_rnd_border_neutral_image, mod_image_rnd_border_neutral_snow_image, mod_image_rnd_border_relation_image, mod_image_rnd_border_relation_alliance_image, mod_image_rnd_border_atwar_image,
				
				// image: render unit 
				mod_image_rnd_unit_hud_strength_image, mod_image_rnd_unit_hud_armament_image,
				mod_image_rnd_unit_hud_experience_image, mod_image_rnd_unit_hud_commando_image,
				mod_image_rnd_unit_hud_battle_image, mod_image_rnd_unit_hud_output_image, mod_image_rnd_unit_hud_infobox_image, mod_image_rnd_unit_hud_hosted_image,
				mod_image_rnd_unit_death_image, mod_image_rnd_unit_fire_image, mod_image_rnd_unit_fume_image, mod_image_rnd_unit_damage_image, mod_image_rnd_unit_damage_enemy_image,
				
				// image: render path
				mod_image_rnd_path_image, mod_image_rnd_goal_capture_image);
	}
}
