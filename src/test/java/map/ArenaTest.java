/*
 * Loads a test image with one pixel per colour Arena knows, in a single row, and checks the tile
 * each pixel becomes and where it lies.
 */
package map;

import static enums.GameObjectID.*;
import static org.junit.jupiter.api.Assertions.*;

import enums.GameObjectID;

import org.junit.jupiter.api.Test;

public class ArenaTest {

	@Test
	void eachLevelColourBecomesItsTileAndAnyOtherColourABlankOne() {
		// One pixel for each colour Arena knows, in its order, then white and a half transparent floor colour.
		GameObjectID[] expected = { TILE_FLOOR, TILE_FIRE, TILE_WATER, TILE_SPECTATOR_SEATS_N, TILE_SPECTATOR_SEATS_NW,
				TILE_SPECTATOR_SEATS_W, TILE_SPECTATOR_SEATS_SW, TILE_SPECTATOR_SEATS_S, TILE_SPECTATOR_SEATS_SE,
				TILE_SPECTATOR_SEATS_E, TILE_SPECTATOR_SEATS_NE, TILE_WALL_NW, TILE_WALL_N, TILE_WALL_NE, TILE_WALL_W,
				TILE_WALL_E, TILE_WALL_SW, TILE_WALL_S, TILE_WALL_SE, TILE_TOP_DOOR_LEFT, TILE_TOP_DOOR_RIGHT,
				TILE_RIGHT_DOOR_DOWN, TILE_RIGHT_DOOR_UP, TILE_LEFT_DOOR_DOWN, TILE_LEFT_DOOR_UP, TILE_BOTTOM_DOOR_LEFT,
				TILE_BOTTOM_DOOR_RIGHT, TILE_BLANK, TILE_BLANK };
		// The last two entries are blank: white is unknown, and a half transparent floor colour is
		// not taken as floor, so the alpha takes part in the match.
		Arena arena = new Arena();
		arena.loadLevel("/levels/colours.png");
		for (int i = 0; i < expected.length; i++) {
			// The probe point lies a few pixels into tile i, and the tile found there must start
			// at i * Tile.SIZE.
			Tile tile = arena.getTile(i * Tile.SIZE + 5, 20);
			assertEquals(expected[i], tile.getGameObjectID(), "pixel " + i);
			assertEquals(i * Tile.SIZE, tile.getX());
		}
	}
}
