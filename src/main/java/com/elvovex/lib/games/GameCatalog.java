/*
 * Holds a fixed, process-wide catalog of five games and the publishing company's profile. A static
 * initializer builds it once, and the two SoftwareLookup overrides expose it. The initializer
 * first builds a contact, falling back to a name-only one if creation fails, then derives the
 * company Product from it, then assembles the game list. Each game entry carries its key, texts,
 * links, picture, a color value and per-platform store references. buildInfo merges one catalog
 * entry with fixed system requirements, epilogue texts, credits, licenses, legal text and vendor
 * info into a new SoftwareDescriptor. All catalog state is static and assigned once, so INSTANCE
 * and DEFAULT see the same data.
 */
package com.elvovex.lib.games;

import com.elvovex.lib.country.Country;
import com.elvovex.lib.pairs.Address;
import com.elvovex.lib.pairs.Contact;
import com.elvovex.lib.pairs.ContactEntry;
import com.elvovex.lib.software.release.ItemRef;
import com.elvovex.lib.software.release.KeywordList;
import com.elvovex.lib.software.release.Product;
import com.elvovex.lib.software.release.Software;
import com.elvovex.lib.software.release.SoftwareDescriptor;
import com.elvovex.lib.software.release.SoftwareKey;
import com.elvovex.lib.software.release.SoftwareList;
import com.elvovex.lib.software.release.SoftwareLookup;
import com.elvovex.lib.software.release.TextEntry;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.config.Platform;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.config2.LazyPictureC;
import com.elvovex.lib.boot.config2.LazyPictureD;
import com.elvovex.lib.boot.config2.LazyPictureE;
import com.elvovex.lib.boot.config2.LazyPictureF;
import com.elvovex.lib.boot.config2.LazyPictureG;

/** 
 * GameCatalog is the catalog that contains the games. Individual games
 * are represented as Software.
 * 
 */
public final class GameCatalog extends SoftwareLookup {

	// direct instance of the catalog
	public static final GameCatalog INSTANCE = new GameCatalog();
	/** Same as INSTANCE. */
	public static final GameCatalog DEFAULT = INSTANCE;
	
	// catalog keys
	public static final SoftwareKey AGE_OF_CONQUEST = new SoftwareKey("aoc");
	/**
	 * The five key constants are the only ids the catalog holds; each is passed once to a Software
	 * entry below, and buildInfo expects one of them as its key argument.
	 */
	public static final SoftwareKey DEMISE_OF_NATIONS = new SoftwareKey("rom");
	public static final SoftwareKey RETRO_COMMANDER = new SoftwareKey("rco");
	public static final SoftwareKey TROPICAL_STORMFRONT = new SoftwareKey("tsf");
	public static final SoftwareKey DESERT_STORMFRONT = new SoftwareKey("dsf");
	
	// common infos used over and over
	private static final Contact contact;
	/**
	 * Built from contact, so the static block must assign contact before this field.
	 */
	private static final Product company;
	/**
	 * Holds exactly one Software per key constant, in declaration order; entries differ in how
	 * many store references they carry, down to none.
	 */
	private static final SoftwareList games;
	static {
		// build the contact info
		Contact contactInfo;
		// Contact.create can throw the checked TaskException, and an uncaught exception here would
		// fail class initialization and leave GameCatalog unusable.
		try {
			// The contact gets one entry that bundles an email, a phone number and a postal
			// address.
			contactInfo = Contact.create("ElvoVex[i18n]: Sample Studio", ContactEntry.create(
					"contact@samplestudio.example", "+15555550100",
					Address.create(Country.US, "00000", "DE", "Sampletown", "Sample Studio Ltd.", "1 Example Street")));
		} catch (TaskException e) {
			// Only the log records the failure; loading continues with the reduced contact below.
			Log2.error("Error creating business contact.", e);
			// The fallback keeps the same display name, so company still gets a valid name from
			// contact.getName().
			contactInfo = Contact.createNamed("ElvoVex[i18n]: Sample Studio");
		}
		// A local variable is used because a static final field cannot be assigned in both the try
		// and the catch; Java's definite-assignment rules allow only this single assignment after
		// both paths.
		contact = contactInfo;

		// create the company profile
		company = new Product(contact.getName(),
				"Sample Studio Ltd.",
				"ElvoVexETC[i18n]: Sample Studio is an indie game company with focus on on real-time and turn-based strategy games.",
				"http://www.samplestudio.example",
				"http://www.twitter.com/samplestudio",
				contact,
				null);
		
		// create the catalog				
		games = new SoftwareList(new Software[] { 

			// Age of Conquest
			new Software(
					AGE_OF_CONQUEST,
					"AgeOfConquestIV[i18n]: Age of Conquest IV",
					"AgeOfConquestDescriptionV02ETC[i18n]: Age of Conquest is a turn-based grand strategy wargame.",
					"http://www.ageofconquest.example",
					"http://www.twitter.com/samplestudio",
					"contact@ageofconquest.example",
					"http://www.multiplayerhub.example/board/viewforum.php?f=47",
					"moderators@ageofconquest.example",
					"http://www.ageofconquest.example/modding.html",
					LazyPictureC.getPicture(), 0xffaa7400, new ItemRef[] { 
						new ItemRef(Platform.DESKTOP_WINDOWS, Store.NOBLE_MASTER, "http://www.ageofconquest.example"),
						new ItemRef(Platform.DESKTOP_WINDOWS, Store.STEAM, "http://store.steampowered.com/app/STEAM_APP_ID_AOC"),
						new ItemRef(Platform.DESKTOP_MACOSX, Store.NOBLE_MASTER, "http://www.ageofconquest.example"),
						new ItemRef(Platform.DESKTOP_MACOSX, Store.STEAM, "http://store.steampowered.com/app/STEAM_APP_ID_AOC"),
						new ItemRef(Platform.DESKTOP_LINUX, Store.NOBLE_MASTER, "http://www.ageofconquest.example"),
						new ItemRef(Platform.DESKTOP_LINUX, Store.STEAM, "http://store.steampowered.com/app/STEAM_APP_ID_AOC"),
						new ItemRef(Platform.MOBILE_ANDROID, Store.GOOGLE, "https://play.google.com/store/apps/details?id=ANDROID_APP_ID_AOC"),
						new ItemRef(Platform.MOBILE_IOS,  Store.APPLE, "https://itunes.apple.com/us/app/age-of-conquest-iv/idAPPLE_APP_ID_AOC?ls=1&mt=8")

					}), 

			// Demise of Nations
			new Software(
					DEMISE_OF_NATIONS,
					"ElreFen[i18n]: Demise of Nations",
					"ElreFenDescriptionETCv02[i18n]: Demise of Nations is a 4X turn-based grand strategy wargame covering the rise of Rome till the fall of modern civilization.",
					"http://www.elrefen.example",
					"http://www.twitter.com/samplestudio",
					"contact@elrefen.example",
					"http://www.multiplayerhub.example/board/viewforum.php?f=63",
					"moderators@elrefen.example",
					"http://www.elrefen.example/modding.html",
					LazyPictureD.getPicture(), 0xffc54247, new ItemRef[] {
						new ItemRef(Platform.DESKTOP_WINDOWS, Store.NOBLE_MASTER, "http://www.elrefen.example"),
						new ItemRef(Platform.DESKTOP_WINDOWS, Store.STEAM, "http://store.steampowered.com/app/STEAM_APP_ID_ROM"),
						new ItemRef(Platform.DESKTOP_MACOSX, Store.NOBLE_MASTER, "http://www.elrefen.example"),
						new ItemRef(Platform.DESKTOP_MACOSX, Store.STEAM, "http://store.steampowered.com/app/STEAM_APP_ID_ROM"),
						new ItemRef(Platform.DESKTOP_LINUX, Store.NOBLE_MASTER, "http://www.elrefen.example"),
						new ItemRef(Platform.DESKTOP_LINUX, Store.STEAM, "http://store.steampowered.com/app/STEAM_APP_ID_ROM"),
						new ItemRef(Platform.MOBILE_ANDROID, Store.GOOGLE, "https://play.google.com/store/apps/details?id=ANDROID_APP_ID_ROM"),
						new ItemRef(Platform.MOBILE_IOS,  Store.APPLE, "https://itunes.apple.com/us/app/demise-of-nations/idAPPLE_APP_ID_ROM?ls=1&amp;mt=8")

					}), 

			// Retro Commander						
			new Software(
					RETRO_COMMANDER,
					"RetroCommander[i18n]: Retro Commander",
					"RetroCommanderDescriptionETC[i18n]: Retro Commander is a futuristic Real-Time Strategy (RTS) game.",
					"http://www.retrocommander.example",
					"http://www.twitter.com/samplestudio",
					"contact@retrocommander.example",
					"http://www.multiplayerhub.example/board/viewforum.php?f=60",
					"moderators@retrocommander.example",
					"http://www.retrocommander.example/modding.html",
					LazyPictureE.getPicture(), 0xffc54247, new ItemRef[] {
					
					}), 
	
			// Tropical Stormfront
			new Software(
					TROPICAL_STORMFRONT,
					"TropicalStormfront[i18n]: Tropical Stormfront",
					"TropicalStormfrontDescriptionETC[i18n]: Tropical Stormfront is Real-Time Strategy (RTS) game played over tropical archipelagos.",
					"http://www.tropicalstormfront.example",
					"http://www.twitter.com/samplestudio",
					"contact@operationstormfront.example",
					"http://www.multiplayerhub.example/board/viewforum.php?f=60",
					"moderators@retrocommander.example",
					null,
					LazyPictureF.getPicture(), 0xff0076a3, new ItemRef[] { 
						new ItemRef(Platform.DESKTOP_WINDOWS, Store.NOBLE_MASTER, "http://www.tropicalstormfront.example"),
						new ItemRef(Platform.DESKTOP_MACOSX, Store.NOBLE_MASTER, "http://www.tropicalstormfront.example"),
						new ItemRef(Platform.DESKTOP_LINUX, Store.NOBLE_MASTER, "http://www.tropicalstormfront.example"),
						new ItemRef(Platform.MOBILE_ANDROID, Store.GOOGLE, "https://market.android.com/details?id=ANDROID_APP_ID_TSF"),
						new ItemRef(Platform.MOBILE_ANDROID, Store.AMAZON, "http://www.amazon.com/Sample-Studio-Ltd-Tropical-Stormfront/dp/AMAZON_APP_ID_TSF"),
						new ItemRef(Platform.MOBILE_IOS,  Store.APPLE, "https://itunes.apple.com/us/app/tropical-stormfront-rts/idAPPLE_APP_ID_TSF?ls=1&mt=8") 
					}), 
	
			// Desert Stormfront
			new Software(
					DESERT_STORMFRONT,
					"DesertStormfront[i18n]: Desert Stormfront",
					"DesertStormfrontDescriptionETC[i18n]: Desert Stormfront is a Real-Time Strategy (RTS) game situated in the desert.",
					"http://www.desertstormfront.example",
					"http://www.twitter.com/samplestudio",
					"contact@operationstormfront.example",
					"http://www.multiplayerhub.example/board/viewforum.php?f=60",
					"moderators@retrocommander.example",
					null,
					LazyPictureG.getPicture(), 0xff0076a3, new ItemRef[] { 
						new ItemRef(Platform.DESKTOP_WINDOWS, Store.NOBLE_MASTER, "http://www.desertstormfront.example"),
						new ItemRef(Platform.DESKTOP_MACOSX, Store.NOBLE_MASTER, "http://www.desertstormfront.example"),
						new ItemRef(Platform.DESKTOP_LINUX, Store.NOBLE_MASTER, "http://www.desertstormfront.example"),
						new ItemRef(Platform.MOBILE_ANDROID, Store.GOOGLE, "https://market.android.com/details?id=ANDROID_APP_ID_DSF"),
						new ItemRef(Platform.MOBILE_ANDROID, Store.AMAZON, "http://www.amazon.com/gp/product/AMAZON_APP_ID_DSF"),
						new ItemRef(Platform.MOBILE_IOS,  Store.APPLE, "https://itunes.apple.com/us/app/desert-stormfront-rts/idAPPLE_APP_ID_DSF?ls=1&mt=8") 
					})
		});		
	}
	
	/**
	 * Static fields initialize in textual order, so INSTANCE is constructed before contact,
	 * company and games are set; the constructor must therefore not read them.
	 */
	private GameCatalog() {
		// private constructor for singleton-pattern
	}

	/**
	 * Returns the shared company profile built in the static block, not a copy, so changes made
	 * through it reach every caller.
	 */
	@Override
	public Product getProduct() {
		// By the time any instance method runs, class initialization has finished, so company is
		// already assigned.
		return company;
	}

	/**
	 * Returns the single shared list of all five games; buildInfo's per-key lookups are served
	 * from this list.
	 */
	@Override
	public SoftwareList getSoftware() {
		// The same list object is returned on every call.
		return games;
	}
	
	/**
	 * Builds a new descriptor on each call, with nothing cached. Every per-game field comes from
	 * the catalog entry for key, so key is expected to be one of the constants above. Everything
	 * added after the copied fields is identical for all games.
	 */
	public SoftwareDescriptor buildInfo(SoftwareKey key, int fileSize) {
		// The key is fixed at construction; the vendor lookup at the end reads it back through
		// getKey().
		SoftwareDescriptor batchInfo = new SoftwareDescriptor(key);
		// Each field repeats the getSoftware(key) lookup; the copied values match as long as the
		// catalog is not changed between calls.
		batchInfo.setName(getSoftware(key).getName());
		batchInfo.setDescription(getSoftware(key).getDescription());
		// The size is stored as its plain decimal text with no unit conversion; for example,
		// 1048576 becomes "1048576".
		batchInfo.setFileSize(String.valueOf(fileSize));
		batchInfo.setWebsite(getSoftware(key).getWebsite());
		batchInfo.setTwitter(getSoftware(key).getTwitter());
		batchInfo.setEmail(getSoftware(key).getEmail());
		batchInfo.setForum(getSoftware(key).getForum());
		batchInfo.setModeratorEmail(getSoftware(key).getModeratorEmail());
		// Two catalog entries pass null here, and that null is copied through unchanged.
		batchInfo.setModdingUrl(getSoftware(key).getModdingUrl());

		// These per-platform requirement lists are added for every key, even for a game whose
		// entry has no store reference for that platform.
		batchInfo.addKeywordList(new KeywordList(Platform.DESKTOP_WINDOWS, new String[] {
				"Windows XP+",
				"min. 512MB Memory",
				"min. 150MB Storage",
				"min. 800x480px Display",
				"OpenGL 2.1+"
		}));

		// The three desktop lists differ only in their first, operating-system line; the memory,
		// storage, display and OpenGL lines are the same.
		batchInfo.addKeywordList(new KeywordList(Platform.DESKTOP_MACOSX, new String[] {
				"Mac OS 10.5+",
				"min. 512MB Memory",
				"min. 150MB Storage",
				"min. 800x480px Display",
				"OpenGL 2.1+"
		}));

		// The third desktop platform, with the same shared requirement lines as the two above.
		batchInfo.addKeywordList(new KeywordList(Platform.DESKTOP_LINUX, new String[] {
				"Linux 32/64bit",
				"min. 512MB Memory",
				"min. 150MB Storage",
				"min. 800x480px Display",
				"OpenGL 2.1+"
		}));

		// Mobile platforms get shorter lists with only OS-level requirements.
		batchInfo.addKeywordList(new KeywordList(Platform.MOBILE_ANDROID, new String[] {
				"Android 5.0+"
		}));

		// The iOS list has two entries: a minimum OS version and a 64-bit requirement.
		batchInfo.addKeywordList(new KeywordList(Platform.MOBILE_IOS, new String[] {
				"iOS 9.0+",
				"64bit or higher"
		}));

		// The three epilogue texts use the same "prefix[i18n]: text" form as the catalog strings
		// and are the same for every game.
		batchInfo.setEpilogueGuarantee("EpilogueGuaranteeETC[i18n]: The game does not contain any spyware, malware or third party software of such kind. Although the game has been thoroughly tested, it is possible that the game runs slow or not at all on certain devices. If you are having problems or are not happy with your purchase, feel free to contact us via email at any time. For a full refund please include your order information for a speedy response.");
		// Points the reader to the other entries of this same catalog.
		batchInfo.setEpilogueMarketing("EpilogueMarketingETC[i18n]: If you like this game, please also try our other strategy games. You should be able to find the games in the same marketplace!");
		// Contains a newline escape, so consumers must handle multi-line text.
		batchInfo.setEpilogueAfterword("EpilogueAfterwordETC[i18n]: Thanks & Enjoy the Game!\nsamplestudio ]:-D\n\nTwitter: http://twitter.com/samplestudio");

		// Generic credits for all games.
		batchInfo.getCredits().add(new TextEntry("Programming Language", "Java", "http://www.java.com"));
		// Four-argument entries carry one extra attribution field beyond category, name and link.
		batchInfo.getCredits().add(new TextEntry("Backend Library", "libGDX", "http://code.google.com/p/libgdx", "Jane Doe & team"));
		batchInfo.getCredits().add(new TextEntry("Dev. Environment (IDE)", "IntelliJ IDEA", "https://www.jetbrains.com/idea/"));
		// A category may appear more than once; both IDE entries share one category label.
		batchInfo.getCredits().add(new TextEntry("Dev. Environment (IDE)", "Eclipse", "http://www.eclipse.org"));
		batchInfo.getCredits().add(new TextEntry("Build Tool", "Apache Ant", "http://ant.apache.org/"));
		batchInfo.getCredits().add(new TextEntry("Source Control", "Git", "http://git-scm.com/"));
		batchInfo.getCredits().add(new TextEntry("Repository", "Bitbucket", "https://bitbucket.org"));
		batchInfo.getCredits().add(new TextEntry("Audio Editing", "Audacity", "http://audacity.sourceforge.net"));
		batchInfo.getCredits().add(new TextEntry("Graphics Editing", "Photoshop", "http://www.photoshop.com"));
		// The same product name can appear under different categories; "Java" is listed both here
		// and as the programming language.
		batchInfo.getCredits().add(new TextEntry("Desktop Runtime", "Java", "http://www.java.com"));
		batchInfo.getCredits().add(new TextEntry("Desktop OpenGL", "LWJGL", "http://www.lwjgl.org/"));
		// Desktop packaging and update tools are credited for every game, whatever platforms it
		// ships on.
		batchInfo.getCredits().add(new TextEntry("Desktop Installer", "install4j", "http://www.ej-technologies.com/products/install4j/overview.html"));
		batchInfo.getCredits().add(new TextEntry("Desktop Auto-Update", "Getdown", "https://github.com/threerings/getdown"));
		batchInfo.getCredits().add(new TextEntry("Android Runtime", "Android", "http://www.android.com"));
		batchInfo.getCredits().add(new TextEntry("iOS Runtime", "RoboVM", "http://www.robovm.org/", "Trillian Mobile AB"));
		// Two entries share the Steam category, each naming a different library.
		batchInfo.getCredits().add(new TextEntry("Steam (Valve)", "Steamworks4J Library", "http://code-disaster.github.io/steamworks4j/", "John Doe"));
		batchInfo.getCredits().add(new TextEntry("Steam (Valve)", "SteamPuppy Library", "http://www.puppygames.net", "by PuppyGames-Team (UK)"));
		// Server, database and messaging tools follow; they are credited the same way for every
		// key.
		batchInfo.getCredits().add(new TextEntry("Server", "SimpleFramework", "http://www.simpleframework.org"));
		batchInfo.getCredits().add(new TextEntry("Server", "Jetty", "http://www.eclipse.org/jetty/"));
		batchInfo.getCredits().add(new TextEntry("Database", "Apache Derby", "http://db.apache.org/derby"));
		batchInfo.getCredits().add(new TextEntry("Database Setup", "Liquibase", "http://www.liquibase.org"));
		batchInfo.getCredits().add(new TextEntry("JMS", "ActiveMQ", "http://activemq.apache.org"));
		batchInfo.getCredits().add(new TextEntry("DB Transactions", "Bitronix", "http://docs.codehaus.org/display/BTM/Home"));
		batchInfo.getCredits().add(new TextEntry("Network Utilities", "Apache Commons Net\u2122", "http://commons.apache.org/proper/commons-net"));
		batchInfo.getCredits().add(new TextEntry("ZIP Tool", "ZT ZIP", "https://github.com/zeroturnaround/zt-zip"));
		batchInfo.getCredits().add(new TextEntry("Logging", "SLF4J", "http://www.slf4j.org"));
		// Testing is the last credit added.
		batchInfo.getCredits().add(new TextEntry("Testing", "JUnit", "http://junit.org/"));
		
		// Licenses.
		batchInfo.addLicense("libGDX is licensed under the Apache License, Version 2.0.");
		batchInfo.addLicense("LWJGL is Copyright \u00a9 2002-2007 Lightweight Java Game Library Project. All rights reserved.");
		batchInfo.addLicense("RoboVM is Copyright \u00a9 2012 Trillian AB.");
		// The fourth and last license line.
		batchInfo.addLicense("Getdown is Copyright \u00a9 2004-2010 Three Rings Design, Inc.");
		
		// The default legal text, attached for all games.
		batchInfo.setLegalText("This application is under copyright of Sample Studio Ltd.. If this is a free application, possibly containing In-App payments, we give you full world-wide permission to distribute the application in unmodified form, i.e. original binary (our consent is not required). Please note that our original binaries do not contain adware or malware of any kind. However, adware and malware are often added to illegal modified versions of our application. If this is a paid application please contact us if you are interested in distribution rights and we'll setup a contract. If this is a paid application or a modified version of our application and you distribute our application paid or for free without a contract, you automatically agree to pay us 90% of the current market value of the application for each download generated as determined by us. We will estimate download counts and submit an invoice if no download counts are provided or we believe they are wrong. Distribution means providing access to a binary of our application including modified versions thereof. Failure to comply or report will result in a 50% penalty added to the invoice. A person reporting a violation of those terms to us is entitled to 50% of the penalty which however can be paid only if the entity in violation has made an invoice payment including the penalty to us first. Those above terms shall still apply even if they have been removed in a modified binary of this application. Not knowing these terms and conditions will still make the party distributing our application liable.");

		// Vendor info comes from the shared company Product and is keyed by the descriptor's own
		// key, so this step has to follow construction with that key.
		batchInfo.setVendorInfo(this.getProduct().getVendorInfo(batchInfo.getKey()));

		// The caller gets a new, fully populated descriptor; later changes to it do not affect the
		// catalog.
		return batchInfo;
	}
	
}
