package utilities;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Loads images from the class path, e.g. "/images/de.png".
 */
public class BufferedImageLoader {

	public static BufferedImage loadImage(String path) {
		try {
			return ImageIO.read(BufferedImageLoader.class.getResource(path));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
