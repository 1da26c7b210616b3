/*
 * Drives the static Audio class through the libGDX lifecycle. create sets the flags and volumes,
 * queues every effect and six ambience files, loads them, then starts track 1 and the menu
 * ambience. Each render steps any fade and plays the player's sound flags, and pause and resume
 * stop and restart the music.
 */
package com.galsaria.spacegrunts;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;

public class Main extends ApplicationAdapter {

	AssetManager	manager;
	Player			myPlayer= new Player();
	TileMap			myWorld= new TileMap();

	@Override
	public void create() {
		Audio.useSFX= true;
		Audio.useMusic= true;
		// volumes are on a 0 to 10 scale
		Audio.tempSoundVolume= 10;
		Audio.tempAmbientVolume= 10;
		Audio.tempMusicVolume= 10;

		manager= new AssetManager();
		Audio.preLoadassets(manager);
		for (int i = 1; i <= 6; i++) {
			manager.load(Audio.soundRoot + "ambience0" + i + Audio.soundFormat, Sound.class);
		}
		// Blocks until every queued file is loaded, which loadSounds needs before it fetches them
		// by key.
		manager.finishLoading();
		Audio.loadSounds(manager, true);

		Audio.getMusic(1, Audio.soundFormat);
		Audio.playBackgroundMusic();
		Audio.playAmbienceMenu(manager, myWorld, Audio.soundFormat);
	}

	@Override
	public void render() {
		if (Audio.fadeoutMusic == true) Audio.doMusicFadeout();
		if (Audio.fadeinMusic == true) Audio.doMusicFadein();
		Audio.playPlayerSounds(myPlayer);
		// at most five explosions a frame
		Audio.explodeCount= 0;
	}

	@Override
	public void pause() {
		Audio.stopBackgroundMusic();
	}

	@Override
	public void resume() {
		Audio.playBackgroundMusic();
	}

	@Override
	public void dispose() {
		Audio.stopAllSounds();
		manager.dispose();
	}
}
