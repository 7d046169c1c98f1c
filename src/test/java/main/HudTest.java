/*
 * Checks the top-bar colours by capturing the real screen with Robot, so it needs a visible
 * display, then toggles the language with Space and Enter during a round.
 */
package main;

import static main.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import enums.Language;

import gameObjects.GameObjectHandler;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

public class HudTest {

	/** Waits until the bar drawn on screen in the given row of the top bar shows the colour. */
	private static void bar(int baseline, Color color) throws Exception {
		Robot robot = new Robot();
		Point at = canvas.getLocationOnScreen();
		waitFor("a " + color + " bar", () -> {
			// Looks at 250 pixels from x 80 of the canvas, in 18 rows from 15 above the baseline;
			// a single pixel of exactly the colour passes.
			BufferedImage shot = robot.createScreenCapture(new Rectangle(at.x + 80, at.y + baseline - 15, 250, 18));
			for (int x = 0; x < shot.getWidth(); x++)
				for (int y = 0; y < shot.getHeight(); y++) if (shot.getRGB(x, y) == color.getRGB()) return true;
			return false;
		});
	}

	@Test
	void barsTurnYellowBelow50AndRedBelow25AndSpaceSwitchesTheLanguage() throws Exception {
		newGame();
		clearEnemies();
		// Baseline 30 is the health bar and 60 the mood bar; a fresh round's full health shows
		// green.
		bar(30, Color.GREEN);
		canvas.getActor().setHealth(40);
		bar(30, Color.YELLOW);
		canvas.getActor().setHealth(20);
		bar(30, Color.RED);
		GameObjectHandler.crowdMood = 40;
		bar(60, Color.YELLOW);
		GameObjectHandler.crowdMood = 20;
		bar(60, Color.RED);

		Game.setLanguage(Language.ENGLISH);
		// Space flips English to German during the round, and Enter flips it back.
		key(KeyEvent.VK_SPACE);
		assertEquals(Language.GERMAN, Game.getLanguage());
		key(KeyEvent.VK_ENTER);
		assertEquals(Language.ENGLISH, Game.getLanguage());
	}
}
