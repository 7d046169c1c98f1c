/*
 * A projectile that moves in a straight line each update and is removed when it hits a wall or
 * door tile or an enemy. Its step comes from rotation and speed, collisions come from the
 * inherited collides check at the new position, and an enemy hit passes the shot's health on as
 * damage and plays a hit sound.
 */
package gameObjects.actor;

import enums.GameObjectID;

import gameObjects.Creature;
import gameObjects.GameObject;
import gameObjects.GameObjectHandler;
import gameObjects.enemies.Enemy_Simple;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import main.GameCanvas;

import map.Tile;

import utilities.BufferedImageLoader;

public class Shot extends Creature{
	
	
	private BufferedImage image;

	public Shot(int x, int y, int width, int height, int speed, int rotation, int health, GameCanvas gameCanvas) {
		super(x, y, width, height, speed, rotation, health, gameCanvas, GameObjectID.CREATURE_SHOT_SIMPLE);
		
		BufferedImage tileset;
		switch (Tile.SIZE){
		case 16:	tileset = BufferedImageLoader.loadImage("/images/16x16/tilesets/objects/tileset_objects.png");		break;
		case 32:	tileset = BufferedImageLoader.loadImage("/images/32x32/tilesets/objects/tileset_objects.png");		break;
		default:	tileset = BufferedImageLoader.loadImage("/images/32x32/tilesets/objects/tileset_objects.png");
		}

		image = tileset.getSubimage(128, 0, 32, 32);
	}

	@Override
	public void render(Graphics g, float interpolation) {
		g.drawImage(image, x, y, null);
	}

	@Override
	public void update() {
		// Adding 90 makes rotation 0 point along +y. For example, rotation 45 and speed 5 give an
		// angle of 135°, so moveX ≈ -3.54 and moveY ≈ 3.54, which the casts truncate to -3 and 3.
		double angle = (rotation+90) * Math.PI / 180;
		double moveX = Math.cos(angle)*speed;
		double moveY = Math.sin(angle)*speed;
		x += (int)moveX;
		y += (int)moveY;
		
		ArrayList<GameObject> collidingObjects = collides(x,y);
		for (GameObject gameObject : collidingObjects) {
			switch (gameObject.getGameObjectID()) {
			case TILE_TOP_DOOR_LEFT:
			case TILE_TOP_DOOR_RIGHT:
			case TILE_BOTTOM_DOOR_LEFT:
			case TILE_BOTTOM_DOOR_RIGHT:
			case TILE_LEFT_DOOR_UP:
			case TILE_LEFT_DOOR_DOWN:
			case TILE_RIGHT_DOOR_UP:
			case TILE_RIGHT_DOOR_DOWN:
			case TILE_WALL_NW:
			case TILE_WALL_N:
			case TILE_WALL_NE:
			case TILE_WALL_W:
			case TILE_WALL_E:
			case TILE_WALL_SW:
			case TILE_WALL_S:
			case TILE_WALL_SE:
				die();
				break;
			// The shot's health is the damage dealt. The loop does not stop after a hit, so every
			// enemy overlapped in this update is damaged.
			case CREATURE_ENEMY_SIMPLE:
				die();
				((Enemy_Simple)gameObject).damage(health);
				gameCanvas.fxMusicPlayer.play("audio/Hit_Hurt.mp3", false);
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void die() {
		GameObjectHandler.removeGameObject(this, gameCanvas);
	}

}
