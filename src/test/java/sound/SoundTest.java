/*
 * Swaps the MP3 player's audio device factory for one that counts opened lines by thread, then
 * starts a game and checks that the music restarts and a mouse press plays a shot.
 */
package sound;

import static main.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import javazoom.jl.decoder.JavaLayerException;
import javazoom.jl.player.AudioDevice;
import javazoom.jl.player.AudioDeviceFactory;
import javazoom.jl.player.FactoryRegistry;
import javazoom.jl.player.JavaSoundAudioDevice;
import javazoom.jl.player.JavaSoundAudioDeviceFactory;

import org.junit.jupiter.api.Test;

public class SoundTest {

	/**
	 * The counters are atomic because the player threads increment them while the test thread
	 * polls them.
	 */
	private static final AtomicInteger loopLines = new AtomicInteger(), effectLines = new AtomicInteger();

	/** The machine's Java Sound device, counting the lines it opens and for which thread. */
	private static class CountingDevice extends JavaSoundAudioDevice {
		@Override
		protected void createSource() throws JavaLayerException {
			super.createSource();
			// A line is credited to the music loop or to an effect by whichever thread's run
			// method is on its call stack.
			String stack = Arrays.toString(Thread.currentThread().getStackTrace());
			if (stack.contains("sound.LoopThread.run")) loopLines.incrementAndGet();
			if (stack.contains("sound.PlayThread.run")) effectLines.incrementAndGet();
		}
	}

	@Test
	void theMusicLoopsAndShotsPlayOverItThroughTheSoundDevice() {
		// The factory is swapped before the game starts, so every device created afterwards is
		// counted.
		FactoryRegistry.systemRegistry().removeFactoryType(JavaSoundAudioDeviceFactory.class);
		FactoryRegistry.systemRegistry().addFactory(new AudioDeviceFactory() {
			@Override
			public AudioDevice createAudioDevice() {
				return new CountingDevice();
			}
		});

		newGame();
		clearEnemies();
		// A second loop line shows the music was opened again after the first play.
		waitFor("the music to start again", () -> loopLines.get() >= 2);
		assertEquals(0, effectLines.get());

		mouse(MouseEvent.MOUSE_PRESSED, 500, 300);
		waitFor("a shot sound", () -> effectLines.get() >= 1);
		mouse(MouseEvent.MOUSE_RELEASED, 500, 300);
	}
}
