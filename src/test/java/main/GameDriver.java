package main;

import enums.GameObjectID;
import enums.GameState;

import gameObjects.GameObject;
import gameObjects.GameObjectHandler;
import gameObjects.actor.Actor_Simple;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import map.Arena;

/**
 * Starts the real game once per test JVM and feeds it input the way AWT does: on the event
 * thread, to the listeners the canvas registered.
 */
public class GameDriver {

	public static GameFrame frame;
	public static GameCanvas canvas;

	/** Starts the game through Game.main and waits for the language screen. */
	public static GameCanvas start() {
		if (canvas != null) return canvas;
		Game.main(new String[0]);
		waitFor("the game frame", () -> findFrame() != null);
		frame = findFrame();
		onEdt(() -> frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE));
		canvas = (GameCanvas) frame.getContentPane().getComponent(0);
		waitFor("the game loop", () -> GameCanvas.tickCounter > 0);
		return canvas;
	}

	/** Starts a fresh round from the main menu and waits until it runs. */
	public static GameCanvas newGame() {
		start();
		onEdt(() -> {
			Game.setGameState(GameState.MAINMENU);
			canvas.mainMenu.setSelectorIndex(0);
		});
		key(KeyEvent.VK_ENTER);
		waitFor("a running round", () -> Game.getGameState() == GameState.RUNNING && count(GameObjectID.CREATURE_SPECTATOR_SIMPLE) == 30);
		return canvas;
	}

	private static GameFrame findFrame() {
		for (Frame f : Frame.getFrames()) if (f instanceof GameFrame && f.isDisplayable()) return (GameFrame) f;
		return null;
	}

	/** Takes the enemies off the field without bringing a new wave. */
	public static void clearEnemies() {
		GameObjectHandler.getGameObjects().removeAll(objects(GameObjectID.CREATURE_ENEMY_SIMPLE));
	}

	public static void onEdt(Runnable r) {
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void press(int keyCode) {
		KeyEvent e = new KeyEvent(canvas, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, keyCode, KeyEvent.CHAR_UNDEFINED);
		onEdt(() -> { for (KeyListener l : canvas.getKeyListeners()) l.keyPressed(e); });
	}

	public static void release(int keyCode) {
		KeyEvent e = new KeyEvent(canvas, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, keyCode, KeyEvent.CHAR_UNDEFINED);
		onEdt(() -> { for (KeyListener l : canvas.getKeyListeners()) l.keyReleased(e); });
	}

	public static void key(int keyCode) {
		press(keyCode);
		release(keyCode);
	}

	/** Sends a mouse event of the given id (MOUSE_MOVED, MOUSE_PRESSED, ...) at canvas point x, y. */
	public static void mouse(int id, int x, int y) {
		MouseEvent e = new MouseEvent(canvas, id, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1);
		onEdt(() -> {
			for (MouseListener l : canvas.getMouseListeners()) {
				if (id == MouseEvent.MOUSE_PRESSED) l.mousePressed(e);
				if (id == MouseEvent.MOUSE_RELEASED) l.mouseReleased(e);
			}
			for (MouseMotionListener l : canvas.getMouseMotionListeners()) {
				if (id == MouseEvent.MOUSE_MOVED) l.mouseMoved(e);
				if (id == MouseEvent.MOUSE_DRAGGED) l.mouseDragged(e);
			}
		});
	}

	public static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Waits until the game loop has run the given number of further ticks. */
	public static void ticks(int n) {
		int until = GameCanvas.tickCounter + n;
		waitFor(n + " ticks", () -> GameCanvas.tickCounter >= until);
	}

	public static List<GameObject> objects(GameObjectID id) {
		List<GameObject> found = new ArrayList<GameObject>();
		for (GameObject o : new ArrayList<GameObject>(GameObjectHandler.getGameObjects())) if (o.getGameObjectID() == id) found.add(o);
		return found;
	}

	public static int count(GameObjectID id) {
		return objects(id).size();
	}

	/**
	 * The real level with no creatures but a player at (100, 100), on the language screen, where
	 * the loop updates nothing: a test runs update() itself.
	 */
	public static Actor_Simple scene() {
		start();
		onEdt(() -> Game.setGameState(GameState.START));
		ticks(2);
		GameObjectHandler.clear();
		Arena arena = new Arena();
		arena.loadLevel("/images/32x32/arenas/Arena_Simple.png");
		canvas.setArena(arena);
		Actor_Simple actor = new Actor_Simple(100, 100, 32, 32, 4, 0, 100, canvas);
		canvas.setActor(actor);
		return actor;
	}
}
