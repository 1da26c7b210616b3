/*
 * Loads and plays the game's sound effects, ambience loops and background music, all held in
 * static state. initSounds sets the root and extension used to build every file path, so it has to
 * run before preLoadassets queues the effects in an AssetManager. loadSounds(manager, true) then
 * takes them out of the manager, or with false reads them straight from internal files. Volume
 * levels are integers divided by ten. The fade methods move currentMusicVolume one step per call
 * until their flag clears, and playPlayerSounds turns a Player's one-shot sound flags into plays.
 */
package com.galsaria.spacegrunts;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class Audio {

	public static final void initSounds(String mFormat, String mRoot) {
		soundFormat= mFormat;
		soundRoot= mRoot;
	}

	/**
	 * Holds the id of the looping burst-blaster play so that a later end-of-shoot request can stop
	 * that instance; -1 means nothing is playing.
	 */
	public static long		playerSoundShootID=-1;
	public static String	soundFormat=".ogg";
	public static String	soundRoot="";						// could be a different location if needed.

	public static boolean		useSFX;					// flag for sounds being used or not.
	public static boolean		useMusic;				// flag for music being used or not.

	/**
	 * Each constant is an index into soundEffectFile and soundEffects; the 72 names below follow
	 * the same order, and FX_MAX sizes the array.
	 */
	public static int	FX_SPLASH=0,FX_BLASTER=1,FX_BLASTER2=2,FX_BLASTER3=3,FX_BIGBLASTER=4,FX_ALIENBLASTER=5,FX_BURSTBLASTER=6,FX_OPENDOOR=7;
	public static int	FX_GORE01=8,FX_GORE02=9,FX_PLASMA=10,FX_ROCKET=11,FX_FOOTSTEPS=12,FX_MONSTERHURT01=13,FX_MONSTERHURT02=14,FX_GROWL01=15;
	public static int	FX_GROWL02=16,FX_GROWL03=17,FX_AMMOPICKUP=18,FX_LASER=19,FX_METALEXPLODE=20,FX_EXPLODE01=21,FX_BARRELEXPLODE=22,FX_MALEHURT=23;
	public static int	FX_FEMALEHURT=24,FX_SLIMEBULLETS=25,FX_LOCKEDDOOR=26,FX_PICKUPHEALTH=27,FX_CHAT1=28,FX_CHAT2=29,FX_TELEPORT=30,FX_CRATE=31;
	public static int	FX_TELEPORTBEAM=32,FX_THROW=33,FX_ROBOHURT01=34,FX_ROBOHURT02=35,FX_SPACECRAFTHOOVER=36,FX_SPACECRAFTHOOVER2=37,FX_SHORT1=38,FX_SHORT2=39;
	public static int	FX_SHORT3=40,FX_SHIELD=41,FX_ACHIEVE=42,FX_BIGROAR=43,FX_BIGROARSPIDER=44,FX_RPGCHAT=45,FX_RPGCHATOFF=46,FX_TELEPORTER=47,FX_SMALLROAR=48,FX_SMALLSQUEEL=49;
	public static int	FX_ELEVATORDOOR=50,FX_UIAPPEAR=51,FX_UIDISAPPEAR=52,FX_UISELECT=53,FX_UICANCEL=54,FX_GLASSBREAK=55,FX_FRAGMENTOR=56,FX_TIMEWARP=57,FXALIENDOOR=58;
	public static int	FX_WALLEXPLODE=59,FX_MONSTERBREATH=60,FX_REGEN=61,FX_BIONICS=62,FX_DIRTDEBRI=63,FX_SWITCH=64,FX_ZOMBIESHOW=65,FX_ZOMBIEHURT=66,FX_ZOMBIESINK=67,FX_MELEEATTACK=68,FX_BOTALIVE=69,FX_FOOTSTEPSBOT=70,FX_QUACK=71,FX_MAX=72;

	public static String[] soundEffectFile = new String[] { 
		"fxsplash", 
		"blaster",
		"blaster2",
		"blaster3",
		"bigblaster",
		"alienblaster",
		"blasterburst",
		"opendoor",
		"goresplat01", 
		"goresplat02",
		"plasma",
		"rocket",
		"footsteps",
		"monsterhurt01",
		"monsterhurt02",
		"fxgrowl01",
		"fxgrowl02",
		"fxgrowl03",
		"ammopickup",
		"laser",
		"metalexplode",
		"explode01",
		"fxbarrelexplode",
		"malehurt",
		"femalehurt",
		"slimebullets",
		"lockeddoor",
		"pickuphealth",
		"fxchat1",
		"fxchat2",
		"teleport",
		"fxcrate",
		"fxteleportbeam",
		"fxthrow",
		"robohurt01",
		"robohurt02",
		"spacecrafthoover",
		"spacecrafthoover2",
		"fxshort",
		"fxshort2",
		"fxshort3",
		"shield",
		"fxachieve",
		"fxbigroar",
		"fxbigroarspider",
		"fxrpgchat",
		"fxrpgchatoff",
		"fxteleporter",
		"fxsmallroar",
		"fxsmallsqueel",
		"fxelevatordoor",
		"fxuiappear",
		"fxuidisappear",
		"fxuiselect",
		"fxuicancel",
		"fxglassbreak",
		"fxfragmentor",
		"fxtimewarp",
		"fxaliendoor",
		"fxwallexplode",
		"fxmonsterbreath",
		"fxregen",
		"fxbionics",
		"fxdirtdebri",
		"switch",
		"fxzombieshow",
		"fxzombiehurt",
		"fxzombiesink",
		"fxmeleeattack",
		"fxbotalive",
		"footstepsbot",
		"fxquack"
	};

	// ambient sounds
	public static Sound	FX_AMBIENCE;
	public static long		ambienceID;

	// sfx group
	public static Sound[] soundEffects = new Sound[FX_MAX];
	public static Music		myGameMusic;
	public static boolean	fadeoutMusic=false;
	public static boolean	fadeinMusic=false;
	/**
	 * These volumes are levels that the play calls divide by ten, so a level of 7 plays at 0.7.
	 */
	public static int			tempSoundVolume;
	public static int			tempAmbientVolume;
	public static int			tempMusicVolume;
	/**
	 * The level the music is set to right now; the fades move it one step at a time toward 0 or
	 * toward tempMusicVolume.
	 */
	public static int			currentMusicVolume;

	public static final void preLoadassets(AssetManager manager) {
		for (int i = 0; i < soundEffectFile.length; i++) {
			// With the defaults, soundRoot "" plus "blaster" plus ".ogg" gives the key
			// "blaster.ogg", and loadSounds must build that same key to fetch it.
			manager.load(soundRoot + soundEffectFile[i]+soundFormat, Sound.class);
		}
	}

	public static final void loadSounds(AssetManager manager, boolean usePreloaded) {
		if (usePreloaded == true) {
			for (int i = 0; i < soundEffectFile.length; i++) {
				// AssetManager.get throws if the asset has not finished loading, so preLoadassets
				// and the manager's loading must complete first.
				soundEffects[i]= manager.get(soundRoot + soundEffectFile[i] + soundFormat, Sound.class);
			}	
		} else {
			for (int i = 0; i < soundEffectFile.length; i++) {
				soundEffects[i] = Gdx.audio.newSound(Gdx.files.internal(soundRoot + soundEffectFile[i] + soundFormat));
			}
		}
	}

	public static final long playSound(int sound) {
		long soundID= -1l;

		if (useSFX == true) {
			// When useSFX is off, nothing plays and -1 is returned, the same value used for "no
			// instance".
			soundID= soundEffects[sound].play(tempSoundVolume/10f);
		}
		return soundID;
	}
	
	public static final long playSoundPitched(int sound) {
		long soundID= -1l;
		if (useSFX == true) {
			soundID= soundEffects[sound].play(tempSoundVolume/10f);
			// The pitch varies each play around normal; a random value of 12 gives (88 + 12) / 100
			// = 1.0, which is unchanged pitch.
			soundEffects[sound].setPitch(soundID, (88+Globals.getRandom(16))/100f);
		}
		return soundID;
	}
	
	public static final void stopAllSounds() {
		if (myGameMusic != null) myGameMusic.stop();
		FX_AMBIENCE.stop();
	}

	public static final void playBackgroundMusic() {
		if (useMusic == true && myGameMusic != null) {
			myGameMusic.play();
			myGameMusic.setVolume(currentMusicVolume/10f);
		}
	}

	public static final void stopBackgroundMusic() {
		if (useMusic == true && myGameMusic != null) {
			if (myGameMusic.isPlaying()) myGameMusic.pause();
		}
	}

	public static final void doMusicFadeout() {	
		if (useMusic == true && myGameMusic != null) {

			// Each call lowers the volume by one tenth; from 6 it reaches 0 on the sixth call, and
			// the seventh clears fadeoutMusic.
			if (currentMusicVolume>0) {
				currentMusicVolume--;
			} else {
				fadeoutMusic= false;	// no more fading
			}
			myGameMusic.setVolume(currentMusicVolume/10f);
		}

	}

	public static final void doMusicFadein() {

		if (useMusic == true && myGameMusic != null) {

			// Mirrors the fade-out, raising the volume one step per call until it equals
			// tempMusicVolume, then clearing fadeinMusic.
			if (currentMusicVolume<tempMusicVolume) {
				currentMusicVolume++;
			} else {
				fadeinMusic= false;	// no more fading
			}
			myGameMusic.setVolume(currentMusicVolume/10f);
		}

	}

	public static final void stopAmbience() {
		FX_AMBIENCE.stop();
	}

	/**
	 * The soundFormat parameter hides the static field, so the path uses the format that is passed
	 * in; the ambience file must already be loaded in the manager.
	 */
	public static final void playAmbienceMenu(AssetManager manager, TileMap myWorld,String soundFormat) {
		if (FX_AMBIENCE != null) FX_AMBIENCE.stop();
		FX_AMBIENCE= manager.get(soundRoot + "ambience04" + soundFormat, Sound.class);
		ambienceID= FX_AMBIENCE.loop(tempAmbientVolume/10f);
	}	

	public static final void playAmbience(AssetManager manager, TileMap myWorld,String soundFormat) {
		// Picks the ambience loop from the level's SpriteSet; several sets share a file, for
		// example sets 2 and 5 both use ambience02.
		switch(myWorld.SpriteSet) {
		case 1:
			FX_AMBIENCE= manager.get(soundRoot + "ambience01" + soundFormat, Sound.class);
			break;
		case 2:
			FX_AMBIENCE= manager.get(soundRoot + "ambience02" + soundFormat, Sound.class);
			break;
		case 3:
			FX_AMBIENCE= manager.get(soundRoot + "ambience04" + soundFormat, Sound.class);
			break;
		case 4:
			FX_AMBIENCE= manager.get(soundRoot + "ambience06" + soundFormat, Sound.class);
			break;
		case 5:
			FX_AMBIENCE= manager.get(soundRoot + "ambience02" + soundFormat, Sound.class);
			break;
		case 6:
			FX_AMBIENCE= manager.get(soundRoot + "ambience03" + soundFormat, Sound.class);
			break;
		case 7:
			FX_AMBIENCE= manager.get(soundRoot + "ambience03" + soundFormat, Sound.class);
			break;
		case 8:
			FX_AMBIENCE= manager.get(soundRoot + "ambience05" + soundFormat, Sound.class);
			break;
		}	
		// The loop id is kept in ambienceID, and the volume comes from the ambient level.
		ambienceID= FX_AMBIENCE.loop(tempAmbientVolume/10f);
	}

	public static final void getMusic(int musicID, String soundFormat) {

		// free old music
		if (myGameMusic != null) {
			myGameMusic.stop();
			myGameMusic.dispose();
		}

		// reset music state
		currentMusicVolume= tempMusicVolume;
		fadeoutMusic= false;
		fadeinMusic= false;

		// load new music
		switch(musicID) {
		case 0:
			myGameMusic=Gdx.audio.newMusic(Gdx.files.internal(soundRoot + "tune0" + soundFormat));
			myGameMusic.setLooping(false);		
			break;
		// default falls through into case 1, so any id other than 0 or 2 loads tune1 looping; only
		// tune0 plays once.
		default:
		case 1:
			myGameMusic=Gdx.audio.newMusic(Gdx.files.internal(soundRoot + "tune1" + soundFormat));
			myGameMusic.setLooping(true);		
			break;
		case 2:
			myGameMusic=Gdx.audio.newMusic(Gdx.files.internal(soundRoot + "tune2" + soundFormat));
			myGameMusic.setLooping(true);		
			break;
		}	
	}

	public final void freeMusic() {
		stopBackgroundMusic();
	}

	// ****************************************** playersound
	public static final void playPlayerSounds(Player tmpPlayer) {
		// Each flag is cleared as soon as it is handled, so a request set on the Player produces
		// exactly one play. Avatars 2 and 5 get the female hurt sound.
		if (tmpPlayer.doHitSound == true) {
			tmpPlayer.doHitSound= false;

			if (tmpPlayer.avatarid == 2 || tmpPlayer.avatarid == 5) {
				playSoundPitched(FX_FEMALEHURT);
			} else {
				playSoundPitched(FX_MALEHURT);
			}
		}

		// The stop request is handled before a new shot, so an old burst loop ends before another
		// one can start in the same call.
		if (tmpPlayer.endShootSound == true) {
			tmpPlayer.endShootSound = false;
			if (playerSoundShootID != -1) soundEffects[FX_BURSTBLASTER].stop(playerSoundShootID);
			playerSoundShootID= -1;
		}
		if (tmpPlayer.doShootSound == true) {
			tmpPlayer.doShootSound= false;

			// Only the first matching branch plays: drone control, then ammo type 3 (melee),
			// weapon 4, ammo type 0, weapon 1, then ammo type 2.
			if (tmpPlayer.isControllingDrone == true) {
				playSoundPitched(FX_WALLEXPLODE);
				tmpPlayer.isControllingDrone= false;
			} else 	if (tmpPlayer.weaponAmmoType == 3) {
				playSoundPitched(FX_MELEEATTACK);
				// When melee reaches 0, slot 0 becomes the active weapon and slot 3 is set to -1.
				if (tmpPlayer.melee == 0) {
					tmpPlayer.setWeaponSlotActive(0, true);
					tmpPlayer.weaponSlots[3]= -1;
				}
			} else if (tmpPlayer.weaponID==4) {
				// Only this branch keeps the returned id, which lets endShootSound stop the burst
				// sound later.
				playerSoundShootID= playSound(FX_BURSTBLASTER);

			} else if (tmpPlayer.weaponAmmoType == 0) {
				// Upgrade states below 3 use the normal blaster; 3 and above use the big blaster.
				if (tmpPlayer.shellsUpgradeState<3) {
					playSoundPitched(FX_BLASTER);
				} else {
					playSoundPitched(FX_BIGBLASTER);
				}

			} else if (tmpPlayer.weaponID == 1) {
				if (tmpPlayer.fragUpgradeState == 2) {
					playSoundPitched(FX_FRAGMENTOR);
				} else {
					playSound(FX_ROCKET);
				}	
			} else if (tmpPlayer.weaponAmmoType == 2) {
				playSoundPitched(FX_PLASMA);
			}
		}
		if (tmpPlayer.doTeleportSound == true) {
			tmpPlayer.doTeleportSound= false;
			playSound(FX_TELEPORTBEAM);
		}
		if (tmpPlayer.doMoveSound == true) {
			tmpPlayer.doMoveSound=false;
			if (tmpPlayer.isControllingDrone) {
				playSoundPitched(FX_FOOTSTEPSBOT);
			} else {
				playSoundPitched(FX_FOOTSTEPS);
			}
		}
		if (tmpPlayer.doWeaponThrowSound == true) {
			tmpPlayer.doWeaponThrowSound= false;
			playSound(FX_THROW);
		}

		if (tmpPlayer.doChatSound == true) {
			tmpPlayer.doChatSound= false;
			playSound(FX_CHAT1);
		}
		if (tmpPlayer.doShieldSound == true) {
			tmpPlayer.doShieldSound= false;
		  playSound(FX_SHIELD);
		} 
		if (tmpPlayer.doEnhanceSound == true) {
			tmpPlayer.doEnhanceSound= false;
			playSound(FX_BIONICS);
		} 

		if (tmpPlayer.doRegenSound == true) {
			tmpPlayer.doRegenSound= false;
			playSound(FX_REGEN);
		}

		// The Gaia request plays the same regen effect as doRegenSound.
		if (tmpPlayer.doGaiaSound == true) {
			tmpPlayer.doGaiaSound= false;
			playSound(FX_REGEN);
		}
	}



	static int explodeCount=0;
	public static final void playExplode() {
		// Counts 0 through 4 pass, so at most five explosion sounds play until explodeCount is
		// lowered again.
		if (explodeCount<=4) {
			playSoundPitched(FX_EXPLODE01);
			explodeCount++;
		}
	}

}
