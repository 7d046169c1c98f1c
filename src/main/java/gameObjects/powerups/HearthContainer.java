/*
 * Power-up tagged POWERUP_HEARTCONTAINER, drawn with the objects tileset region at (160, 0).
 */
package gameObjects.powerups;

import enums.GameObjectID;

public class HearthContainer extends Powerup{


	public HearthContainer(int x, int y) {
		super(x, y, GameObjectID.POWERUP_HEARTCONTAINER);
		
		image = tileset.getSubimage(160, 0, 32, 32);
	}

}
