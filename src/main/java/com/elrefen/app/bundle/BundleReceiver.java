package com.elrefen.app.bundle;

import com.elrefen.app.campaign.Campaign;
import com.elrefen.app.campaign.MapGenerator;
import com.elrefen.app.campaign.MapInfo;
import com.elrefen.app.campaign.MapSetup;
import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.campaign.WorldData;
import com.elrefen.app.diplomacy.GameTask;
import com.elrefen.app.diplomacy.Negotiation;
import com.elrefen.app.diplomacy.ServiceBundle;
import com.elrefen.app.diplomacy.ServiceHandle;
import com.elrefen.app.formation.ActionGraphics;
import com.elrefen.app.formation.PieceGraphics;
import com.elrefen.app.economy.structures.MovingSprite;
import com.elrefen.app.economy.structures.PairedSprite;
import com.elrefen.app.economy.structures.TerrainSprite;
import com.elrefen.app.economy.structures.TileMap;
import com.elrefen.app.economy.structures.UnitSprite;
import com.elrefen.app.climate.AnimationSet;
import com.elrefen.app.climate.EffectHandle;
import com.elrefen.app.economy.pricing.ServicePair;
import com.elrefen.app.piece.sound.Melody;
import com.elrefen.app.piece.sound.PieceSound;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.DataReader;
import com.elvovex.lib.codec.stream.Receiver;
import com.elvovex.lib.codec.stream.SerialDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives a bundle stream one part per call and walks a fixed part sequence. partStep picks the
 * decoder for each call, so parts must arrive in written order.
 */
class BundleReceiver implements Receiver {

	   // various parts
	   Map pieceSounds;
	   Map melodies;
	   Map pairedSprites;
	   Map movingSprites;
	   Map servicePairs;
	   Map terrainSprites;
	   Map serviceHandles;
	   Map unitSprites;
	   Map structureHandles;
	   Map animationSets;
	   Map effectHandles;
	   Map serviceBundles;
	   Map negotiations;
	   Map gameTasks;
	   Map pieceGraphics;
	   Map actionGraphics;
	   Map tileMaps;
	   
	   // loading progress step
	   private int partStep = 0;
	   
	   // will store the bundle header
	   WorldData header = null;
	   
	   /**
	    * Filled at step 26 and handed to the callback only after the map info and generation data
	    * are read and every scenario part is consumed.
	    */
	   Campaign bundle = null;
	   
	   // set to 0 once the generation data has been read
	   private int state = -1;
	   
	   // how many more parts need to be loaded?
	   private int remainingParts = -1;
	   
	   // list of all the loaded bundle parts
	   private List loadedParts = null;

	   // map info (only read for bundles)
	   private MapInfo mapInfo;
	   
	   // generation data
	   private MapGenerator generator;
	   
	   private LoadMode mode;
	   private UnsignedInt target;
	   Callback callback;
	   private boolean runOnMain;
	   boolean activate;
	   
	   @Override
	   public void accept(Object input) {
		   // Every input must be a DataReader; any other type fails the cast before the try block
		   // in readPart can report it.
		   readPart((DataReader) input);
	   }
	   
	   public BundleReceiver(LoadMode mode, UnsignedInt target, Callback callback, boolean runOnMain, boolean activate) {
		   this.mode = mode;
		   this.target = target;
		   this.callback = callback;
		   this.runOnMain = runOnMain;
		   this.activate = activate;
	   }
	   
	   /**
	    * Each call decodes exactly one part, then advances partStep. On error, or once a result
	    * has been delivered, the rest of the input is consumed so nothing further is decoded from
	    * it.
	    */
	   public void readPart(DataReader input) {
		   try {
			   switch (partStep) {
			   case 0: // read signature 
				   
				   // check signature
				   for (int i=0;i<BundleLoader.bundleKind.getBytes().length;i++) {
					   // Comparing byte by byte stops at the first mismatch. Example: a 4-byte
					   // signature that differs at index 2 reads only three bytes before reporting
					   // the error.
					   byte a = input.readByte();
					   byte b = BundleLoader.bundleKind.getBytes()[i];
					   if (a != b) {
						   // error
						   this.callback.onError(new TaskException("Signature does not match."));
						   
						   // consume remaining bytes
						   input.seekEnd();
						   // Returns before partStep++, so a failed signature leaves the loader at
						   // step 0.
						   return;
					   }
				   }
				   
				   // skip serialized data part
				   SerialDecoder decoder = new SerialDecoder(input);
				   // The setup data that follows the signature is skipped, not kept. The skip must
				   // still decode it fully so the reader lands on the next part.
				   MapSetup.SERIALIZER.skip(decoder);
				   break;
			   case 1:
				   // skip part
				   decoder = new SerialDecoder(input);
				   MapSetup.SERIALIZER.skip(decoder);
				   break;
			   case 2: // read header info
				   // read part
				   decoder = new SerialDecoder(input);
				   // Every later step from 3 to 19 sizes its map and loops with counts from this
				   // header, so the header must be read before any of them.
				   header = (WorldData)WorldData.NULL_ID.read(decoder);
				   break;
			   case 3:
			       
			       decoder = new SerialDecoder(input);
			       
			       // Each entry is keyed by the header's matching entry at the same index, so
			       // stream order must match header order.
			       pieceSounds = new HashMap(header.effectCount());
			       for (int i = 0; i < header.effectCount(); i++) {
			          // do we read the part
                      if (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE) {
                          // read component
                          PieceSound d = (PieceSound)PieceSound.SERIALIZER.read(decoder);
                          // store part
                          pieceSounds.put(header.getEffect(i).getKey(), d);
                      } else {
                          // skip part
                          PieceSound.SERIALIZER.skip(decoder);
                      }
			       }
			       
              // Only modes that keep the parts post a task. In the other modes the maps stay empty
              // and nothing would be retained.
              if (runOnMain && (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE)) {
                 // start a task per part type (the caller will call "all" of the parts in one task)
                 Services.getScreen().post(new StartGeneralTask(this));
              }
			       
			       break;
			   case 4:
                   
               decoder = new SerialDecoder(input);
               
               melodies = new HashMap(header.melodyCount());
               for (int i = 0; i < header.melodyCount(); i++) {
                  // do we read the part
                      if (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE) {
                          // read component
                          Melody d = (Melody)Melody.SERIALIZER.read(decoder);
                          // store part
                          melodies.put(header.getMelody(i).getKey(), d);
                      } else {
                          // skip part
                          Melody.SERIALIZER.skip(decoder);
                      }
               }
                   
              if (runOnMain && (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE)) {
                 // start a task per part type (the caller will call "all" of the parts in one task)
                 Services.getScreen().post(new UnitRefresher(this));
              }
                   
               break;
			   case 5:
			       
               decoder = new SerialDecoder(input);
               
               pairedSprites = new HashMap(header.planarCount());
               for (int i = 0; i < header.planarCount(); i++) {
                  // do we read the part
                      if (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE) {
                          // read component
                          PairedSprite d = (PairedSprite)PairedSprite.SERIALIZER.read(decoder);
                          // store part
                          pairedSprites.put(header.getPlanar(i).getKey(), d);
                      } else {
                          // skip part
                          PairedSprite.SERIALIZER.skip(decoder);
                      }
               }
			       
              if (runOnMain && (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE)) {
                 // start a task per part type (the caller will call "all" of the parts in one task)
                 Services.getScreen().post(new ItemRefresher(this));
              }
			       
			       break;
			   case 6:
			       
               decoder = new SerialDecoder(input);
               
               movingSprites = new HashMap(header.objektCount());
               for (int i = 0; i < header.objektCount(); i++) {
                  // do we read the part
                      if (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE) {
                          // read component
                          MovingSprite d = (MovingSprite)MovingSprite.SERIALIZER.read(decoder);
                          // store part
                          movingSprites.put(header.getObjekt(i).getKey(), d);
                      } else {
                          // skip part
                          MovingSprite.SERIALIZER.skip(decoder);
                      }
               }
                   
              if (runOnMain && (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE)) {
                 // start a task per part type (the caller will call "all" of the parts in one task)
                 Services.getScreen().post(new SpriteRefresher(this));
              }
                   
               break;
			   case 7:
			       
               decoder = new SerialDecoder(input);
               
               // This stream holds one default entry plus matterCount entries, so the map ends
               // with matterCount + 1 keys.
               servicePairs = new HashMap(header.matterCount());
               
               // the header is a little tricky as it has 1 additional value
               if (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE) {
                   // read default
                   ServicePair d = (ServicePair)ServicePair.CODEC.read(decoder);
                   // store part
                   servicePairs.put(header.getDefaultUnit().getKey(), d);
               } else {
                   // skip default
                   ServicePair.CODEC.skip(decoder);
               }
               
               // Starts after the default entry. A zero count still leaves the default in the map.
               for (int i = 0; i < header.matterCount(); i++) {
                  // do we read the part
                      if (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE) {
                          // read component
                          ServicePair d = (ServicePair)ServicePair.CODEC.read(decoder);
                          // store part
                          servicePairs.put(header.getMatter(i).getKey(), d);
                      } else {
                          // skip part
                          ServicePair.CODEC.skip(decoder);
                      }
               }
                   
              if (runOnMain && (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE)) {
                 // start a task per part type (the caller will call "all" of the parts in one task)
                 Services.getScreen().post(new GroupRefresher(this));
              }
                   
               break;
            case 8:

               decoder = new SerialDecoder(input);

               terrainSprites = new HashMap(header.count());
               for (int i = 0; i < header.count(); i++) {
                  // do we read the part
                  if (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE) {
                     // read component
                     TerrainSprite d = (TerrainSprite) TerrainSprite.serializer.read(decoder);
                     // store part
                     terrainSprites.put(header.getBuilding(i).getKey(), d);
                  } else {
                     // skip part
                     TerrainSprite.serializer.skip(decoder);
                  }
               }

               if (runOnMain && (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE)) {
                  // start a task per part type (the caller will call "all" of
                  // the parts in one task)
                  Services.getScreen().post(new ElementRefresher(this));
               }

               break;
			   case 9:
			       
               decoder = new SerialDecoder(input);
               
               serviceHandles = new HashMap(header.inventionCount());
               for (int i = 0; i < header.inventionCount(); i++) {
                  // do we read the part
                      if (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE) {
                          // read component
                          ServiceHandle d = (ServiceHandle)ServiceHandle.serializer.read(decoder);
                          // store part
                          serviceHandles.put(header.getInvention(i).getKey(), d);
                      } else {
                          // skip part
                          ServiceHandle.serializer.skip(decoder);
                      }
               }
			       
              if (runOnMain && (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE)) {
                 // start a task per part type (the caller will call "all" of the parts in one task)
                 Services.getScreen().post(new ComponentRefresher(this));
              }
			       
			       break;
			   case 10:
				   
					decoder = new SerialDecoder(input);
					unitSprites = new HashMap(header.estateCount());
					for (int i = 0; i < header.estateCount(); i++) {
						// do we read the part
							if (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE) {
								// read component
								UnitSprite d = (UnitSprite)UnitSprite.SERIALIZER.read(decoder);
								// store part
								unitSprites.put(header.getEstate(i).getKey(), d);
							} else {
								// skip part
								UnitSprite.SERIALIZER.skip(decoder);
							}

					}
							
			         if (runOnMain && (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE)) {
			            // start a task per part type (the caller will call "all" of the parts in one task)
			               Services.getScreen().post(new MarkerRefresher(this));
					}
							
					break;
			   case 11:
				   
					decoder = new SerialDecoder(input);
					structureHandles = new HashMap(header.decreeCount());
					for (int i = 0; i < header.decreeCount(); i++) {
						// do we read the part
							if (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE) {
								// read component
								com.elrefen.app.economy.structures.ServiceHandle d = (com.elrefen.app.economy.structures.ServiceHandle)com.elrefen.app.economy.structures.ServiceHandle.serializer.read(decoder);
								// store part
								structureHandles.put(header.getDecree(i).getKey(), d);
							} else {
								// skip part
								com.elrefen.app.economy.structures.ServiceHandle.serializer.skip(decoder);
							}

					}
					
			         if (runOnMain && (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE)) {
			            // start a task per part type (the caller will call "all" of the parts in one task)
			               Services.getScreen().post(new SlotRefresher(this));
		            }

			         break;
			   case 12:
			       
               decoder = new SerialDecoder(input);
               
               animationSets = new HashMap(header.natureCount());
               for (int i = 0; i < header.natureCount(); i++) {
                  // do we read the part
                      if (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE) {
                          // read component
                          AnimationSet d = (AnimationSet)AnimationSet.SERIALIZER.read(decoder);
                          // store part
                          animationSets.put(header.getNature(i).getKey(), d);
                      } else {
                          // skip part
                          AnimationSet.SERIALIZER.skip(decoder);
                      }
               }
                   
              if (runOnMain && (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE)) {
                 // start a task per part type (the caller will call "all" of the parts in one task)
                 Services.getScreen().post(new StartUnitTask(this));
              }
                   
               break;
			   case 13:
			       
               decoder = new SerialDecoder(input);
               
               // Shares natureCount and the nature keys with step 12. Both maps get the same key
               // set, so the two parts must have matching entry counts.
               effectHandles = new HashMap(header.natureCount());
               for (int i = 0; i < header.natureCount(); i++) {
                  // do we read the part
                      if (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE) {
                          // read component
                          EffectHandle d = (EffectHandle)EffectHandle.SERIALIZER.read(decoder);
                          // store part
                          effectHandles.put(header.getNature(i).getKey(), d);
                      } else {
                          // skip part
                          EffectHandle.SERIALIZER.skip(decoder);
                      }
               }
                   
              if (runOnMain && (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE)) {
                 // start a task per part type (the caller will call "all" of the parts in one task)
                 Services.getScreen().post(new StartBuildingTask(this));
              }
                   
               break;
			   case 14:
			       
               decoder = new SerialDecoder(input);
               
               // Capacity includes the extra root entry: nationCount 3 gives 4 entries.
               serviceBundles = new HashMap(header.nationCount() + 1);
               
               if (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE) {
                   // read default
                   ServiceBundle d = (ServiceBundle)ServiceBundle.serializer.read(decoder);
                   // store part
                   serviceBundles.put(header.getRootNation().getKey(), d);
               } else {
                   // skip default
                   ServiceBundle.serializer.skip(decoder);
               }
               
               // The root nation is read first, then the indexed nations. StartTownTask retains
               // them in that same order.
               for (int i = 0; i < header.nationCount(); i++) {
                  // do we read the part
                      if (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE) {
                          // read component
                          ServiceBundle d = (ServiceBundle)ServiceBundle.serializer.read(decoder);
                          // store part
                          serviceBundles.put(header.getNation(i).getKey(), d);
                      } else {
                          // skip part
                          ServiceBundle.serializer.skip(decoder);
                      }
               }
                   
              if (runOnMain && (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE)) {
                 // start a task per part type (the caller will call "all" of the parts in one task)
                 Services.getScreen().post(new StartTownTask(this));
              }
                   
               break;
			   case 15:
			       
               decoder = new SerialDecoder(input);
               
               // Holds the root league plus leagueCount entries.
               negotiations = new HashMap(header.leagueCount());
               
               if (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE) {
                   // read default
                   Negotiation d = (Negotiation)Negotiation.SERIALIZER.read(decoder);
                   // store part
                   negotiations.put(header.getRootLeague().getKey(), d);
               } else {
                   // skip default
                   Negotiation.SERIALIZER.skip(decoder);
               }
               
               for (int i = 0; i < header.leagueCount(); i++) {
                  // do we read the part
                      if (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE) {
                          // read component
                          Negotiation d = (Negotiation)Negotiation.SERIALIZER.read(decoder);
                          // store part
                          negotiations.put(header.getLeague(i).getKey(), d);
                      } else {
                          // skip part
                          Negotiation.SERIALIZER.skip(decoder);
                      }
               }
                   
              if (runOnMain && (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE)) {
                 // start a task per part type (the caller will call "all" of the parts in one task)
                 Services.getScreen().post(new StartCommandTask(this));
              }
                   
               break;
			   case 16:
			       
               decoder = new SerialDecoder(input);
               
               gameTasks = new HashMap(header.beliefCount());
               for (int i = 0; i < header.beliefCount(); i++) {
                  // do we read the part
                      if (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE) {
                          // read component
                          GameTask d = (GameTask)GameTask.SERIALIZER.read(decoder);
                          // store part
                          gameTasks.put(header.getBelief(i).getKey(), d);
                      } else {
                          // skip part
                          GameTask.SERIALIZER.skip(decoder);
                      }
               }
                   
              if (runOnMain && (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE)) {
                 // start a task per part type (the caller will call "all" of the parts in one task)
                 Services.getScreen().post(new StartFormationTask(this));
              }
                   
               break;
			   case 17:
			       
               decoder = new SerialDecoder(input);
               
               pieceGraphics = new HashMap(header.schemaCount());
               for (int i = 0; i < header.schemaCount(); i++) {
                  // do we read the part
                      if (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE) {
                          // read component
                          PieceGraphics d = (PieceGraphics)PieceGraphics.serializer.read(decoder);
                          // store part
                          pieceGraphics.put(header.getSchema(i).getKey(), d);
                      } else {
                          // skip part
                          PieceGraphics.serializer.skip(decoder);
                      }
               }
                   
              if (runOnMain && (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE)) {
                 // start a task per part type (the caller will call "all" of the parts in one task)
                 Services.getScreen().post(new StartEffectTask(this));
              }
                   
               break;
			   case 18:
			       
               decoder = new SerialDecoder(input);
               
               // Steps 17 to 19 all use schemaCount and the schema keys, so each of those parts
               // must hold one entry per schema.
               actionGraphics = new HashMap(header.schemaCount());
               for (int i = 0; i < header.schemaCount(); i++) {
                  // do we read the part
                      if (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE) {
                          // read component
                          ActionGraphics d = (ActionGraphics)ActionGraphics.serializer.read(decoder);
                          // store part
                          actionGraphics.put(header.getSchema(i).getKey(), d);
                      } else {
                          // skip part
                          ActionGraphics.serializer.skip(decoder);
                      }
               }
                   
              if (runOnMain && (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE)) {
                 // start a task per part type (the caller will call "all" of the parts in one task)
                 Services.getScreen().post(new StartProjectileTask(this));
              }
                   
               break;
			   case 19:
			       
               decoder = new SerialDecoder(input);
               
               tileMaps = new HashMap(header.schemaCount());
               for (int i = 0; i < header.schemaCount(); i++) {
                  // do we read the part
                      if (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE) {
                          // read component
                          TileMap d = (TileMap)TileMap.SERIALIZER.read(decoder);
                          // store part
                          tileMaps.put(header.getSchema(i).getKey(), d);
                      } else {
                          // skip part
                          TileMap.SERIALIZER.skip(decoder);
                      }
               }
                   
              if (runOnMain && (mode == LoadMode.BUNDLE || mode == LoadMode.MODULE)) {
                 // start a task per part type (the caller will call "all" of the parts in one task)
                 Services.getScreen().post(new PageRefresher(this));
              }
                   
               break;
			   case 20:
				   // Steps 20 to 25 read nothing, yet each call still advances partStep, so each
				   // of those parts is passed over without being decoded.
				   break;
			   case 21:
				   break;
			   case 22:
				   break;
			   case 23:
				   break;
			   case 24:
				   break;
			   case 25:
				   break;
			   case 26: // read campaign and scenario count
				   
				   // read part
				   decoder = new SerialDecoder(input);
				   // Loading the campaign early lets bundle != null signal that this step has been
				   // reached. It gates the completion check below.
				   bundle = (Campaign)Campaign.serializer.read(decoder);
				   
				   // number of remaining parts
				   remainingParts = decoder.readInt();
				   
				   // list that will take the remaining parts of the bundle
				   loadedParts = new ArrayList(remainingParts);
				   // remainingParts is now 0 or more. From here it counts down once per scenario,
				   // and the completion check fires when it reaches zero.
				   break;
			   case 27: // read map info
				   
				   // read part
				   decoder = new SerialDecoder(input);
				   
				   // Only the full bundle mode keeps the map info; the completion check below waits for it
				   // in that mode, and in scenario mode for the last part read without a match.
				   if (mode == LoadMode.BUNDLE) {
					   // read part
					   mapInfo = (MapInfo)MapInfo.serializer.read(decoder);
				   } else {
					   // skip part
					   MapInfo.serializer.skip(decoder);
				   }
				   break;
			   case 28: // read generation data
				   
				   // read part
				   decoder = new SerialDecoder(input);
				   
				   // This is read in every mode so the reader moves past it. state = 0 marks that
				   // the generation data has been seen.
				   MapGenerator gen = (MapGenerator)MapGenerator.random.read(decoder);
				   state = 0;

				   // if generating only -> we are done
				   if (mode == LoadMode.BUNDLE_GENERATE) {
					   // In generate-only mode the generator is the whole result. Scenario parts
					   // are not read.
					   callback.onSuccess(gen);
					   
					   // consume all remaining bytes
					   input.seekEnd();
					   
					   // we are done.
					   break;
				   } else if (mode == LoadMode.BUNDLE_SCENARIO) {
					   // skip bundle generation (we are only looking for a scenario)
				   } else {
					   generator = gen;
				   }
				   break;
			   default: // parts
				   
				   // read part if there are still parts to read
				   if (remainingParts > 0) {
					   // read part
					   decoder = new SerialDecoder(input);
					   // Every scenario is decoded, even in scenario mode, so the stream position
					   // stays correct.
					   loadedParts.add(Scenario.DEFAULT.read(decoder));

					   // Decremented before the scenario match check, so a match on the last part
					   // still leaves the count at zero.
					   remainingParts--;
					   
					   // if known a scenario of bundle -> we are done
					   if (mode == LoadMode.BUNDLE_SCENARIO) {
						   // get last scenario
						   Scenario s = (Scenario)loadedParts.get(loadedParts.size() - 1);

						   // check this scenario and return if matching
						   if (target.equals(s.getTarget())) {
							   // In scenario mode the first scenario whose target equals this one
							   // is returned. Later parts are not examined because the input is
							   // consumed.
							   callback.onSuccess(s);
							   
							   // consume all remaining bytes
							   input.seekEnd();
							   
							   // we are done.
							   break;
						   }
					
						   // remove latest entry if "wrong" scenario (and not needed)
						   loadedParts.clear();
					   }
				   } else {
					   // fire an error and stop reading ...
					   callback.onError(new TaskException("Too many parts returned."));

					   // consume all remaining bytes
					   input.seekEnd();
					   
					   // A part beyond the announced count is an error. Reaching here means more
					   // parts arrived than step 26 declared.
					   break;
				   }
			   }
			   
			   // if map part is loaded ...
			   if (partStep == 25) {
				   // hand the loaded parts to the header
				   header.setMaps(pieceSounds,melodies,pairedSprites,movingSprites,servicePairs,terrainSprites,serviceHandles,unitSprites,structureHandles,animationSets,effectHandles,serviceBundles,negotiations,gameTasks,pieceGraphics,actionGraphics,tileMaps);

				   // if a module only
				   if (mode == LoadMode.MODULE) {
					   // return header
					   if (runOnMain) {
    					   // In module mode, on main-thread loading, the result is handed over by
    					   // a posted task, presumably queued after the per-type start tasks
    					   // posted in steps 3 to 19.
    					   Services.getScreen().post(new GlobalFlusher(this));
					   } else {
	                      // Here the header alone is the result. Since the input is consumed, the
	                      // later steps are never reached.
	                      callback.onSuccess(header);
					   }
					   
                      // consume all remaining bytes
                      input.seekEnd();
				   }
			   }
			   
			   // advance step to next bundle part
			   partStep++;
			   
			   // if all parts are done -> update the bundle
			   if (bundle != null && (mapInfo != null || (mode == LoadMode.BUNDLE_SCENARIO && loadedParts.isEmpty())) && state == 0 && remainingParts == 0) {
					// configure the actual bundle
					bundle.configure(header, mapInfo, generator, loadedParts);
					
					// if a BUNDLE instead of scenario only
					if (mode == LoadMode.BUNDLE) {
                 // The main-thread path hands over the bundle through a posted task, presumably
                 // queued after the start tasks posted earlier.
                 if (runOnMain) {
                     Services.getScreen().post(new HostFlusher(this));
                 } else {
                     callback.onSuccess(bundle);
                 }
                 
					} else {
                  // Only reached in modes other than BUNDLE, for example in scenario mode when all
                  // parts are read without a match.
                  callback.onError(new TaskException("Too many parts loaded/not loading bundle."));
					}
		   }
	   } catch (Exception e) {
		   // exception! -> bundle error
		   callback.onError(new TaskException(e, "Error loading bundle."));
		   
		   // consume all remaining bytes
		   try {
	          // A failure while consuming the input is ignored, because an error has already been
	          // reported.
	          input.seekEnd();
		   } catch (RuntimeException e1) {
		   }
	   }

	}
	
	
}
