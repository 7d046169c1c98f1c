/*
 * Checks tile hazards and contact damage on GameDriver.scene's level with update() driven by hand.
 * Actor_Simple's move flags are static and shared, so every flag set here is cleared again before
 * the next case, and reset places the player with a speed and health before each one.
 */
package gameObjects;

import static main.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import enums.GameObjectID;

import gameObjects.actor.Actor_Simple;
import gameObjects.enemies.Enemy_Simple;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

/** The level has a lone fire tile at (288, 416) and a lone water tile at (768, 384). */
public class HazardTest {

	@Test
	void fireAndWaterHurtThePlayerWaterAndCreepSlowItAndEnemiesHurtIt() {
		Actor_Simple actor = scene();
		actor.reset(288, 416, 4, 100);
		actor.update();
		// Standing on fire costs the player 0.25 health per update.
		assertEquals(99.75, actor.getHealth(), 1e-9);

		canvas.getArena().setTile(300, 300, GameObjectID.TILE_CREEP);
		actor.reset(290, 290, 4, 100);
		Actor_Simple.setMoveRight(true);
		actor.update();
		actor.update();
		// The two updates on creep move 7 pixels, 4 + 3, while health stays full: creep slows the
		// step by one but does not hurt.
		assertEquals(290 + 4 + 3, actor.getX());
		assertEquals(100, actor.getHealth());

		Actor_Simple.setMoveRight(false);
		actor.reset(768, 384, 4, 100);
		actor.update();
		// Water costs 0.1 health per update.
		assertEquals(99.9, actor.getHealth(), 1e-9);
		Actor_Simple.setMoveRight(true);
		actor.update();
		Actor_Simple.setMoveRight(false);
		// In water a step right of speed 4 moves only 2 pixels, 768 to 770.
		assertEquals(770, actor.getX());

		new Enemy_Simple(500, 200, 32, 32, 1, 0, 100, canvas);
		actor.reset(505, 200, 4, 100);
		actor.update();
		// Overlapping an enemy costs the player 0.5 per update.
		assertEquals(99.5, actor.getHealth(), 1e-9);
	}

	@Test
	void aSlowedPlayerIsDrawnAheadByItsSlowedStep() {
		Actor_Simple actor = scene();
		actor.reset(768, 384, 4, 100);
		actor.update();
		Actor_Simple.setMoveLeft(true);
		BufferedImage image = new BufferedImage(1024, 640, BufferedImage.TYPE_INT_ARGB);
		actor.render(image.getGraphics(), 1f);
		Actor_Simple.setMoveLeft(false);
		int left = 0;
		while (image.getRGB(left, 400) == 0) left++;
		// After one update in water the step is 2 instead of 4, and render at interpolation 1f
		// draws the player one slowed step ahead: moving left from 768, its first drawn column in
		// row 400, inside the player's 384..415, is 766.
		assertEquals(768 - (4 - 2), left);
	}

	@Test
	void fireAndWaterHurtEnemiesOnceATileAndWallsStopThem() {
		scene();
		Enemy_Simple onFire = new Enemy_Simple(288, 416, 32, 32, 1, 0, 100, canvas);
		onFire.update();
		// An enemy loses 0.5 per update on fire and 0.1 in water.
		assertEquals(99.5, onFire.getHealth(), 1e-9);
		Enemy_Simple inWater = new Enemy_Simple(768, 384, 32, 32, 1, 0, 100, canvas);
		inWater.update();
		assertEquals(99.9, inWater.getHealth(), 1e-9);

		// The player stands beyond the west wall (x 64..95).
		canvas.getActor().reset(0, 200, 4, 100);
		Enemy_Simple atWall = new Enemy_Simple(97, 200, 32, 32, 4, 0, 100, canvas);
		for (int i = 0; i < 20; i++) atWall.update();
		// The enemy chases the player through the wall with speed 4 but is held at 97 for all 20
		// updates.
		assertEquals(97, atWall.getX());
	}
}
