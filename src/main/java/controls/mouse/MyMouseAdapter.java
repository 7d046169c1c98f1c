/*
 * Routes mouse input by game state. While running, the primary button held down sets
 * Actor_Simple's shooting flag, and any move or drag sets the actor's target from the cursor
 * position. On the start screen, hovering over two small areas at the canvas centre chooses
 * flag-menu entry 0 or 1, and a primary click runs the chosen entry.
 */
package controls.mouse;

import gameObjects.actor.Actor_Simple;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import main.Game;
import main.GameCanvas;

public class MyMouseAdapter extends MouseAdapter {

	private GameCanvas gameCanvas;
	/**
	 * Cursor position of the latest move or drag, kept in fields that each motion event
	 * overwrites.
	 */
	private Point p;
	private double pX;
	private double pY;
	private int button;

	public MyMouseAdapter(GameCanvas gameCanvas) {
		this.gameCanvas = gameCanvas;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
		button = e.getButton();

		switch (Game.getGameState()) {

			case RUNNING:

				// BUTTON1 is the primary button; shooting stays on until the matching release
				// while still running.
				if (button == MouseEvent.BUTTON1) {
					Actor_Simple.setShooting(true);

				}
				break;

			case START:

				if (button == MouseEvent.BUTTON1)
					gameCanvas.flagMenu.executeSelection();
				break;

			default:
				break;
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {

		switch (Game.getGameState()) {

			case RUNNING:

				if (e.getButton() == MouseEvent.BUTTON1) {
					Actor_Simple.setShooting(false);

				}
				break;

			default:
				break;
		}
	}

	@Override
	public void mouseEntered(MouseEvent e) {

	}

	@Override
	public void mouseExited(MouseEvent e) {

	}

	@Override
	public void mouseDragged(MouseEvent e) {

		// Read once before the switch, whose branches use pX and pY.
		p = e.getPoint();
		pX = p.getX();
		pY = p.getY();

		switch (Game.getGameState()) {

			case RUNNING:

				// The target sits 128 pixels above the cursor, with the doubles truncated to int:
				// a cursor at (400, 300) yields (400, 172).
				Actor_Simple.setTarget(new Point((int) pX, (int) pY - 128));
				break;

			default:
				break;
		}
	}

	@Override
	public void mouseMoved(MouseEvent e) {

		p = e.getPoint();
		pX = p.getX();
		pY = p.getY();

		switch (Game.getGameState()) {

			case RUNNING:

				Actor_Simple.setTarget(new Point((int) pX, (int) pY - 128));
				break;

			case START:

				// Hit areas are 30 pixels wide around the horizontal centre, with bounds excluded.
				// On an 800x600 canvas, x must lie in (385, 415); y in (285, 300) picks entry 0
				// and y in (300, 330) picks entry 1, while y exactly 300 or any point outside
				// leaves the selection as it is.
				if (pX < (gameCanvas.getWidth() / 2 + 15) && pX > (gameCanvas.getWidth() / 2 - 15)) {
					if (pY < (gameCanvas.getHeight() / 2) && pY > (gameCanvas.getHeight() / 2 - 15))
						gameCanvas.flagMenu.setSelectorIndex(0);

					else if (pY > (gameCanvas.getHeight() / 2) && pY < (gameCanvas.getHeight() / 2 + 30))
						gameCanvas.flagMenu.setSelectorIndex(1);
				}
				break;

			default:
				break;
		}
	}

	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {

	}

}
