/*
 * Runs Main on the headless backend with named mock audio, checks the start-up state, then posts
 * work to the game loop to check what render and exit do.
 */
package com.galsaria.spacegrunts;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;

public class MainTest {

	@Test
	public void gameStartsHeadlessAndPlaysPlayerSounds() throws InterruptedException {
		Main main = new Main() {
			@Override
			public void create() {
				// Set on the loop thread just before create, replacing the backend's own audio, so
				// Audio loads named mocks.
				Gdx.audio = AudioTest.namedAudio();
				super.create();
			}
		};
		HeadlessApplication app = new HeadlessApplication(main);
		CountDownLatch created = new CountDownLatch(1);
		// Posted runnables run on the loop thread after create, so the latch opens once create is
		// done.
		app.postRunnable(created::countDown);
		assertTrue(created.await(30, TimeUnit.SECONDS));

		for (int i = 0; i < Audio.FX_MAX; i++) {
			String key = Audio.soundEffectFile[i] + ".ogg";
			assertSame(main.manager.get(key, Sound.class), Audio.soundEffects[i]);
		}
		assertEquals("ambience04.ogg", Audio.FX_AMBIENCE.toString());
		verify(Audio.FX_AMBIENCE).loop(1f);
		assertEquals("tune1.ogg", Audio.myGameMusic.toString());
		verify(Audio.myGameMusic).play();

		Sound teleport = Audio.soundEffects[Audio.FX_TELEPORTBEAM];
		app.postRunnable(() -> main.myPlayer.doTeleportSound = true);
		verify(teleport, timeout(5000)).play(1f);
		// the count of explosions goes back to 0 each frame
		Sound explode = Audio.soundEffects[Audio.FX_EXPLODE01];
		for (int frames = 1; frames <= 2; frames++) {
			app.postRunnable(() -> { for (int i = 0; i < 6; i++) Audio.playExplode(); });
			// Six explosions are asked for each frame and five play: 5 after one frame and 10
			// after two, since render resets the count between them.
			verify(explode, timeout(5000).times(5 * frames)).play(anyFloat());
		}
		app.exit();
		verify(Audio.FX_AMBIENCE, timeout(5000)).stop();
	}
}
