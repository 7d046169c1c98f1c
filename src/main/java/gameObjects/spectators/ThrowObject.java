/*
 * A projectile aimed at a fixed point. Each update re-aims and steps speed pixels toward that
 * point, then dies on entering the point's arena tile or on touching an Enemy_Simple. On death it
 * turns the tile at its position into creep if the target tile is plain or bloody floor, then
 * removes itself from GameObjectHandler.
 */
package gameObjects.spectators;

import enums.GameObjectID;

import gameObjects.Creature;
import gameObjects.GameObject;
import gameObjects.GameObjectHandler;
import gameObjects.enemies.Enemy_Simple;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import main.GameCanvas;

import map.Tile;

import utilities.BufferedImageLoader;

public class ThrowObject extends Creature {

	private BufferedImage image;
	private Point target;
	
	public ThrowObject(int x, int y, int width, int height, int speed, int rotation, int health,
			GameCanvas gameCanvas, Point target) {
		super(x, y, width, height, speed, rotation, health, gameCanvas, GameObjectID.CREATURE_THROWOBJECT_SIMPLE);
		this.target = target;
		BufferedImage tileset = null;
		
		switch (Tile.SIZE) {
		case 16: 
			tileset = BufferedImageLoader.loadImage("/images/16x16/tilesets/objects/tileset_objects.png");

			break;
		case 32:
			tileset = BufferedImageLoader.loadImage("/images/32x32/tilesets/objects/tileset_objects.png");
			break;
		default:
			tileset = BufferedImageLoader.loadImage("/images/32x32/tilesets/objects/tileset_objects.png");
		}
		// The sprite is always a 32 by 32 cut at column 4, row 1, whatever width and height were
		// passed.
		this.image = tileset.getSubimage(4*32, 1*32, 32, 32);
	}
	
	@Override
	public void render(Graphics g, float interpolation) {
		g.drawImage(image, x, y, null);
	}

	@Override
	public void update() {
		//Bewegung Richtung Target
		double xDiff = this.x - target.getX();
		double yDiff = this.y - target.getY();
		
		//move in direction (direction==actor)
		this.rotation = (int)(Math.toDegrees(Math.atan2(yDiff, xDiff))) + 90;
		
		double angle = (this.rotation + 90) * Math.PI / 180.0;
		double moveX = Math.cos(angle)*this.speed;
		double moveY = Math.sin(angle)*this.speed;
		
		// The casts truncate, so a step component under one pixel is lost.
		this.x += (int) moveX;
		this.y += (int) moveY;
		
		Tile targetTile = gameCanvas.getArena().getTile((int)target.getX(), (int)target.getY());
		
		// The bounds are inclusive on both tile edges.
		if (x >= targetTile.getX() && x <= targetTile.getX() + targetTile.getWidth() && y >= targetTile.getY() && y<= targetTile.getY() + targetTile.getHeight()) {
			die();
			return;
		}
		
		ArrayList<GameObject> collidingObjects = collides(x, y);
		
		// Only Enemy_Simple reacts, and the first one hit takes damage equal to this object's
		// health. Other ids are ignored.
		for (GameObject collidingObject : collidingObjects) {
			switch (collidingObject.getGameObjectID()) {
			case CREATURE_ENEMY_SIMPLE:
				die();
				((Enemy_Simple)collidingObject).damage(health);
				return;
			}
		}
	}

	@Override
	public void die() {
		
		Tile targetTile = gameCanvas.getArena().getTile((int)target.getX(), (int)target.getY());
		// The target tile's type decides, but the creep is placed at the object's own position.
		if (targetTile.getGameObjectID() == GameObjectID.TILE_FLOOR || targetTile.getGameObjectID() == GameObjectID.TILE_FLOOR_BLOOD) {
			gameCanvas.getArena().setTile(this.x, this.y, GameObjectID.TILE_CREEP);
		}
		
        GameObjectHandler.removeGameObject(this, gameCanvas);
	}

}
