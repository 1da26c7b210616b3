package com.galsaria.spacegrunts;

public class TileMap {
	public int		SpriteSet;				// picks the level's ambience (Audio.playAmbience)
}
