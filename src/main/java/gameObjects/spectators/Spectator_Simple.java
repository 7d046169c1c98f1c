/*
 * A crowd member that reacts to the fight. Each tick it advances its four facing animations at
 * random and raises the shared crowd mood in GameObjectHandler when enemies fall in quick
 * succession. While the mood is low it picks a complaint line, and when the mood is very low it
 * throws a ThrowObject at the actor. Rendering turns it toward the actor and prints the current
 * complaint above it. All timing reads the global GameCanvas.tickCounter.
 */
package gameObjects.spectators;

import enums.DialogStrings;
import enums.GameObjectID;

import gameObjects.Creature;
import gameObjects.GameObjectHandler;
import gameObjects.actor.Actor_Simple;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;

import main.Game;
import main.GameCanvas;

import map.Tile;

import utilities.Animation;
import utilities.BufferedImageLoader;

public class Spectator_Simple extends Creature {

	/**
	 * Static, so every spectator shares it: once the first one updated records a lower enemy
	 * count, the others see no drop for that kill.
	 */
	private static int lastSeenEnemies = 0;
	/**
	 * Starts at 0, so before tick 51 a first kill already counts as a quick follow-up.
	 */
	private int lastCheerTickCounter = 0;
	
	/**
	 * Values 1 to 3 select a dialog line in render and 0 shows none. Update can also pick 4, which
	 * draws nothing.
	 */
	private int complain = 0;
	private Animation complainAnimationLeft;
	private Animation complainAnimationRight;
	private Animation complainAnimationUp;
	private Animation complainAnimationBottom;
	
	public Spectator_Simple(int x, int y, int width, int height, int speed, int rotation, int health, GameCanvas gameCanvas) {
		super(x, y, width, height, speed, rotation, health, gameCanvas, GameObjectID.CREATURE_SPECTATOR_SIMPLE);		
		
		BufferedImage tileset = null;
		
		switch (Tile.SIZE) {
		case 16: 
			tileset = BufferedImageLoader.loadImage("/images/16x16/tilesets/spectator/tileset_spectator.png");
			break;
		case 32:
			tileset = BufferedImageLoader.loadImage("/images/32x32/tilesets/spectator/tileset_spectator.png");
			break;
		default:
			tileset = BufferedImageLoader.loadImage("/images/32x32/tilesets/spectator/tileset_spectator.png");
		}
		
		// Row 0 holds left-facing frames, row 1 right, row 2 up and row 3 down; only the first two
		// columns feed the animations.
		BufferedImage l1 = tileset.getSubimage(0*32, 0*32, 32, 32);
		BufferedImage l2 = tileset.getSubimage(1*32, 0*32, 32, 32);
		tileset.getSubimage(2*32, 0*32, 32, 32);
		tileset.getSubimage(3*32, 0*32, 32, 32);
		
		BufferedImage r1 = tileset.getSubimage(0*32, 1*32, 32, 32);
		BufferedImage r2 = tileset.getSubimage(1*32, 1*32, 32, 32);
		tileset.getSubimage(2*32, 1*32, 32, 32);
		tileset.getSubimage(3*32, 1*32, 32, 32);

		BufferedImage u1 = tileset.getSubimage(0*32, 2*32, 32, 32);
		BufferedImage u2 = tileset.getSubimage(1*32, 2*32, 32, 32);
		tileset.getSubimage(2*32, 2*32, 32, 32);
		tileset.getSubimage(3*32, 2*32, 32, 32);
		
		BufferedImage d1 = tileset.getSubimage(0*32, 3*32, 32, 32);
		BufferedImage d2 = tileset.getSubimage(1*32, 3*32, 32, 32);
		tileset.getSubimage(2*32, 3*32, 32, 32);
		tileset.getSubimage(3*32, 3*32, 32, 32);
		
		int tickSpeed = 5;
		complainAnimationLeft = new Animation(tickSpeed, false, l1, l2); //Animationsgeschwindigkeit=5 Bilder
		complainAnimationRight = new Animation(tickSpeed, false, r1, r2);
		complainAnimationUp = new Animation(tickSpeed, false, u1, u2);
		complainAnimationBottom = new Animation(tickSpeed, false, d1, d2);
	}

	@Override
	public void update() {
		
		if (Game.getRandomBoolean()) complainAnimationLeft.runAnimation();
		if (Game.getRandomBoolean()) complainAnimationRight.runAnimation();
		if (Game.getRandomBoolean()) complainAnimationUp.runAnimation();
		if (Game.getRandomBoolean()) complainAnimationBottom.runAnimation();
		
		if (GameObjectHandler.getTotalEnemies() < lastSeenEnemies) {
			// Mood rises only if this spectator's previous seen kill was at most 50 ticks earlier.
			// For example, kills at ticks 300 and 340 give +2, capped at 100. The tick is recorded
			// either way.
			if ((GameCanvas.tickCounter - lastCheerTickCounter) <= 50) {
				GameObjectHandler.crowdMood += 2;
				if (GameObjectHandler.crowdMood > 100) {
					GameObjectHandler.crowdMood = 100;
				}
			}
			
			lastCheerTickCounter = GameCanvas.tickCounter;
		}
		
		lastSeenEnemies = GameObjectHandler.getTotalEnemies();
		
		// At exactly 50 neither branch runs, so the current complaint stays.
		if (GameObjectHandler.crowdMood > 50) {			
			complain = 0;
		}
		
		// Every 25th tick with mood below 50, the roll is 0 to 100: 91 to 95 clear the complaint,
		// and 96 to 100 pick a new one from 0 to 4.
		if (GameObjectHandler.crowdMood < 50 && (GameCanvas.tickCounter%25) == 0) {
			int rnd = Game.getRandomInt(100);
			if (rnd > 90) {
				complain = 0;
				if (rnd > 95) {
					complain = Game.getRandomInt(4);
				}				
			}
		}
		
		// Mood below 25, a roll of 96 to 100, and a tick divisible by 50 must all hold.
		if (GameObjectHandler.crowdMood < 25 && Game.getRandomInt(100) > 95) {
			if ((GameCanvas.tickCounter%50) == 0) {
				//Objekte werfen
				throwObject();
			}
			
		}		
	}

	@Override
	public void render(Graphics g, float interpolation) {
		int draw_X = x;
		int draw_Y = y;
		
		Actor_Simple actor = gameCanvas.getActor();
		
		double xDiff = Math.abs(draw_X - actor.getX());
		double yDiff = Math.abs(draw_Y - actor.getY());
		
		// The larger axis distance picks the facing, and a tie uses the vertical pair. For
		// example, spectator (100, 25) and actor (100, 300) give xDiff 0 and yDiff 275, so the
		// bottom animation is drawn.
		if (xDiff > yDiff){
			if (x > actor.getX()) {
				complainAnimationLeft.drawAnimation(g, draw_X, draw_Y);
			} else {
				complainAnimationRight.drawAnimation(g, draw_X, draw_Y);
			}			
		} else {
			if (y > actor.getY()) {
				complainAnimationUp.drawAnimation(g, draw_X, draw_Y);
			} else {
				complainAnimationBottom.drawAnimation(g, draw_X, draw_Y);
			}
		}
		
		g.setFont(gameCanvas.ingameFont);
    	g.setColor(Color.green);
    	
    	if (complain > 0) {
    		switch (complain) {
    		case 1: g.drawString(DialogStrings.SPECTATOR_SIMPLE_COMPLAIN1.toString(), draw_X-10, draw_Y-10);
    			break;
    		case 2: g.drawString(DialogStrings.SPECTATOR_SIMPLE_COMPLAIN2.toString(), draw_X-10, draw_Y-10);
    			break;
    		case 3: g.drawString(DialogStrings.SPECTATOR_SIMPLE_COMPLAIN3.toString(), draw_X-10, draw_Y-10);
    			break;
    		} 
    	}
	}
	
	@Override
	public void die() {
		GameObjectHandler.removeGameObject(this, gameCanvas);
	}
	
	//SpezifischeMethoden
	private void throwObject() {
		// The actor's position is copied at throw time, so the object flies to where the actor
		// stood. Its health of 10 becomes the damage dealt to an Enemy_Simple.
		Point target = new Point(gameCanvas.getActor().getX(), gameCanvas.getActor().getY());
		new ThrowObject(x, y, 10, 10, 6, rotation, 10, gameCanvas, target);
	}

}
