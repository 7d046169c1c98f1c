package utilities;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * Shows its frames one after another, each for speed ticks. With playOnce the last frame is held,
 * otherwise the frames loop.
 */
public class Animation {

	private int speed;
	private boolean playOnce;
	private BufferedImage[] frames;

	private int tick = 0;
	private int frame = 0;

	public Animation(int speed, boolean playOnce, BufferedImage... frames) {
		this.speed = speed;
		this.playOnce = playOnce;
		this.frames = frames;
	}

	/**
	 * Called once a tick.
	 */
	public void runAnimation() {
		tick++;
		if (tick < speed) return;
		tick = 0;

		if (frame < frames.length - 1) frame++;
		else if (!playOnce) frame = 0;
	}

	public void drawAnimation(Graphics g, int x, int y) {
		g.drawImage(frames[frame], x, y, null);
	}
}
