package com.galsaria.spacegrunts;

public class Player {

	// sound flags, played and cleared by Audio.playPlayerSounds
	public boolean	doHitSound,doShootSound,endShootSound,doTeleportSound,doMoveSound,doWeaponThrowSound;
	public boolean	doChatSound,doShieldSound,doEnhanceSound,doRegenSound,doGaiaSound;

	public boolean	isControllingDrone;
	public int		avatarid;
	public int		weaponAmmoType;
	public int		melee;
	public int		weaponID;
	public int		shellsUpgradeState;
	public int		fragUpgradeState;
	public int[]	weaponSlots= new int[] {-1,-1,-1,-1};		// a weapon id a slot, -1 for none

	public final void setWeaponSlotActive(int slot, boolean active) {
		if (active == true) weaponID= weaponSlots[slot];
	}
}
