/*
 * An enemy that drifts toward the player actor and loses health on fire and water tiles and from
 * shots. On death it may leave a power-up and a blood tile. Each update first applies the position
 * planned in the previous update, then plans the next one with a random step toward the actor on
 * each axis and checks that step against the arena. Rendering picks one of four walking animations
 * from where the actor lies. damage, called from outside, raises the score when health first drops
 * below zero.
 */
package gameObjects.enemies;

import enums.GameObjectID;

import gameObjects.Creature;
import gameObjects.GameObject;
import gameObjects.GameObjectHandler;
import gameObjects.actor.Actor_Simple;
import gameObjects.powerups.HearthContainer;
import gameObjects.powerups.ShotPowerUp;
import gameObjects.powerups.ShotSpeedUp;
import gameObjects.powerups.SpeedUp;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import main.Game;
import main.GameCanvas;

import map.Tile;

import utilities.Animation;
import utilities.BufferedImageLoader;

public class Enemy_Simple extends Creature{
	
	/**
	 * Position planned for the next update. update moves the enemy here before planning again, so
	 * each planned step shows one update later.
	 */
	private int next_X = 0;
	private int next_Y = 0;
	
	private Animation walkLeftAnimation;
	private Animation walkRightAnimation;
	private Animation walkUpAnimation;
	private Animation walkDownAnimation;
	

	public Enemy_Simple(int x, int y, int width, int height, int speed, int rotation, int health, GameCanvas gameCanvas) {
		super(x, y, width, height, speed, rotation, health, gameCanvas, GameObjectID.CREATURE_ENEMY_SIMPLE);
		
		next_X = x;
		next_Y = y;
		
		BufferedImage tileset;
		switch (Tile.SIZE){
		case 16:	tileset = BufferedImageLoader.loadImage("/images/16x16/tilesets/enemy/tileset_enemy.png");		break;
		case 32:	tileset = BufferedImageLoader.loadImage("/images/32x32/tilesets/enemy/tileset_enemy.png");		break;
		default:	tileset = BufferedImageLoader.loadImage("/images/32x32/tilesets/enemy/tileset_enemy.png");
		}
		
		// The tileset rows hold the directions left, right, up and down at y 0, 32, 64 and 96,
		// each with four 32-pixel frames along x.
		BufferedImage l1 = tileset.getSubimage(0, 0, 32, 32);
		BufferedImage l2 = tileset.getSubimage(32, 0, 32, 32);
		BufferedImage l3 = tileset.getSubimage(64, 0, 32, 32);
		BufferedImage l4 = tileset.getSubimage(96, 0, 32, 32);
		
		BufferedImage r1 = tileset.getSubimage(0, 32, 32, 32);
		BufferedImage r2 = tileset.getSubimage(32, 32, 32, 32);
		BufferedImage r3 = tileset.getSubimage(64, 32, 32, 32);
		BufferedImage r4 = tileset.getSubimage(96, 32, 32, 32);
		
		BufferedImage u1 = tileset.getSubimage(0, 64, 32, 32);
		BufferedImage u2 = tileset.getSubimage(32, 64, 32, 32);
		BufferedImage u3 = tileset.getSubimage(64, 64, 32, 32);
		BufferedImage u4 = tileset.getSubimage(96, 64, 32, 32);
		
		BufferedImage d1 = tileset.getSubimage(0, 96, 32, 32);
		BufferedImage d2 = tileset.getSubimage(32, 96, 32, 32);
		BufferedImage d3 = tileset.getSubimage(64, 96, 32, 32);
		BufferedImage d4 = tileset.getSubimage(96, 96, 32, 32);
		
		walkLeftAnimation 	= new Animation(5, false, l1, l2, l3, l4);
		walkRightAnimation 	= new Animation(5, false, r1, r2, r3, r4);
		walkUpAnimation 	= new Animation(5, false, u1, u2, u3, u4);
		walkDownAnimation 	= new Animation(5, false, d1, d2, d3, d4);
	}
	
	@Override
	public void update() {
		x = next_X;
		y = next_Y;
		
		// All four animations advance on every update, not just the one drawn, so switching
		// direction keeps the same frame timing.
		walkLeftAnimation.runAnimation();
		walkRightAnimation.runAnimation();
		walkUpAnimation.runAnimation();
		walkDownAnimation.runAnimation();
		
		Actor_Simple actor = gameCanvas.getActor();
		// Each axis moves only on a random true. A step of speed goes toward the actor, and equal
		// coordinates step in the positive direction.
		if (Game.getRandomBoolean()){
			if ( actor.getX() < x ) {
				next_X = x - speed;
			}else{
				next_X = x + speed;
			}
		}
		if (Game.getRandomBoolean()){
			if ( actor.getY() < y ) {
				next_Y = y - speed;
			}else{
				next_Y = y + speed;
			}
		}
		
		// The X and Y steps are tested separately, each against the current other coordinate, so a
		// wall on one axis cancels just that step and the enemy can still slide along it.
		ArrayList<GameObject> collidingObjects = collides(next_X,y);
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
				next_X = x;
				break;
			case TILE_FIRE: health -= 0.5; break;
			case TILE_WATER: health -= 0.1; break;
			default:
				break;
			}
		}
		
		// A tile that both tests find drains only once.
		ArrayList<GameObject> collidingObjectsX = collidingObjects;
		collidingObjects = collides(x,next_Y);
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
				next_Y = y;
				break;
			case TILE_FIRE: if (!collidingObjectsX.contains(gameObject)) health -= 0.5; break;
			case TILE_WATER: if (!collidingObjectsX.contains(gameObject)) health -= 0.1; break;

			default:
				break;
			}
		}
		
		// Health at exactly zero still lives; only a negative value kills, matching the test in
		// damage.
		if (health < 0){
			die();
		}
	}
	@Override
	public void render(Graphics g, float interpolation) {
		
		int draw_X = x;
		int draw_Y = y;
		
		Actor_Simple actor = gameCanvas.getActor();
		double xDiff = Math.abs(draw_X-actor.getX());
		double yDiff = Math.abs(draw_Y-actor.getY());
		// The larger axis distance chooses the animation, and a tie goes to up or down. For
		// example, with the enemy at (100, 50) and the actor at (40, 60), 60 > 10 and 100 > 40, so
		// it walks left.
		if (xDiff > yDiff){
			if ( x > actor.getX() ){
				walkLeftAnimation.drawAnimation(g, draw_X, draw_Y);
			}else{
				walkRightAnimation.drawAnimation(g, draw_X, draw_Y);
			}
		}else{
			if ( y > actor.getY() ){
				walkUpAnimation.drawAnimation(g, draw_X, draw_Y);
			}else{
				walkDownAnimation.drawAnimation(g, draw_X, draw_Y);
			}
		}
	}

	@Override
	public void die() {
		// A drop happens only when the first draw exceeds 90. The second draw then picks which
		// power-up is built at the enemy's position.
		if (Game.getRandomInt(100)>90){
			int rnd = Game.getRandomInt(3);
			switch (rnd) {
			case 0:
				new HearthContainer(x, y);
				break;
			case 1:
				new SpeedUp(x, y);
				break;
			case 2:
				new ShotSpeedUp(x, y);
				break;
			case 3:
				new ShotPowerUp(x, y);
				break;

			default:
				break;
			}
		}
		
		// Only creep and floor tiles under the enemy's position become blood floor; other tiles
		// stay as they are.
		Tile targetTile = gameCanvas.getArena().getTile(x, y);
		if ( targetTile.getGameObjectID() == GameObjectID.TILE_CREEP || targetTile.getGameObjectID() == GameObjectID.TILE_FLOOR ){
			gameCanvas.getArena().setTile(x, y, GameObjectID.TILE_FLOOR_BLOOD);
		}
		GameObjectHandler.removeGameObject(this, gameCanvas);
	}
	
	/**
	 * The hit that takes health below zero, where the enemy dies, adds 10 to the score. Further
	 * hits before its next update add nothing.
	 */
	public void damage(double amount){
		boolean alive = health >= 0;
		health -= amount;
		if ( alive && health < 0 ){
			gameCanvas.score = gameCanvas.score + 10;
		}
	}
}
