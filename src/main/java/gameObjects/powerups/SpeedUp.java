/*
 * Power-up tagged POWERUP_SPEEDUP, drawn with the objects tileset region (160, 64).
 */
package gameObjects.powerups;

import enums.GameObjectID;

public class SpeedUp extends Powerup{

	public SpeedUp(int x, int y) {
		super(x, y, GameObjectID.POWERUP_SPEEDUP);
		
		image = tileset.getSubimage(160, 64, 32, 32);
	}

}
