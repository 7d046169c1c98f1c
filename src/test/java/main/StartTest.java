/*
 * Checks the window size, the starting language screen, a tick rate of 25 a second and the FPS
 * shown in the title.
 */
package main;

import static main.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import enums.GUIStrings;
import enums.GameState;

import java.awt.Dimension;

import org.junit.jupiter.api.Test;

public class StartTest {

	@Test
	void opensTheWindowOnTheLanguageScreenAndTicks25TimesASecond() throws Exception {
		start();
		assertTrue(frame.isVisible());
		assertEquals(new Dimension(1024, 768), canvas.getSize());
		assertEquals(GameState.START, Game.getGameState());

		int ticks = GameCanvas.tickCounter;
		Thread.sleep(2000);
		// Two seconds at 25 ticks a second are 50 ticks, with 5 either way for timing.
		assertEquals(50, GameCanvas.tickCounter - ticks, 5);

		// The title gains its FPS part only after the loop has run a while, so it is polled.
		waitFor("the FPS in the title", () -> frame.getTitle().startsWith(GUIStrings.TITLE + " | FPS: "));
	}
}
