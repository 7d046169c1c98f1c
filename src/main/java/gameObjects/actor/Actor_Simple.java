/*
 * Drives the player-controlled creature: static movement, shooting and aim-target fields, set
 * through static setters, steer every instance, and update turns them into motion, collision
 * handling, pickups, damage and shots once per tick. Movement is resolved one axis at a time
 * against the objects returned by collides, snapping the actor against walls and doors while
 * tiles, enemies and powerups change its health, speed and shot values. render then draws the
 * actor ahead of its stored position by interpolation and chooses a walking animation or an idle
 * frame facing the target. Health below zero ends the game through die.
 */
package gameObjects.actor;

import enums.GameObjectID;
import enums.GameState;

import gameObjects.Creature;
import gameObjects.GameObject;
import gameObjects.GameObjectHandler;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import main.Game;
import main.GameCanvas;

import map.Tile;

import utilities.Animation;
import utilities.BufferedImageLoader;

public class Actor_Simple extends Creature
{

	/**
	 * These flags are static, so they are shared by all instances; the constructor clears them so
	 * a newly built actor starts standing still and not shooting.
	 */
	private static boolean
	      moveUp = false,
          moveDown = false,
      	  moveLeft = false,
        moveRight = false,
        
        shooting = false;
		
	/**
	 * Aim point in the same coordinate space as x and y; it drives both rotation and the idle
	 * facing in render.
	 */
	private static Point target = new Point(0,0);
	
	/**
	 * A higher shotSpeed gives a shorter firing interval, through the sSpeed formula in update.
	 */
	private int shotSpeed = 5;
	private int shotPower = 10;
	/**
	 * Speed penalty found by this tick's collisions; it is only subtracted on the following
	 * update.
	 */
	private int slowDown = 0;

	/**
	 * Caps for the speed, shot-speed and shot-power pickups; heart containers have no cap.
	 */
	private static final int maxSpeed = 10;
	private static final int maxShotSpeed = 10;
	private static final int maxShotPower = 25;
	
	private Animation walkLeftAnimation;
	private Animation walkRightAnimation;
	private Animation walkUpAnimation;
	private Animation walkDownAnimation;
	
	private BufferedImage idle_left, idle_right, idle_up, idle_down;
	

	public Actor_Simple(int x, int y, int width, int height, int speed, int rotation, int health, GameCanvas gameCanvas)
	{
		super(x, y, width, height, speed, rotation, health, gameCanvas, GameObjectID.CREATURE_ACTOR_SIMPLE);
		
		moveUp = false;
		moveDown = false;
		moveLeft = false;
		moveRight = false;
		shooting = false;
		
       
		BufferedImage tileset;
        
        // Only the image file depends on Tile.SIZE, and any other size loads the 32-pixel set.
        switch(Tile.SIZE)
        {
        	case 16 : tileset = BufferedImageLoader.loadImage("/images/16x16/tilesets/actor/tileset_actor.png");
        	break;
        	
        	case 32 : tileset = BufferedImageLoader.loadImage("/images/32x32/tilesets/actor/tileset_actor.png");
        	break;
        	
        	default : tileset = BufferedImageLoader.loadImage("/images/32x32/tilesets/actor/tileset_actor.png");
        	break;
        }
       
        // Frames are cut on a 32-pixel grid: rows hold left, right, up and down, with four frames
        // per row.
        BufferedImage l1 = tileset.getSubimage(0*32, 0*32, 32, 32);
        BufferedImage l2 = tileset.getSubimage(1*32, 0*32, 32, 32);
        BufferedImage l3 = tileset.getSubimage(2*32, 0*32, 32, 32);
        BufferedImage l4 = tileset.getSubimage(3*32, 0*32, 32, 32);
        
        BufferedImage r1 = tileset.getSubimage(0*32, 1*32, 32, 32);
        BufferedImage r2 = tileset.getSubimage(1*32, 1*32, 32, 32);
        BufferedImage r3 = tileset.getSubimage(2*32, 1*32, 32, 32);
        BufferedImage r4 = tileset.getSubimage(3*32, 1*32, 32, 32);
        
        BufferedImage u1 = tileset.getSubimage(0*32, 2*32, 32, 32);
        BufferedImage u2 = tileset.getSubimage(1*32, 2*32, 32, 32);
        BufferedImage u3 = tileset.getSubimage(2*32, 2*32, 32, 32);
        BufferedImage u4 = tileset.getSubimage(3*32, 2*32, 32, 32);
        
        BufferedImage d1 = tileset.getSubimage(0*32, 3*32, 32, 32);
        BufferedImage d2 = tileset.getSubimage(1*32, 3*32, 32, 32);
        BufferedImage d3 = tileset.getSubimage(2*32, 3*32, 32, 32);
        BufferedImage d4 = tileset.getSubimage(3*32, 3*32, 32, 32);
        
        // Each idle image is the first frame of its direction's walking row.
        idle_left  = tileset.getSubimage(0*32, 0*32, 32, 32);
		idle_right = tileset.getSubimage(0*32, 1*32, 32, 32);
		idle_up    = tileset.getSubimage(0*32, 2*32, 32, 32);
		idle_down  = tileset.getSubimage(0*32, 3*32, 32, 32);
        
        walkLeftAnimation = new Animation(5, false, l1, l2, l3, l4);
        walkRightAnimation = new Animation(5, false, r1, r2, r3, r4);
        walkUpAnimation = new Animation(5, false, u1, u2, u3, u4);
        walkDownAnimation = new Animation(5, false, d1, d2, d3, d4);
	}

	/**
	 * Resets position, speed, health and shot values only; the static flags, target, slowDown and
	 * rotation keep their current values.
	 */
	public void reset(int x, int y, int speed, int health)
	{
		this.x = x;
		this.y = y;
		this.speed = speed;
		this.health = health;
		
		shotSpeed = 5;
		shotPower = 10;
	}

	@Override
	public void update()
	{
		// All four animations advance every tick, even when not drawn, so they stay in step.
		walkLeftAnimation.runAnimation();
		walkRightAnimation.runAnimation();
		walkUpAnimation.runAnimation();
		walkDownAnimation.runAnimation();
		
		int velX = 0;
		int velY = 0;
		
		// Opposite flags cancel out: with speed 5, left and right together give velX 0.
		if(moveLeft) velX += -speed + slowDown;
		if(moveRight) velX += speed - slowDown;
		if(moveUp) velY += -speed + slowDown;
		if(moveDown) velY += speed - slowDown;
		// Cleared after use, so a penalty lasts one tick unless a collision below sets it again.
		slowDown = 0;
		
		int checkX = x + velX;
		int checkY = y + velY;
		
		ArrayList<GameObject> collidingObjects;

    	// When standing still, only hazards at the current spot are applied; walls and pickups are
    	// not checked here.
    	if(!moveLeft && !moveRight && !moveUp && !moveDown)
		{
			collidingObjects = collides(x, y);
			for(GameObject collidingObject : collidingObjects)
			{
				switch(collidingObject.getGameObjectID())
				{
					case TILE_CREEP : 
					{
						slowDown = 1;
					}break;
					case TILE_WATER : 
					{
						slowDown = 2;
						health -= 0.1;
					}break;
					case TILE_FIRE : 
					{
						health -= 0.25;
					}break;
					
					case CREATURE_COMPANION_SIMPLE : break;
					case CREATURE_ENEMY_SIMPLE : 
					{
						health -= 0.5;
					}break;
					case CREATURE_FRIENDLY_SIMPLE : break;
					
					default : break;
				}
			}
		}
		
		// The x axis is resolved before y, and the y check uses the new x, so blocked motion on
		// one axis still allows sliding along the other.
		if(moveLeft || moveRight)
		{
			collidingObjects = collides(checkX, y);
			for(GameObject collidingObject : collidingObjects)
			{
				switch(collidingObject.getGameObjectID())
				{
					case TILE_BLANK : break;
					case TILE_TOP_DOOR_LEFT : 
					case TILE_TOP_DOOR_RIGHT : 
					case TILE_BOTTOM_DOOR_LEFT : 
					case TILE_BOTTOM_DOOR_RIGHT : 
					case TILE_LEFT_DOOR_UP : 
					case TILE_LEFT_DOOR_DOWN : 
					case TILE_RIGHT_DOOR_UP : 
					case TILE_RIGHT_DOOR_DOWN : 
					case TILE_WALL_NW : 
					case TILE_WALL_N : 
					case TILE_WALL_NE : 
					case TILE_WALL_W : 
					case TILE_WALL_E : 
					case TILE_WALL_SW : 
					case TILE_WALL_S : 
					case TILE_WALL_SE : 
					{
						// Snaps one pixel clear of the wall's edge: moving left from a wall at x
						// 64 with width 32 gives x 97. If several walls overlap, the last one in
						// the list wins.
						if(moveLeft) checkX = collidingObject.getX() + collidingObject.getWidth() + 1;
						else checkX = collidingObject.getX() - width - 1;
					}break;
					
					case TILE_CREEP : 
					{
						slowDown = 1;
					}break;
					case TILE_WATER : 
					{
						slowDown = 2;
						// Damage is applied once per overlapping object per tick, so standing on
						// two water tiles costs 0.2.
						health -= 0.1;
					}break;
					case TILE_FIRE : 
					{
						health -= 0.25;
					}break;
					
					case CREATURE_COMPANION_SIMPLE : break;
					case CREATURE_ENEMY_SIMPLE : 
					{
						health -= 0.5;
					}break;
					case CREATURE_FRIENDLY_SIMPLE : break;
					
					case POWERUP_HEARTCONTAINER : 
					{
						gameCanvas.fxMusicPlayer.play("audio/Powerup.mp3", false);
						// Removal is safe during the loop because collidingObjects is a separate
						// list; a powerup is not an enemy, so no wave is spawned.
						GameObjectHandler.removeGameObject(collidingObject, gameCanvas);
						health += 15;
					}break;
					case POWERUP_SPEEDUP : 
					{
						gameCanvas.fxMusicPlayer.play("audio/Powerup.mp3", false);
						GameObjectHandler.removeGameObject(collidingObject, gameCanvas);
						if(speed < maxSpeed) speed++;
					}break;
					case POWERUP_SHOTSPEEDUP : 
					{
						gameCanvas.fxMusicPlayer.play("audio/Powerup.mp3", false);
						GameObjectHandler.removeGameObject(collidingObject, gameCanvas);
						if(shotSpeed < maxShotSpeed) shotSpeed++;
					}break;
					case POWERUP_SHOTPOWERUP : 
					{
						gameCanvas.fxMusicPlayer.play("audio/Powerup.mp3", false);
						GameObjectHandler.removeGameObject(collidingObject, gameCanvas);
						if(shotPower < maxShotPower) shotPower++;
					}break;
					
					default : break;
				}
			}
			this.x = checkX;
		}
		
		if(moveUp || moveDown)
		{
			collidingObjects = collides(x, checkY);
			for(GameObject collidingObject : collidingObjects)
			{
				switch(collidingObject.getGameObjectID())
				{
					case TILE_BLANK : break;
					case TILE_TOP_DOOR_LEFT : 
					case TILE_TOP_DOOR_RIGHT : 
					case TILE_BOTTOM_DOOR_LEFT : 
					case TILE_BOTTOM_DOOR_RIGHT : 
					case TILE_LEFT_DOOR_UP : 
					case TILE_LEFT_DOOR_DOWN : 
					case TILE_RIGHT_DOOR_UP : 
					case TILE_RIGHT_DOOR_DOWN : 
					case TILE_WALL_NW : 
					case TILE_WALL_N : 
					case TILE_WALL_NE : 
					case TILE_WALL_W : 
					case TILE_WALL_E : 
					case TILE_WALL_SW : 
					case TILE_WALL_S : 
					case TILE_WALL_SE : 
					{
						if(moveUp) checkY = collidingObject.getY() + collidingObject.getHeight() + 1;
						else checkY = collidingObject.getY() - height - 1;
					}break;
					
					case TILE_CREEP : 
					{
						slowDown = 1;
					}break;
					case TILE_WATER : 
					{
						slowDown = 2;
						health -= 0.1;
					}break;
					case TILE_FIRE : 
					{
						health -= 0.25;
					}break;
					
					case CREATURE_COMPANION_SIMPLE : break;
					case CREATURE_ENEMY_SIMPLE : 
					{
						health -= 0.5;
					}break;
					case CREATURE_FRIENDLY_SIMPLE : break;
					
					case POWERUP_HEARTCONTAINER : 
					{
						gameCanvas.fxMusicPlayer.play("audio/Powerup.mp3", false);
						GameObjectHandler.removeGameObject(collidingObject, gameCanvas);
						health += 15;
					}break;
					case POWERUP_SPEEDUP : 
					{
						gameCanvas.fxMusicPlayer.play("audio/Powerup.mp3", false);
						GameObjectHandler.removeGameObject(collidingObject, gameCanvas);
						if(speed < maxSpeed) speed++;
					}break;
					case POWERUP_SHOTSPEEDUP : 
					{
						gameCanvas.fxMusicPlayer.play("audio/Powerup.mp3", false);
						GameObjectHandler.removeGameObject(collidingObject, gameCanvas);
						if(shotSpeed < maxShotSpeed) shotSpeed++;
					}break;
					case POWERUP_SHOTPOWERUP : 
					{
						gameCanvas.fxMusicPlayer.play("audio/Powerup.mp3", false);
						GameObjectHandler.removeGameObject(collidingObject, gameCanvas);
						if(shotPower < maxShotPower) shotPower++;
					}break;
					
					default : break;
				}
			}
			this.y = checkY;
		}
		
		// The angle runs from the target to the actor, shifted by 90 degrees: a target straight to
		// the left gives atan2 0, so rotation 90.
		double xDiff = x - target.getX();
		double yDiff = y - target.getY();
		
		rotation = (int) Math.toDegrees(Math.atan2(yDiff, xDiff))+90;
		
		// Strictly below zero, so health of exactly 0 does not end the game.
		if(health < 0) {
			die();
		}
		
		// The firing interval in ticks is 5*maxSpeed/shotSpeed, truncated: shotSpeed 5 gives 10
		// ticks and 7 gives 7; a shot fires when tickCounter is a multiple of it.
		int sSpeed = (int) (5.0*((double) maxSpeed/shotSpeed));
		if(shooting && GameCanvas.tickCounter % sSpeed == 0)
		{
			shoot();
			gameCanvas.fxMusicPlayer.play("audio/Shoot.mp3", false);
		}
	}

	@Override   
	public void render(Graphics g, float interpolation)
	{
		/* Bewegung */
		int draw_X = x;
		int draw_Y = y;
		
		// Extrapolates the drawn position between ticks from speed minus slowDown, without
		// checking for collisions.
		if(moveLeft) draw_X -= (int)((speed - slowDown)*interpolation);
		if(moveRight) draw_X += (int)((speed - slowDown)*interpolation);
		if(moveUp) draw_Y -= (int)((speed - slowDown)*interpolation);
		if(moveDown) draw_Y += (int)((speed - slowDown)*interpolation);
		
		/* Bewegungsanimation */
		if(moveLeft) walkLeftAnimation.drawAnimation(g, draw_X, draw_Y);
		// With two flags set, both animations are drawn at the same spot, the later one on top.
		if(moveRight) walkRightAnimation.drawAnimation(g, draw_X, draw_Y);
		if(moveUp) walkUpAnimation.drawAnimation(g, draw_X, draw_Y);
		if(moveDown) walkDownAnimation.drawAnimation(g, draw_X, draw_Y);
		
		/* Richtung */
		if(!moveLeft && !moveRight && !moveUp && !moveDown)
		{
			// The axis with the larger distance to the target picks the idle frame; a tie picks up
			// or down.
			double xDiff = Math.abs(draw_X - target.getX());
			double yDiff = Math.abs(draw_Y - target.getY());
			if(xDiff > yDiff)
			{
				if(target.x < draw_X) g.drawImage(idle_left, draw_X, draw_Y, null);
				else g.drawImage(idle_right, draw_X, draw_Y, null);
			}
			else 
			{
				if(target.y < draw_Y) g.drawImage(idle_up, draw_X, draw_Y, null);
				else g.drawImage(idle_down, draw_X, draw_Y, null);
			}
		}
		
		/* Rotation */
		double xDiff = draw_X - target.getX();
		double yDiff = draw_Y - target.getY();
		
		// Recomputed from the drawn position, so shoot uses whichever of update and render set
		// rotation last.
		rotation = (int) Math.toDegrees(Math.atan2(yDiff, xDiff))+90;
	}

	@Override
	public void die()
	{
		Game.setGameState(GameState.GAME_OVER);
	}
	
	public void shoot()
	{
		// Centres the 10 by 10 shot on the actor by offsetting half of its size; the new Shot is
		// not kept here.
		new Shot(x - 5 + width/2, y - 5 + height/2, 10, 10, 10, rotation, shotPower, gameCanvas);
	}

	/*#########################   GETTER & SETTER   ##########################*/

	public static boolean isMoveUp()
	{
		return moveUp;
	}

	public static void setMoveUp(boolean aMoveUp)
	{
		moveUp = aMoveUp;
	}

	public static boolean isMoveDown()
	{
		return moveDown;
	}

	public static void setMoveDown(boolean aMoveDown)
	{
		moveDown = aMoveDown;
	}

	public static boolean isMoveLeft()
	{
		return moveLeft;
	}

	public static void setMoveLeft(boolean aMoveLeft)
	{
		moveLeft = aMoveLeft;
	}

	public static boolean isMoveRight()
	{
		return moveRight;
	}

	public static void setMoveRight(boolean aMoveRight)
	{
		moveRight = aMoveRight;
	}

	public static Point getTarget()
	{
		return target;
	}

	/**
	 * The given Point is stored by reference, so later changes to it move the aim without another
	 * call.
	 */
	public static void setTarget(Point aTarget)
	{
		target = aTarget;
	}

	public static boolean isShooting()
	{
		return shooting;
	}

	public static void setShooting(boolean aShooting)
	{
		shooting = aShooting;
	}
	
}
