/*
 * Installs the values produced by a loading pass into static holders and SoundBank slots when the
 * load callback fires. The constructor only stores ValueHolder references; their value fields are
 * read later, in onFinished, so whatever has been put into them by then is what gets installed.
 * onFinished first sets the account theme and the four scene holders. It then fills track slots
 * from the skin argument and from the theme just installed, then effect slots through the storage
 * loader, then cue slots by direct cast. Each step is a separate static call, so a failed cast
 * midway leaves the earlier slots replaced and the later ones untouched.
 */
package com.elrefen.app.callback;

import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.gain.GainControl;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.account.avatar.XuiTheme;
import com.elvovex.lib.client.screen.LoadCallback;
import com.elvovex.lib.ai.training.runner.EditSceneHolder;
import com.elvovex.lib.ai.training.runner.LoadSceneHolder;
import com.elvovex.lib.ai.training.runner.LoadSceneState;
import com.elvovex.lib.ai.training.runner.MenuSceneArt;
import com.elvovex.lib.ai.training.runner.MenuSceneHolder;
import com.elvovex.lib.ai.training.runner.MenuSceneState;
import com.elvovex.lib.ai.training.runner.OverlaySceneHolder;
import com.elvovex.lib.ai.training.runner.OverlaySceneState;
import com.elvovex.lib.ai.training.runner.SceneState;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.skin.SkinDefault;

/** Hands the loaded values over to the global holders and the sound bank once loading is done. */
class SettingsApplier implements LoadCallback {

  final MapLoadScreen screen;
  /**
   * Its value is cast to XuiTheme and installed through AccountScreenHolder.setInstance. It must
   * already hold a theme when onFinished runs, because track slots 4 and 5 are read back from that
   * installed instance.
   */
  final ValueHolder theme;
  /**
   * Its value is read twice in onFinished: once as a MenuSceneState for MenuSceneHolder, and once
   * as a MenuSceneArt for the menu track.
   */
  final ValueHolder menuScene;
  /**
   * Its value is cast to LoadSceneState and installed as the current load scene.
   */
  final ValueHolder loadScene;
  /**
   * Its value is cast to OverlaySceneState and installed as the current overlay scene.
   */
  final ValueHolder overlayScene;
  /**
   * Its value is cast only to the general SceneState, unlike the three scene holders above, which
   * use their own state types.
   */
  final ValueHolder editScene;
  /**
   * Each effect holder's value is cast to GainControl and passed to the storage loader. The bank
   * stores the loader's result, not the raw value. As declared, slots 17 and 18 come before 16,
   * and the constructor takes them in that same order.
   */
  final ValueHolder effectSlot1;
  final ValueHolder effectSlot2;
  final ValueHolder effectSlot3;
  final ValueHolder effectSlot4;
  final ValueHolder effectSlot5;
  final ValueHolder effectSlot6;
  final ValueHolder effectSlot7;
  final ValueHolder effectSlot8;
  final ValueHolder effectSlot9;
  final ValueHolder effectSlot10;
  final ValueHolder effectSlot11;
  final ValueHolder effectSlot12;
  final ValueHolder effectSlot13;
  final ValueHolder effectSlot14;
  final ValueHolder effectSlot15;
  final ValueHolder effectSlot17;
  final ValueHolder effectSlot18;
  final ValueHolder effectSlot16;
  final ValueHolder effectSlot19;
  /**
   * Each cue holder's value is cast to Scalable and handed, unchanged, to the SoundBank setter
   * with the same number. The declaration order is not numeric: 6 to 18 come before 2 to 5, 11
   * before 10, and 23 before 22.
   */
  final ValueHolder cueSlot6;
  final ValueHolder cueSlot7;
  final ValueHolder cueSlot8;
  final ValueHolder cueSlot9;
  final ValueHolder cueSlot12;
  final ValueHolder cueSlot13;
  final ValueHolder cueSlot14;
  final ValueHolder cueSlot15;
  final ValueHolder cueSlot16;
  final ValueHolder cueSlot17;
  final ValueHolder cueSlot18;
  final ValueHolder cueSlot2;
  final ValueHolder cueSlot3;
  final ValueHolder cueSlot4;
  final ValueHolder cueSlot5;
  final ValueHolder cueSlot11;
  final ValueHolder cueSlot10;
  final ValueHolder cueSlot19;
  final ValueHolder cueSlot20;
  final ValueHolder cueSlot21;
  final ValueHolder cueSlot23;
  final ValueHolder cueSlot22;
  final ValueHolder cueSlot24;
  final ValueHolder cueSlot25;
  final ValueHolder cueSlot26;
  final ValueHolder cueSlot27;
  final ValueHolder cueSlot28;
  final ValueHolder cueSlot29;
  final ValueHolder cueSlot30;
  final ValueHolder cueSlot31;
  final ValueHolder cueSlot32;
  final ValueHolder cueSlot33;
  final ValueHolder cueSlot34;
  final ValueHolder cueSlot35;
  final ValueHolder cueSlot36;
  final ValueHolder cueSlot37;
  final ValueHolder cueSlot38;
  final ValueHolder cueSlot39;
  final ValueHolder cueSlot40;
  final ValueHolder cueSlot41;
  final ValueHolder cueSlot42;
  final ValueHolder cueSlot43;
  final ValueHolder cueSlot44;
  final ValueHolder cueSlot45;
  final ValueHolder cueSlot46;
  final ValueHolder cueSlot47;
  /**
   * Slots 66 to 69 sit between 47 and 48 here, in the constructor, and in onFinished, so the three
   * lists stay aligned.
   */
  final ValueHolder cueSlot66;
  final ValueHolder cueSlot67;
  final ValueHolder cueSlot68;
  final ValueHolder cueSlot69;
  final ValueHolder cueSlot48;
  final ValueHolder cueSlot49;
  final ValueHolder cueSlot50;
  final ValueHolder cueSlot51;
  final ValueHolder cueSlot52;
  final ValueHolder cueSlot53;
  final ValueHolder cueSlot54;
  /**
   * These three are not set individually. onFinished packs them into one Scalable array, with
   * indices 0, 1 and 2 taken from cueArray0, cueArray1 and cueArray2.
   */
  final ValueHolder cueArray0;
  final ValueHolder cueArray1;
  final ValueHolder cueArray2;
  final ValueHolder cueSlot55;
  final ValueHolder cueSlot56;
  final ValueHolder cueSlot57;
  final ValueHolder cueSlot58;
  final ValueHolder cueSlot59;
  final ValueHolder cueSlot60;
  final ValueHolder cueSlot61;
  final ValueHolder cueSlot62;
  final ValueHolder cueSlot63;
  final ValueHolder cueSlot64;
  final ValueHolder cueSlot65;
  final ValueHolder cueSlot70;
  final ValueHolder cueSlot71;
  final ValueHolder cueSlot72;
  final ValueHolder cueSlot73;
  final ValueHolder cueSlot74;
  final ValueHolder cueSlot75;
  final ValueHolder cueSlot76;
  final ValueHolder cueSlot77;
  final ValueHolder cueSlot78;
  final ValueHolder cueSlot79;
  final ValueHolder cueSlot80;
  final ValueHolder cueSlot81;
  final ValueHolder cueSlot82;
  final ValueHolder cueSlot83;
  final ValueHolder cueSlot84;
  final ValueHolder cueSlot85;
  final ValueHolder cueSlot86;
  final ValueHolder cueSlot87;
  final ValueHolder cueSlot88;
  final ValueHolder cueSlot89;

  /**
   * Takes every holder by position and only stores each reference. It checks nothing and reads no
   * value field. Because the parameter order follows the field order rather than numeric order
   * (for example effectSlot17, effectSlot18, effectSlot16), a caller that passes holders in
   * numeric order would silently swap slots without any compile error.
   */
  SettingsApplier(MapLoadScreen screen, ValueHolder theme, ValueHolder menuScene, ValueHolder loadScene,
      ValueHolder overlayScene, ValueHolder editScene, ValueHolder effectSlot1, ValueHolder effectSlot2,
      ValueHolder effectSlot3, ValueHolder effectSlot4, ValueHolder effectSlot5, ValueHolder effectSlot6,
      ValueHolder effectSlot7, ValueHolder effectSlot8, ValueHolder effectSlot9, ValueHolder effectSlot10,
      ValueHolder effectSlot11, ValueHolder effectSlot12, ValueHolder effectSlot13, ValueHolder effectSlot14,
      ValueHolder effectSlot15, ValueHolder effectSlot17, ValueHolder effectSlot18, ValueHolder effectSlot16,
      ValueHolder effectSlot19, ValueHolder cueSlot6, ValueHolder cueSlot7, ValueHolder cueSlot8,
      ValueHolder cueSlot9, ValueHolder cueSlot12, ValueHolder cueSlot13, ValueHolder cueSlot14,
      ValueHolder cueSlot15, ValueHolder cueSlot16, ValueHolder cueSlot17, ValueHolder cueSlot18,
      ValueHolder cueSlot2, ValueHolder cueSlot3, ValueHolder cueSlot4, ValueHolder cueSlot5,
      ValueHolder cueSlot11, ValueHolder cueSlot10, ValueHolder cueSlot19, ValueHolder cueSlot20,
      ValueHolder cueSlot21, ValueHolder cueSlot23, ValueHolder cueSlot22, ValueHolder cueSlot24,
      ValueHolder cueSlot25, ValueHolder cueSlot26, ValueHolder cueSlot27, ValueHolder cueSlot28,
      ValueHolder cueSlot29, ValueHolder cueSlot30, ValueHolder cueSlot31, ValueHolder cueSlot32,
      ValueHolder cueSlot33, ValueHolder cueSlot34, ValueHolder cueSlot35, ValueHolder cueSlot36,
      ValueHolder cueSlot37, ValueHolder cueSlot38, ValueHolder cueSlot39, ValueHolder cueSlot40,
      ValueHolder cueSlot41, ValueHolder cueSlot42, ValueHolder cueSlot43, ValueHolder cueSlot44,
      ValueHolder cueSlot45, ValueHolder cueSlot46, ValueHolder cueSlot47, ValueHolder cueSlot66,
      ValueHolder cueSlot67, ValueHolder cueSlot68, ValueHolder cueSlot69, ValueHolder cueSlot48,
      ValueHolder cueSlot49, ValueHolder cueSlot50, ValueHolder cueSlot51, ValueHolder cueSlot52,
      ValueHolder cueSlot53, ValueHolder cueSlot54, ValueHolder cueArray0, ValueHolder cueArray1,
      ValueHolder cueArray2, ValueHolder cueSlot55, ValueHolder cueSlot56, ValueHolder cueSlot57,
      ValueHolder cueSlot58, ValueHolder cueSlot59, ValueHolder cueSlot60, ValueHolder cueSlot61,
      ValueHolder cueSlot62, ValueHolder cueSlot63, ValueHolder cueSlot64, ValueHolder cueSlot65,
      ValueHolder cueSlot70, ValueHolder cueSlot71, ValueHolder cueSlot72, ValueHolder cueSlot73,
      ValueHolder cueSlot74, ValueHolder cueSlot75, ValueHolder cueSlot76, ValueHolder cueSlot77,
      ValueHolder cueSlot78, ValueHolder cueSlot79, ValueHolder cueSlot80, ValueHolder cueSlot81,
      ValueHolder cueSlot82, ValueHolder cueSlot83, ValueHolder cueSlot84, ValueHolder cueSlot85,
      ValueHolder cueSlot86, ValueHolder cueSlot87, ValueHolder cueSlot88, ValueHolder cueSlot89) {
    this.screen = screen;
    this.theme = theme;
    this.menuScene = menuScene;
    this.loadScene = loadScene;
    this.overlayScene = overlayScene;
    this.editScene = editScene;
    this.effectSlot1 = effectSlot1;
    this.effectSlot2 = effectSlot2;
    this.effectSlot3 = effectSlot3;
    this.effectSlot4 = effectSlot4;
    this.effectSlot5 = effectSlot5;
    this.effectSlot6 = effectSlot6;
    this.effectSlot7 = effectSlot7;
    this.effectSlot8 = effectSlot8;
    this.effectSlot9 = effectSlot9;
    this.effectSlot10 = effectSlot10;
    this.effectSlot11 = effectSlot11;
    this.effectSlot12 = effectSlot12;
    this.effectSlot13 = effectSlot13;
    this.effectSlot14 = effectSlot14;
    this.effectSlot15 = effectSlot15;
    this.effectSlot17 = effectSlot17;
    this.effectSlot18 = effectSlot18;
    this.effectSlot16 = effectSlot16;
    this.effectSlot19 = effectSlot19;
    this.cueSlot6 = cueSlot6;
    this.cueSlot7 = cueSlot7;
    this.cueSlot8 = cueSlot8;
    this.cueSlot9 = cueSlot9;
    this.cueSlot12 = cueSlot12;
    this.cueSlot13 = cueSlot13;
    this.cueSlot14 = cueSlot14;
    this.cueSlot15 = cueSlot15;
    this.cueSlot16 = cueSlot16;
    this.cueSlot17 = cueSlot17;
    this.cueSlot18 = cueSlot18;
    this.cueSlot2 = cueSlot2;
    this.cueSlot3 = cueSlot3;
    this.cueSlot4 = cueSlot4;
    this.cueSlot5 = cueSlot5;
    this.cueSlot11 = cueSlot11;
    this.cueSlot10 = cueSlot10;
    this.cueSlot19 = cueSlot19;
    this.cueSlot20 = cueSlot20;
    this.cueSlot21 = cueSlot21;
    this.cueSlot23 = cueSlot23;
    this.cueSlot22 = cueSlot22;
    this.cueSlot24 = cueSlot24;
    this.cueSlot25 = cueSlot25;
    this.cueSlot26 = cueSlot26;
    this.cueSlot27 = cueSlot27;
    this.cueSlot28 = cueSlot28;
    this.cueSlot29 = cueSlot29;
    this.cueSlot30 = cueSlot30;
    this.cueSlot31 = cueSlot31;
    this.cueSlot32 = cueSlot32;
    this.cueSlot33 = cueSlot33;
    this.cueSlot34 = cueSlot34;
    this.cueSlot35 = cueSlot35;
    this.cueSlot36 = cueSlot36;
    this.cueSlot37 = cueSlot37;
    this.cueSlot38 = cueSlot38;
    this.cueSlot39 = cueSlot39;
    this.cueSlot40 = cueSlot40;
    this.cueSlot41 = cueSlot41;
    this.cueSlot42 = cueSlot42;
    this.cueSlot43 = cueSlot43;
    this.cueSlot44 = cueSlot44;
    this.cueSlot45 = cueSlot45;
    this.cueSlot46 = cueSlot46;
    this.cueSlot47 = cueSlot47;
    this.cueSlot66 = cueSlot66;
    this.cueSlot67 = cueSlot67;
    this.cueSlot68 = cueSlot68;
    this.cueSlot69 = cueSlot69;
    this.cueSlot48 = cueSlot48;
    this.cueSlot49 = cueSlot49;
    this.cueSlot50 = cueSlot50;
    this.cueSlot51 = cueSlot51;
    this.cueSlot52 = cueSlot52;
    this.cueSlot53 = cueSlot53;
    this.cueSlot54 = cueSlot54;
    this.cueArray0 = cueArray0;
    this.cueArray1 = cueArray1;
    this.cueArray2 = cueArray2;
    this.cueSlot55 = cueSlot55;
    this.cueSlot56 = cueSlot56;
    this.cueSlot57 = cueSlot57;
    this.cueSlot58 = cueSlot58;
    this.cueSlot59 = cueSlot59;
    this.cueSlot60 = cueSlot60;
    this.cueSlot61 = cueSlot61;
    this.cueSlot62 = cueSlot62;
    this.cueSlot63 = cueSlot63;
    this.cueSlot64 = cueSlot64;
    this.cueSlot65 = cueSlot65;
    this.cueSlot70 = cueSlot70;
    this.cueSlot71 = cueSlot71;
    this.cueSlot72 = cueSlot72;
    this.cueSlot73 = cueSlot73;
    this.cueSlot74 = cueSlot74;
    this.cueSlot75 = cueSlot75;
    this.cueSlot76 = cueSlot76;
    this.cueSlot77 = cueSlot77;
    this.cueSlot78 = cueSlot78;
    this.cueSlot79 = cueSlot79;
    this.cueSlot80 = cueSlot80;
    this.cueSlot81 = cueSlot81;
    this.cueSlot82 = cueSlot82;
    this.cueSlot83 = cueSlot83;
    this.cueSlot84 = cueSlot84;
    this.cueSlot85 = cueSlot85;
    this.cueSlot86 = cueSlot86;
    this.cueSlot87 = cueSlot87;
    this.cueSlot88 = cueSlot88;
    this.cueSlot89 = cueSlot89;
  }

  /**
   * Runs once loading has finished and reads every holder value at call time. No earlier state is
   * saved or restored. If a cast or call throws partway through, the holders and slots set before
   * that point keep their new values and the rest keep their old ones. A null holder value passes
   * any cast, so it is handed on as null, except where a method is called on it.
   */
  @Override
  public void onFinished(SkinDefault skin) {
    // This must come before the two track lines that read AccountScreenHolder.getInstance().
    // Moving it after them would read whatever instance was installed before this callback.
    AccountScreenHolder.setInstance((XuiTheme) this.theme.value);
    MenuSceneHolder.setCurrent((MenuSceneState) this.menuScene.value);
    LoadSceneHolder.setCurrent((LoadSceneState) this.loadScene.value);
    OverlaySceneHolder.setCurrent((OverlaySceneState) this.overlayScene.value);
    // The edit scene uses the plain SceneState cast, so any SceneState subtype loaded into this
    // holder is accepted.
    EditSceneHolder.setCurrent((SceneState) this.editScene.value);
    // Tracks 1 to 3 come from the skin argument rather than from any holder. A null skin throws
    // here, after the theme and scene holders above have already been replaced.
    SoundBank.setTrackSlot1(skin.getTrack1());
    SoundBank.setTrackSlot2(skin.getTrack2());
    SoundBank.setTrackSlot3(skin.getTrack3());
    // Tracks 4 and 5 come from the theme installed a few lines above, not from the skin.
    SoundBank.setTrackSlot4(AccountScreenHolder.getInstance().getPrimary());
    SoundBank.setTrackSlot5(AccountScreenHolder.getInstance().getSecondary());

    // Each line looks up the storage service and its loader again, then loads from the
    // GainControl. If a load throws, the effect slots after it and every cue slot keep their
    // previous contents.
    SoundBank.setEffectSlot1(Services.getStorage().getLoader().load((GainControl) this.effectSlot1.value));
    SoundBank.setEffectSlot2(Services.getStorage().getLoader().load((GainControl) this.effectSlot2.value));
    SoundBank.setEffectSlot3(Services.getStorage().getLoader().load((GainControl) this.effectSlot3.value));
    SoundBank.setEffectSlot4(Services.getStorage().getLoader().load((GainControl) this.effectSlot4.value));
    SoundBank.setEffectSlot5(Services.getStorage().getLoader().load((GainControl) this.effectSlot5.value));
    SoundBank.setEffectSlot6(Services.getStorage().getLoader().load((GainControl) this.effectSlot6.value));
    SoundBank.setEffectSlot7(Services.getStorage().getLoader().load((GainControl) this.effectSlot7.value));
    SoundBank.setEffectSlot8(Services.getStorage().getLoader().load((GainControl) this.effectSlot8.value));
    SoundBank.setEffectSlot9(Services.getStorage().getLoader().load((GainControl) this.effectSlot9.value));
    SoundBank.setEffectSlot10(Services.getStorage().getLoader().load((GainControl) this.effectSlot10.value));
    SoundBank.setEffectSlot11(Services.getStorage().getLoader().load((GainControl) this.effectSlot11.value));
    SoundBank.setEffectSlot12(Services.getStorage().getLoader().load((GainControl) this.effectSlot12.value));
    SoundBank.setEffectSlot13(Services.getStorage().getLoader().load((GainControl) this.effectSlot13.value));
    SoundBank.setEffectSlot14(Services.getStorage().getLoader().load((GainControl) this.effectSlot14.value));
    SoundBank.setEffectSlot15(Services.getStorage().getLoader().load((GainControl) this.effectSlot15.value));
    // Slots 17 and 18 are set before 16, which matches the field and constructor order.
    SoundBank.setEffectSlot17(Services.getStorage().getLoader().load((GainControl) this.effectSlot17.value));
    SoundBank.setEffectSlot18(Services.getStorage().getLoader().load((GainControl) this.effectSlot18.value));
    SoundBank.setEffectSlot16(Services.getStorage().getLoader().load((GainControl) this.effectSlot16.value));
    SoundBank.setEffectSlot19(Services.getStorage().getLoader().load((GainControl) this.effectSlot19.value));

    // Unlike effects, cue values are not loaded. Each is stored exactly as cast.
    SoundBank.setCueSlot6((Scalable) this.cueSlot6.value);
    SoundBank.setCueSlot7((Scalable) this.cueSlot7.value);
    SoundBank.setCueSlot8((Scalable) this.cueSlot8.value);
    SoundBank.setCueSlot9((Scalable) this.cueSlot9.value);
    SoundBank.setCueSlot12((Scalable) this.cueSlot12.value);
    SoundBank.setCueSlot13((Scalable) this.cueSlot13.value);
    SoundBank.setCueSlot14((Scalable) this.cueSlot14.value);
    SoundBank.setCueSlot15((Scalable) this.cueSlot15.value);
    SoundBank.setCueSlot16((Scalable) this.cueSlot16.value);
    SoundBank.setCueSlot17((Scalable) this.cueSlot17.value);
    SoundBank.setCueSlot18((Scalable) this.cueSlot18.value);
    // The menu track is taken from the same holder value that was installed as the current menu
    // scene above, but cast to MenuSceneArt instead of MenuSceneState, so the loaded menu scene must
    // satisfy both types or this line throws a ClassCastException after the holders and the
    // earlier slots have already been replaced.
    SoundBank.setMenuTrack(((MenuSceneArt) this.menuScene.value).getTrack());
    // Cue slots resume with 2 to 5 after the menu track, so a failure in the menu-track cast also
    // leaves these slots unset.
    SoundBank.setCueSlot2((Scalable) this.cueSlot2.value);
    SoundBank.setCueSlot3((Scalable) this.cueSlot3.value);
    SoundBank.setCueSlot4((Scalable) this.cueSlot4.value);
    SoundBank.setCueSlot5((Scalable) this.cueSlot5.value);
    SoundBank.setCueSlot11((Scalable) this.cueSlot11.value);
    SoundBank.setCueSlot10((Scalable) this.cueSlot10.value);
    SoundBank.setCueSlot19((Scalable) this.cueSlot19.value);
    SoundBank.setCueSlot20((Scalable) this.cueSlot20.value);
    SoundBank.setCueSlot21((Scalable) this.cueSlot21.value);
    SoundBank.setCueSlot23((Scalable) this.cueSlot23.value);
    SoundBank.setCueSlot22((Scalable) this.cueSlot22.value);
    SoundBank.setCueSlot24((Scalable) this.cueSlot24.value);
    SoundBank.setCueSlot25((Scalable) this.cueSlot25.value);
    SoundBank.setCueSlot26((Scalable) this.cueSlot26.value);
    SoundBank.setCueSlot27((Scalable) this.cueSlot27.value);
    SoundBank.setCueSlot28((Scalable) this.cueSlot28.value);
    SoundBank.setCueSlot29((Scalable) this.cueSlot29.value);
    SoundBank.setCueSlot30((Scalable) this.cueSlot30.value);
    SoundBank.setCueSlot31((Scalable) this.cueSlot31.value);
    SoundBank.setCueSlot32((Scalable) this.cueSlot32.value);
    SoundBank.setCueSlot33((Scalable) this.cueSlot33.value);
    SoundBank.setCueSlot34((Scalable) this.cueSlot34.value);
    SoundBank.setCueSlot35((Scalable) this.cueSlot35.value);
    SoundBank.setCueSlot36((Scalable) this.cueSlot36.value);
    SoundBank.setCueSlot37((Scalable) this.cueSlot37.value);
    SoundBank.setCueSlot38((Scalable) this.cueSlot38.value);
    SoundBank.setCueSlot39((Scalable) this.cueSlot39.value);
    SoundBank.setCueSlot40((Scalable) this.cueSlot40.value);
    SoundBank.setCueSlot41((Scalable) this.cueSlot41.value);
    SoundBank.setCueSlot42((Scalable) this.cueSlot42.value);
    SoundBank.setCueSlot43((Scalable) this.cueSlot43.value);
    SoundBank.setCueSlot44((Scalable) this.cueSlot44.value);
    SoundBank.setCueSlot45((Scalable) this.cueSlot45.value);
    SoundBank.setCueSlot46((Scalable) this.cueSlot46.value);
    SoundBank.setCueSlot47((Scalable) this.cueSlot47.value);
    // Slots 66 to 69 are set here, between 47 and 48. The numeric gap from 65 to 70 further down
    // is therefore intentional.
    SoundBank.setCueSlot66((Scalable) this.cueSlot66.value);
    SoundBank.setCueSlot67((Scalable) this.cueSlot67.value);
    SoundBank.setCueSlot68((Scalable) this.cueSlot68.value);
    SoundBank.setCueSlot69((Scalable) this.cueSlot69.value);
    SoundBank.setCueSlot48((Scalable) this.cueSlot48.value);
    SoundBank.setCueSlot49((Scalable) this.cueSlot49.value);
    SoundBank.setCueSlot50((Scalable) this.cueSlot50.value);
    SoundBank.setCueSlot51((Scalable) this.cueSlot51.value);
    SoundBank.setCueSlot52((Scalable) this.cueSlot52.value);
    SoundBank.setCueSlot53((Scalable) this.cueSlot53.value);
    SoundBank.setCueSlot54((Scalable) this.cueSlot54.value);
    // A new three-element array is built on each call, so the bank never shares an array instance
    // across calls. Its order is fixed by index: element 0 is cueArray0, element 1 is cueArray1
    // and element 2 is cueArray2.
    SoundBank.setCueSlotArray(new Scalable[] {(Scalable) this.cueArray0.value,
        (Scalable) this.cueArray1.value, (Scalable) this.cueArray2.value});
    SoundBank.setCueSlot55((Scalable) this.cueSlot55.value);
    SoundBank.setCueSlot56((Scalable) this.cueSlot56.value);
    SoundBank.setCueSlot57((Scalable) this.cueSlot57.value);
    SoundBank.setCueSlot58((Scalable) this.cueSlot58.value);
    SoundBank.setCueSlot59((Scalable) this.cueSlot59.value);
    SoundBank.setCueSlot60((Scalable) this.cueSlot60.value);
    SoundBank.setCueSlot61((Scalable) this.cueSlot61.value);
    SoundBank.setCueSlot62((Scalable) this.cueSlot62.value);
    SoundBank.setCueSlot63((Scalable) this.cueSlot63.value);
    SoundBank.setCueSlot64((Scalable) this.cueSlot64.value);
    SoundBank.setCueSlot65((Scalable) this.cueSlot65.value);
    // Numbering jumps from 65 to 70 because slots 66 to 69 were already set among the earlier
    // group.
    SoundBank.setCueSlot70((Scalable) this.cueSlot70.value);
    SoundBank.setCueSlot71((Scalable) this.cueSlot71.value);
    SoundBank.setCueSlot72((Scalable) this.cueSlot72.value);
    SoundBank.setCueSlot73((Scalable) this.cueSlot73.value);
    SoundBank.setCueSlot74((Scalable) this.cueSlot74.value);
    SoundBank.setCueSlot75((Scalable) this.cueSlot75.value);
    SoundBank.setCueSlot76((Scalable) this.cueSlot76.value);
    SoundBank.setCueSlot77((Scalable) this.cueSlot77.value);
    SoundBank.setCueSlot78((Scalable) this.cueSlot78.value);
    SoundBank.setCueSlot79((Scalable) this.cueSlot79.value);
    SoundBank.setCueSlot80((Scalable) this.cueSlot80.value);
    SoundBank.setCueSlot81((Scalable) this.cueSlot81.value);
    SoundBank.setCueSlot82((Scalable) this.cueSlot82.value);
    SoundBank.setCueSlot83((Scalable) this.cueSlot83.value);
    SoundBank.setCueSlot84((Scalable) this.cueSlot84.value);
    SoundBank.setCueSlot85((Scalable) this.cueSlot85.value);
    SoundBank.setCueSlot86((Scalable) this.cueSlot86.value);
    SoundBank.setCueSlot87((Scalable) this.cueSlot87.value);
    SoundBank.setCueSlot88((Scalable) this.cueSlot88.value);
    // This is the final step. Only when execution passes it has every slot been replaced with this
    // callback's holder values.
    SoundBank.setCueSlot89((Scalable) this.cueSlot89.value);
  }
}
