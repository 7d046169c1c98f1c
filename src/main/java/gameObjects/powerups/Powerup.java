/*
 * Base for pickups: a 32 by 32 object that loads the objects tileset by tile size and draws
 * whatever image its subclass cuts from it.
 */
package gameObjects.powerups;

import enums.GameObjectID;

import gameObjects.GameObject;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import map.Tile;

import utilities.BufferedImageLoader;

public abstract class Powerup extends GameObject{

	protected BufferedImage image;
	/**
	 * Loaded before the subclass constructor body runs, so subclasses can cut their image from it
	 * right after super.
	 */
	protected BufferedImage tileset;
	
	public Powerup(int x, int y, GameObjectID gameObjectID) {
		super(x, y, 32, 32, gameObjectID, 1);
		
		switch (Tile.SIZE){
		case 16:	tileset = BufferedImageLoader.loadImage("/images/16x16/tilesets/objects/tileset_objects.png");		break;
		case 32:	tileset = BufferedImageLoader.loadImage("/images/32x32/tilesets/objects/tileset_objects.png");		break;
		default:	tileset = BufferedImageLoader.loadImage("/images/32x32/tilesets/objects/tileset_objects.png");
		}
	}
	
	public void render(Graphics g){
		g.drawImage(image, x, y, null);
	}
}
