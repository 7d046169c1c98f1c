/*
 * Represents one square map cell as a DynamicGameObject whose picture is cut from a single tileset
 * image that all tiles share. The first Tile constructed loads that tileset; each tile then takes
 * a 32x32 cell of it chosen by its GameObjectID. Fire, water and blood tiles also build an
 * Animation from several cells. update advances only the animation that matches the current ID,
 * and render draws either that animation or the static tileImage. setGameObjectID repeats the same
 * ID-to-cell mapping so a tile can change type after it is built.
 */
package map;

import enums.GameObjectID;

import gameObjects.DynamicGameObject;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import utilities.Animation;
import utilities.BufferedImageLoader;

public class Tile extends DynamicGameObject {
	
	// Class which loads specific tiles which form a level (specifically floor and walls tiles).
	// Loads tiles using these given values from the final tileset image (unless size is set, then use smaller 16x16 tileset).
	
	// Constants & Variables:
	public static final int SIZE = 32; // tile size in pixels.
	/**
	 * Passed to the superclass constructor, so every tile has a SIZE x SIZE bounding box.
	 */
	public static final int WIDTH = SIZE, HEIGHT = SIZE; // Tile is always square.
	
	/**
	 * Static, so it is loaded once and reused by all later tiles; setGameObjectID relies on it
	 * having been set by a constructor.
	 */
	private static BufferedImage tileset = null; // single static tileset which all tiles share.
	/**
	 * Drawn by render for every type without an animation.
	 */
	private BufferedImage tileImage = null; // image of subimage from tileset.
	
	/**
	 * Each animation field is set only when the tile takes the matching type; update and render
	 * switch on the ID, so an animation left over from an earlier type is never used.
	 */
	private Animation fireAnimation = null;
	private Animation waterAnimation = null;
	private Animation bloodAnimation = null;
	
	
	/**
	 * Runs super first so that gameObjectID is set before the switch below reads it.
	 */
	public Tile(int x, int y, GameObjectID gameObjectID) { // x,y here are pixel co-ordinates of the tile's top-left corner.
		super(x, y, WIDTH, HEIGHT, gameObjectID);
		
		// Loads the tileset only when it is still null; with SIZE at 32 the 32x32 tileset path is
		// taken.
		if(tileset==null) {
		
			// set correct tileset (based on image size) if not already.
			switch(Tile.SIZE) {
				case 16:
					tileset = BufferedImageLoader.loadImage("/images/16x16/tilesets/objects/tileset_objects.png");
					break;
				case 32:
					tileset = BufferedImageLoader.loadImage("/images/32x32/tilesets/objects/tileset_objects.png");
					break;
				default:
					tileset = BufferedImageLoader.loadImage("/images/32x32/tilesets/objects/tileset_objects.png");
					break;
			}
		}
		
		// set tile image (& any animation image arrays)
		// always 32x32 as tileset is loaded above.
		
		switch(this.gameObjectID) {
		
			// getSubimage takes (x, y, width, height) in pixels on a grid of 32-pixel cells, so
			// (32,0) is column 1, row 0.
			case TILE_BLANK:
				tileImage = tileset.getSubimage(32,0,32,32);
				break;
				
			case TILE_TOP_DOOR_LEFT:
				tileImage = tileset.getSubimage(0,96,32,32);
				break;
	
			case TILE_TOP_DOOR_RIGHT:
				tileImage = tileset.getSubimage(32,96,32,32);
				break;
				
			case TILE_BOTTOM_DOOR_LEFT:
				tileImage = tileset.getSubimage(0,128,32,32);
				break;
	
			case TILE_BOTTOM_DOOR_RIGHT:
				tileImage = tileset.getSubimage(32,128,32,32);
				break;
				
			case TILE_LEFT_DOOR_UP:
				tileImage = tileset.getSubimage(64,96,32,32);
				break;
	
			case TILE_LEFT_DOOR_DOWN:
				tileImage = tileset.getSubimage(64,128,32,32);
				break;
				
			case TILE_RIGHT_DOOR_UP:
				tileImage = tileset.getSubimage(96,96,32,32);
				break;
	
			case TILE_RIGHT_DOOR_DOWN:
				tileImage = tileset.getSubimage(96,128,32,32);
				break;
				
			// Arena.loadLevel maps no pixel colour to this type, so such tiles come from
			// setGameObjectID or another constructor call.
			case TILE_CREEP:
				tileImage = tileset.getSubimage(64,0,32,32);
				break;
				
			// The four frames run along the row at y=64 (x = 0, 32, 64, 96); the first frame is
			// also stored as tileImage.
			case TILE_FIRE:
				tileImage = tileset.getSubimage(0,64,32,32);
				
				BufferedImage f1 = tileset.getSubimage(0,64,32,32);
				BufferedImage f2 = tileset.getSubimage(32,64,32,32);
				BufferedImage f3 = tileset.getSubimage(64,64,32,32);
				BufferedImage f4 = tileset.getSubimage(96,64,32,32);
				
				fireAnimation = new Animation(1, false ,f1, f2, f3, f4);
				break;
			
			case TILE_FLOOR:
				tileImage = tileset.getSubimage(0,0,32,32);
				break;
				
			// Unlike fire and water, the blood frames run down the column at x=128 (y = 64, 96,
			// 128); Arena.loadLevel never produces this type.
			case TILE_FLOOR_BLOOD:
				tileImage = tileset.getSubimage(128,64,32,32);
				
				BufferedImage b1 = tileset.getSubimage(128,64,32,32);
				BufferedImage b2 = tileset.getSubimage(128,96,32,32);
				BufferedImage b3 = tileset.getSubimage(128,128,32,32);
				
				bloodAnimation = new Animation(15, true ,b1, b2, b3);
				break;
						
			case TILE_SPECTATOR_SEATS_NW:
				tileImage = tileset.getSubimage(96,160,32,32);
				break;
				
			case TILE_SPECTATOR_SEATS_N:
				tileImage = tileset.getSubimage(128,160,32,32);
				break;
				
			case TILE_SPECTATOR_SEATS_NE:
				tileImage = tileset.getSubimage(160,160,32,32);
				break;
				
			case TILE_SPECTATOR_SEATS_W:
				tileImage = tileset.getSubimage(96,192,32,32);
				break;
				
			case TILE_SPECTATOR_SEATS_E:
				tileImage = tileset.getSubimage(160,192,32,32);
				break;
				
			case TILE_SPECTATOR_SEATS_SW:
				tileImage = tileset.getSubimage(96,224,32,32);
				break;
				
			case TILE_SPECTATOR_SEATS_S:
				tileImage = tileset.getSubimage(128,224,32,32);
				break;
				
			case TILE_SPECTATOR_SEATS_SE:
				tileImage = tileset.getSubimage(160,224,32,32);
				break;
				
			case TILE_WALL_NW:
				tileImage = tileset.getSubimage(0,160,32,32);
				break;
				
			case TILE_WALL_N:
				tileImage = tileset.getSubimage(32,160,32,32);
				break;
				
			case TILE_WALL_NE:
				tileImage = tileset.getSubimage(64,160,32,32);
				break;
				
			case TILE_WALL_W:
				tileImage = tileset.getSubimage(0,192,32,32);
				break;
				
			case TILE_WALL_E:
				tileImage = tileset.getSubimage(64,192,32,32);
				break;
				
			case TILE_WALL_SW:
				tileImage = tileset.getSubimage(0,224,32,32);
				break;
				
			case TILE_WALL_S:
				tileImage = tileset.getSubimage(32,224,32,32);
				break;
				
			case TILE_WALL_SE:
				tileImage = tileset.getSubimage(64,224,32,32);
				break;
				
			// The four water frames run along the row at y=32, the row between floor and fire.
			case TILE_WATER:
				tileImage = tileset.getSubimage(0,32,32,32);
				
				BufferedImage w1 = tileset.getSubimage(0,32,32,32);
				BufferedImage w2 = tileset.getSubimage(32,32,32,32);
				BufferedImage w3 = tileset.getSubimage(64,32,32,32);
				BufferedImage w4 = tileset.getSubimage(96,32,32,32);
				
				waterAnimation = new Animation(5, false ,w1, w2, w3, w4);
				break;
				
			// For any ID not listed, tileImage stays null.
			default:
				break;	
		}
		
	}
	
	
	/**
	 * Called each game tick; only fire, blood and water change over time, and all other types keep
	 * a fixed image.
	 */
	@Override
	public void update() {
		// update animation frames if object id is one of those which have one.
		switch(gameObjectID) {
			case TILE_FIRE:
				fireAnimation.runAnimation();
				break;
			case TILE_FLOOR_BLOOD:
				bloodAnimation.runAnimation();
				break;
			case TILE_WATER:
				waterAnimation.runAnimation();
				break;
			default:
				break;
		}
	}
	
	/**
	 * Draws at the tile's pixel position; the animated types draw their current frame instead of
	 * tileImage.
	 */
	@Override
	public void render(Graphics g) {
		switch(gameObjectID) {
			case TILE_FIRE:
				fireAnimation.drawAnimation(g, this.x, this.y);
				break;
			case TILE_FLOOR_BLOOD:
				bloodAnimation.drawAnimation(g, x, y);
				break;
			case TILE_WATER:
				waterAnimation.drawAnimation(g, this.x, this.y);
				break;
			default:
				g.drawImage(tileImage, this.x, this.y, null);
				break;
		}
	}
	
	// Change tile type / game object ID (and thus image) of this object after construction.
	@Override
	public void setGameObjectID(GameObjectID gameObjectID) {
		
		// The ID is stored before the switch so that update and render pick up the new type on
		// their next call.
		this.gameObjectID = gameObjectID;
		
		switch(this.gameObjectID) {
		
			// These cell coordinates duplicate the constructor's table; a change to the tileset
			// layout has to be made in both switches.
			case TILE_BLANK:
				tileImage = tileset.getSubimage(32,0,32,32);
				break;
				
			case TILE_TOP_DOOR_LEFT:
				tileImage = tileset.getSubimage(0,96,32,32);
				break;
	
			case TILE_TOP_DOOR_RIGHT:
				tileImage = tileset.getSubimage(32,96,32,32);
				break;
				
			case TILE_BOTTOM_DOOR_LEFT:
				tileImage = tileset.getSubimage(0,128,32,32);
				break;
	
			case TILE_BOTTOM_DOOR_RIGHT:
				tileImage = tileset.getSubimage(32,128,32,32);
				break;
				
			case TILE_LEFT_DOOR_UP:
				tileImage = tileset.getSubimage(64,96,32,32);
				break;
	
			case TILE_LEFT_DOOR_DOWN:
				tileImage = tileset.getSubimage(64,128,32,32);
				break;
				
			case TILE_RIGHT_DOOR_UP:
				tileImage = tileset.getSubimage(96,96,32,32);
				break;
	
			case TILE_RIGHT_DOOR_DOWN:
				tileImage = tileset.getSubimage(96,128,32,32);
				break;
				
			case TILE_CREEP:
				tileImage = tileset.getSubimage(64,0,32,32);
				break;
				
			// A new Animation is built on every call, so changing a tile to fire again restarts
			// its frames.
			case TILE_FIRE:
				tileImage = tileset.getSubimage(0,64,32,32);
				
				BufferedImage f1 = tileset.getSubimage(0,64,32,32);
				BufferedImage f2 = tileset.getSubimage(32,64,32,32);
				BufferedImage f3 = tileset.getSubimage(64,64,32,32);
				BufferedImage f4 = tileset.getSubimage(96,64,32,32);
				
				fireAnimation = new Animation(1, false ,f1, f2, f3, f4);
				break;
				
			case TILE_FLOOR:
				tileImage = tileset.getSubimage(0,0,32,32);
				break;
				
			case TILE_FLOOR_BLOOD:
				tileImage = tileset.getSubimage(128,64,32,32);
				BufferedImage b1 = tileset.getSubimage(128,64,32,32);
				BufferedImage b2 = tileset.getSubimage(128,96,32,32);
				BufferedImage b3 = tileset.getSubimage(128,128,32,32);
				
				bloodAnimation = new Animation(15, true ,b1, b2, b3);
				// Advances the new blood animation 16 times (i from 0 through 15) before it is
				// first drawn, whereas a tile built as blood in the constructor starts without
				// these calls.
				for(int i=0; i<=15; i++) {
					bloodAnimation.runAnimation();
				}
				break;
				
			case TILE_SPECTATOR_SEATS_NW:
				tileImage = tileset.getSubimage(96,160,32,32);
				break;
				
			case TILE_SPECTATOR_SEATS_N:
				tileImage = tileset.getSubimage(128,160,32,32);
				break;
				
			case TILE_SPECTATOR_SEATS_NE:
				tileImage = tileset.getSubimage(160,160,32,32);
				break;
				
			case TILE_SPECTATOR_SEATS_W:
				tileImage = tileset.getSubimage(96,192,32,32);
				break;
				
			case TILE_SPECTATOR_SEATS_E:
				tileImage = tileset.getSubimage(160,192,32,32);
				break;
				
			case TILE_SPECTATOR_SEATS_SW:
				tileImage = tileset.getSubimage(96,224,32,32);
				break;
				
			case TILE_SPECTATOR_SEATS_S:
				tileImage = tileset.getSubimage(128,224,32,32);
				break;
				
			case TILE_SPECTATOR_SEATS_SE:
				tileImage = tileset.getSubimage(160,224,32,32);
				break;
				
			case TILE_WALL_NW:
				tileImage = tileset.getSubimage(0,160,32,32);
				break;
				
			case TILE_WALL_N:
				tileImage = tileset.getSubimage(32,160,32,32);
				break;
				
			case TILE_WALL_NE:
				tileImage = tileset.getSubimage(64,160,32,32);
				break;
				
			case TILE_WALL_W:
				tileImage = tileset.getSubimage(0,192,32,32);
				break;
				
			case TILE_WALL_E:
				tileImage = tileset.getSubimage(64,192,32,32);
				break;
				
			case TILE_WALL_SW:
				tileImage = tileset.getSubimage(0,224,32,32);
				break;
				
			case TILE_WALL_S:
				tileImage = tileset.getSubimage(32,224,32,32);
				break;
				
			case TILE_WALL_SE:
				tileImage = tileset.getSubimage(64,224,32,32);
				break;
				
			case TILE_WATER:
				tileImage = tileset.getSubimage(0,32,32,32);
				
				BufferedImage w1 = tileset.getSubimage(0,32,32,32);
				BufferedImage w2 = tileset.getSubimage(32,32,32,32);
				BufferedImage w3 = tileset.getSubimage(64,32,32,32);
				BufferedImage w4 = tileset.getSubimage(96,32,32,32);
				
				waterAnimation = new Animation(5, false ,w1, w2, w3, w4);
				break;
				
			// An unlisted ID keeps whatever tileImage the tile already had.
			default:
				break;	
				
		}
		
	}
}
