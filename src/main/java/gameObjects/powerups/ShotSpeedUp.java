/*
 * Power-up tagged POWERUP_SHOTSPEEDUP, drawn with the objects tileset region at (160, 32).
 */
package gameObjects.powerups;

import enums.GameObjectID;

public class ShotSpeedUp extends Powerup{

	public ShotSpeedUp(int x, int y) {
		super(x, y, GameObjectID.POWERUP_SHOTSPEEDUP);
		
		image = tileset.getSubimage(160, 32, 32, 32);
	}

}
