/*
 * Starts the game, finds the loop thread by a stack frame in GameCanvas.run, then chooses Exit
 * with keys and checks that the state is END, that the loop thread stops within five seconds and
 * that the window closes.
 */
package main;

import static main.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import enums.GameState;

import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

public class ExitTest {

	@Test
	void exitInTheMainMenuEndsTheLoopAndClosesTheWindow() throws Exception {
		start();
		Thread loop = null;
		for (Thread t : Thread.getAllStackTraces().keySet())
			for (StackTraceElement e : t.getStackTrace()) if (e.getClassName().equals("main.GameCanvas") && e.getMethodName().equals("run")) loop = t;
		assertNotNull(loop);
		CountDownLatch closing = new CountDownLatch(1);
		// The listener is added before the keys are sent, so the windowClosing event cannot be
		// missed.
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				closing.countDown();
			}
		});

		// Enter picks a language and opens the main menu, Down moves to Exit, and the second Enter
		// runs it.
		key(KeyEvent.VK_ENTER);
		key(KeyEvent.VK_DOWN);
		key(KeyEvent.VK_ENTER);
		assertEquals(GameState.END, Game.getGameState());
		loop.join(5000);
		assertFalse(loop.isAlive());
		assertTrue(closing.await(5, TimeUnit.SECONDS));
		// The latch shows the window began closing; this wait shows it was disposed.
		waitFor("the window to close", () -> !frame.isDisplayable());
	}
}
