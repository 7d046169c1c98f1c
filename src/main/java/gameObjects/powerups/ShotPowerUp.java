/*
 * Power-up tagged POWERUP_SHOTPOWERUP, drawn with the objects tileset region at (160, 96).
 */
package gameObjects.powerups;

import enums.GameObjectID;

public class ShotPowerUp extends Powerup{

	public ShotPowerUp(int x, int y) {
		super(x, y, GameObjectID.POWERUP_SHOTPOWERUP);
		
		image = tileset.getSubimage(160, 96, 32, 32);
	}

}
