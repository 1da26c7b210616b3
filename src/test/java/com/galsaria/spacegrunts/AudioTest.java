/*
 * Tests the static Audio class against libGDX audio that is mocked so each Sound and Music is
 * named by its file, which lets the asserts read what was loaded or played. Audio's fields outlive
 * each test, so setUp reloads the effects and resets the fields the tests change. played() lists
 * the effects that had any call since the last check.
 */
package com.galsaria.spacegrunts;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import org.junit.Before;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessFiles;

public class AudioTest {

	AssetManager manager = mock(AssetManager.class);
	Player player = new Player();

	// libGDX audio whose sounds and tracks are mocks named by their file
	static com.badlogic.gdx.Audio namedAudio() {
		// Each call returns a mock of its return type, named after its first argument; for
		// newSound and newMusic that argument is the file handle, whose text is its path.
		return mock(com.badlogic.gdx.Audio.class, i -> mock(i.getMethod().getReturnType(), i.getArgument(0).toString()));
	}

	@Before
	public void setUp() {
		Gdx.files = new HeadlessFiles();
		Gdx.audio = namedAudio();
		when(manager.get(anyString(), eq(Sound.class))).thenAnswer(i -> mock(Sound.class, i.getArgument(0).toString()));
		// With the suffix ".ogg" and an empty root, the keys are plain file names such as
		// "blaster.ogg".
		Audio.initSounds(".ogg", "");
		Audio.loadSounds(manager, true);
		Audio.useSFX = Audio.useMusic = true;
		Audio.tempSoundVolume = 10;
		Audio.explodeCount = 0;
		Audio.playerSoundShootID = -1;
		Audio.myGameMusic = null;
	}

	// names of the effects played since the last call
	static String played() {
		String names = "";
		for (Sound fx : Audio.soundEffects) {
			// Any call counts, whether play, setPitch or stop; clearing the calls starts the next
			// check from nothing.
			if (!mockingDetails(fx).getInvocations().isEmpty()) names += fx + " ";
			clearInvocations(fx);
		}
		return names.trim();
	}

	String shoot() {
		player.doShootSound = true;
		Audio.playPlayerSounds(player);
		return played();
	}

	@Test
	public void bothLoadersUseTheQueuedKeys() {
		assertEquals("blaster.ogg", Audio.soundEffects[Audio.FX_BLASTER].toString());
		Audio.loadSounds(manager, false);
		assertEquals("blaster.ogg", Audio.soundEffects[Audio.FX_BLASTER].toString());
		assertEquals("fxquack.ogg", Audio.soundEffects[Audio.FX_QUACK].toString());

		Audio.initSounds(".mp3", "sfx/");
		// setUp never calls preLoadassets, so this count belongs to this call alone: one load for
		// each effect.
		Audio.preLoadassets(manager);
		verify(manager).load("sfx/blaster.mp3", Sound.class);
		verify(manager, times(Audio.FX_MAX)).load(anyString(), eq(Sound.class));
		Audio.loadSounds(manager, true);
		assertEquals("sfx/blaster.mp3", Audio.soundEffects[Audio.FX_BLASTER].toString());
	}

	@Test
	public void effectsPlayAtTheSetVolumeAndPitch() {
		Sound blaster = Audio.soundEffects[Audio.FX_BLASTER];
		Audio.tempSoundVolume = 7;
		Audio.playSound(Audio.FX_BLASTER);
		// A volume of 7 on the 0 to 10 scale gives 0.7f.
		verify(blaster).play(0.7f);
		ArgumentCaptor<Float> pitch = ArgumentCaptor.forClass(Float.class);
		for (int i = 0; i < 50; i++) Audio.playSoundPitched(Audio.FX_BLASTER);
		verify(blaster, times(50)).setPitch(anyLong(), pitch.capture());
		for (float p : pitch.getAllValues()) assertTrue(p >= 0.88f && p <= 1.03f);

		clearInvocations(blaster);
		Audio.useSFX = false;
		assertEquals(-1, Audio.playSound(Audio.FX_BLASTER));
		assertEquals(-1, Audio.playSoundPitched(Audio.FX_BLASTER));
		verifyNoInteractions(blaster);
	}

	@Test
	public void getMusicPicksTheTrackAndFreesTheOld() {
		// Only track 0 plays once; track 2 loops, and track 7 falls back to tune1, also looping.
		Audio.getMusic(0, ".ogg");
		Music first = Audio.myGameMusic;
		assertEquals("tune0.ogg", first.toString());
		verify(first).setLooping(false);
		Audio.getMusic(2, ".ogg");
		// Replacing a track stops and disposes the old one.
		verify(first).stop();
		verify(first).dispose();
		assertEquals("tune2.ogg", Audio.myGameMusic.toString());
		verify(Audio.myGameMusic).setLooping(true);
		Audio.getMusic(7, ".ogg");
		assertEquals("tune1.ogg", Audio.myGameMusic.toString());
		verify(Audio.myGameMusic).setLooping(true);
	}

	@Test
	public void musicFadesOutAndIn() {
		Audio.tempMusicVolume = 10;
		Audio.getMusic(1, ".ogg");
		Audio.fadeoutMusic = true;
		// Each step lowers the volume by one unit: starting from 10, the tenth call sets it to 0,
		// and only the eleventh, finding 0, clears the flag.
		for (int i = 0; i < 10; i++) Audio.doMusicFadeout();
		assertTrue(Audio.fadeoutMusic);
		verify(Audio.myGameMusic).setVolume(0f);
		Audio.doMusicFadeout();
		assertFalse(Audio.fadeoutMusic);

		Audio.tempMusicVolume = 6;
		Audio.fadeinMusic = true;
		// Rising to 6 takes six steps; the seventh clears the flag and leaves the volume at 6.
		for (int i = 0; i < 6; i++) Audio.doMusicFadein();
		assertTrue(Audio.fadeinMusic);
		Audio.doMusicFadein();
		assertFalse(Audio.fadeinMusic);
		assertEquals(6, Audio.currentMusicVolume);
	}

	@Test
	public void ambienceFollowsTheSpriteSet() {
		TileMap world = new TileMap();
		Audio.playAmbienceMenu(manager, world, ".ogg");
		assertEquals("ambience04.ogg", Audio.FX_AMBIENCE.toString());
		// These are the expected tracks for sprite sets 1 to 8; set 9, past the table, gets
		// ambience05.
		String[] tracks = { "01", "02", "04", "06", "02", "03", "03", "05" };
		for (int set = 1; set <= 8; set++) {
			world.SpriteSet = set;
			Audio.playAmbience(manager, world, ".ogg");
			assertEquals("ambience" + tracks[set - 1] + ".ogg", Audio.FX_AMBIENCE.toString());
		}
		world.SpriteSet = 9;
		Audio.playAmbience(manager, world, ".ogg");
		assertEquals("ambience05.ogg", Audio.FX_AMBIENCE.toString());
	}

	@Test
	public void shotsKeepTheirBranchOrder() {
		player.isControllingDrone = true;
		player.weaponAmmoType = 3;
		player.weaponID = 4;
		player.melee = 1;
		// Each step changes one field and expects a new sound, so the order of the checks shows:
		// drone control comes first and is then cleared; next is melee 1 with ammo type 3; with
		// ammo type 0, weapon 4 bursts and weapon 1 fires a blaster, a big one with shells state
		// 3; ammo type 2 fires a rocket, or the fragmentor with frag state 2; weapon 0 gives
		// plasma.
		assertEquals("fxwallexplode.ogg", shoot());
		assertFalse(player.isControllingDrone);
		assertEquals("fxmeleeattack.ogg", shoot());
		player.weaponAmmoType = 0;
		assertEquals("blasterburst.ogg", shoot());
		player.weaponID = 1;
		assertEquals("blaster.ogg", shoot());
		player.shellsUpgradeState = 3;
		assertEquals("bigblaster.ogg", shoot());
		player.weaponAmmoType = 2;
		assertEquals("rocket.ogg", shoot());
		player.fragUpgradeState = 2;
		assertEquals("fxfragmentor.ogg", shoot());
		player.weaponID = 0;
		assertEquals("plasma.ogg", shoot());
	}

	@Test
	public void hurtSoundFollowsTheAvatar() {
		int[] avatars = { 2, 5, 1 };
		String[] sounds = { "femalehurt.ogg", "femalehurt.ogg", "malehurt.ogg" };
		for (int i = 0; i < avatars.length; i++) {
			player.avatarid = avatars[i];
			player.doHitSound = true;
			Audio.playPlayerSounds(player);
			// Avatars 2 and 5 get the female hurt sound and avatar 1 the male one; each play
			// clears the hit flag.
			assertEquals(sounds[i], played());
			assertFalse(player.doHitSound);
		}
	}

	@Test
	public void meleeAtZeroSwitchesToSlotZero() {
		player.weaponAmmoType = 3;
		player.weaponSlots = new int[] { 7, 2, 4, 9 };
		// With ammo type 3 and melee 0, the shot switches weaponID to slot 0's 7 and sets slot 3
		// to -1.
		shoot();
		assertEquals(7, player.weaponID);
		assertEquals(-1, player.weaponSlots[3]);
	}

	@Test
	public void burstSoundStopsWhenShootingEnds() {
		Sound burst = Audio.soundEffects[Audio.FX_BURSTBLASTER];
		when(burst.play(anyFloat())).thenReturn(42L, 43L);
		player.weaponID = 4;
		player.doShootSound = true;
		// The first shot starts the burst; play returns 42, which is kept as the shot id.
		Audio.playPlayerSounds(player);
		player.endShootSound = player.doShootSound = true;
		// With end and shoot set together, 42 is stopped and then the new play's 43 is kept, so
		// the end is handled before the new shot.
		Audio.playPlayerSounds(player);
		verify(burst).stop(42L);
		assertEquals(43L, Audio.playerSoundShootID);
		player.endShootSound = true;
		Audio.playPlayerSounds(player);
		verify(burst).stop(43L);
		assertEquals(-1, Audio.playerSoundShootID);
	}

	@Test
	public void atMostFiveExplosions() {
		// Nothing resets explodeCount between these calls, so only five of the seven explosions
		// play.
		for (int i = 0; i < 7; i++) Audio.playExplode();
		verify(Audio.soundEffects[Audio.FX_EXPLODE01], times(5)).play(anyFloat());
	}
}
