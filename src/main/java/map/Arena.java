/*
 * Builds a level grid by reading an image pixel by pixel and turning each pixel colour into a Tile
 * of matching type. The grid is indexed [column][row], and each tile sits at pixel position
 * (column*Tile.SIZE, row*Tile.SIZE). getTile and setTile take pixel coordinates and find the slot
 * by integer division. loadLevel must run first, because until then map is null and both accessors
 * throw NullPointerException.
 */
package map;

import enums.GameObjectID;

import java.awt.image.BufferedImage;

import utilities.BufferedImageLoader;

public class Arena {
	
	
	// Class which loads levels in matrix form of tile objects from file. Game will draw these onto screen.
	// Each pixel colour of the level image selects the tile type placed at that matrix slot.
	
	// Constants & Variables
	protected int width = 32;
	protected int height = 20;
	protected int numEntries;
	/**
	 * Indexed [x][y] in tile units, not pixels; a new loadLevel call replaces the whole array.
	 */
	protected Tile[][] map;
	
	
	public Arena() {
		
		
	}
	
	/**
	 * Reads the image through BufferedImageLoader and fills every slot, so no slot is left null
	 * once this returns.
	 */
	public void loadLevel(String levelName) {
		BufferedImage arenaLayout = BufferedImageLoader.loadImage(levelName);
		
		// Create empty level matrix of correct dimensions.
		map = new Tile[arenaLayout.getWidth()][arenaLayout.getHeight()];
		
		// Loop through whole matrix of pixel colour values. If a tile type matches one of image tile types, then set it, otherwise use a blank tile.
		for(int i=0; i<arenaLayout.getWidth(); i++) {
			for(int j=0; j<arenaLayout.getHeight(); j++) {
				
				// getRGB returns a packed ARGB int, so a pixel matches a case only when its whole
				// value, alpha byte included, equals the constant; any other value falls to the
				// blank-tile default.
				int color = arenaLayout.getRGB(i,j);
				
				switch(color) {
					// Slot (i,j) becomes a tile at pixel position (i*SIZE, j*SIZE); with SIZE 32,
					// pixel (5,3) gives a tile at (160,96).
					case 0xffffff00:  map[i][j] = new Tile(i*Tile.SIZE,j*Tile.SIZE,GameObjectID.TILE_FLOOR); break;
					case 0xffff0000:  map[i][j] = new Tile(i*Tile.SIZE,j*Tile.SIZE,GameObjectID.TILE_FIRE); break;
					case 0xff0000ff:    map[i][j] = new Tile(i*Tile.SIZE,j*Tile.SIZE,GameObjectID.TILE_WATER); break;
					case 0xffee00ee:    map[i][j] = new Tile(i*Tile.SIZE,j*Tile.SIZE,GameObjectID.TILE_SPECTATOR_SEATS_N); break;
					case 0xffff00ff:    map[i][j] = new Tile(i*Tile.SIZE,j*Tile.SIZE,GameObjectID.TILE_SPECTATOR_SEATS_NW); break;
					case 0xffcc00cc:    map[i][j] = new Tile(i*Tile.SIZE,j*Tile.SIZE,GameObjectID.TILE_SPECTATOR_SEATS_W); break;
					case 0xffaa00aa:    map[i][j] = new Tile(i*Tile.SIZE,j*Tile.SIZE,GameObjectID.TILE_SPECTATOR_SEATS_SW); break;
					case 0xff990099:    map[i][j] = new Tile(i*Tile.SIZE,j*Tile.SIZE,GameObjectID.TILE_SPECTATOR_SEATS_S); break;
					case 0xff880088:    map[i][j] = new Tile(i*Tile.SIZE,j*Tile.SIZE,GameObjectID.TILE_SPECTATOR_SEATS_SE); break;
					case 0xffbb00bb:    map[i][j] = new Tile(i*Tile.SIZE,j*Tile.SIZE,GameObjectID.TILE_SPECTATOR_SEATS_E); break;
					case 0xffdd00dd:    map[i][j] = new Tile(i*Tile.SIZE,j*Tile.SIZE,GameObjectID.TILE_SPECTATOR_SEATS_NE); break;
					case 0xff000000:    map[i][j] = new Tile(i*Tile.SIZE,j*Tile.SIZE,GameObjectID.TILE_WALL_NW); break;
					case 0xff111111:    map[i][j] = new Tile(i*Tile.SIZE,j*Tile.SIZE,GameObjectID.TILE_WALL_N); break;
					case 0xff222222:    map[i][j] = new Tile(i*Tile.SIZE,j*Tile.SIZE,GameObjectID.TILE_WALL_NE); break;
					case 0xff333333:    map[i][j] = new Tile(i*Tile.SIZE,j*Tile.SIZE,GameObjectID.TILE_WALL_W); break;
					case 0xff444444:    map[i][j] = new Tile(i*Tile.SIZE,j*Tile.SIZE,GameObjectID.TILE_WALL_E); break;
					case 0xff555555:    map[i][j] = new Tile(i*Tile.SIZE,j*Tile.SIZE,GameObjectID.TILE_WALL_SW); break;
					case 0xff666666:    map[i][j] = new Tile(i*Tile.SIZE,j*Tile.SIZE,GameObjectID.TILE_WALL_S); break;
					case 0xff777777:    map[i][j] = new Tile(i*Tile.SIZE,j*Tile.SIZE,GameObjectID.TILE_WALL_SE); break;
					case 0xff00ff00:  	map[i][j] = new Tile(i*Tile.SIZE,j*Tile.SIZE,GameObjectID.TILE_TOP_DOOR_LEFT); break;
					case 0xff00ee00:  	map[i][j] = new Tile(i*Tile.SIZE,j*Tile.SIZE,GameObjectID.TILE_TOP_DOOR_RIGHT); break;
					case 0xff008800:  	map[i][j] = new Tile(i*Tile.SIZE,j*Tile.SIZE,GameObjectID.TILE_RIGHT_DOOR_DOWN); break;
					case 0xff009900:  	map[i][j] = new Tile(i*Tile.SIZE,j*Tile.SIZE,GameObjectID.TILE_RIGHT_DOOR_UP); break;
					case 0xff00aa00:  	map[i][j] = new Tile(i*Tile.SIZE,j*Tile.SIZE,GameObjectID.TILE_LEFT_DOOR_DOWN); break;
					case 0xff00bb00:  	map[i][j] = new Tile(i*Tile.SIZE,j*Tile.SIZE,GameObjectID.TILE_LEFT_DOOR_UP); break;
					case 0xff00dd00:  	map[i][j] = new Tile(i*Tile.SIZE,j*Tile.SIZE,GameObjectID.TILE_BOTTOM_DOOR_LEFT); break;
					case 0xff00cc00:  	map[i][j] = new Tile(i*Tile.SIZE,j*Tile.SIZE,GameObjectID.TILE_BOTTOM_DOOR_RIGHT); break;
					default:		  	map[i][j] = new Tile(i*Tile.SIZE,j*Tile.SIZE,GameObjectID.TILE_BLANK); break;
				}
			}
		}
		
	}
	
	/**
	 * Integer division maps every pixel inside a 32x32 square to the same Tile; for example
	 * getTile(170,100) returns map[5][3]. Values from -31 to -1 also truncate to slot 0, while
	 * larger negatives or values past the grid throw ArrayIndexOutOfBoundsException.
	 */
	public Tile getTile(int x, int y) {
	
		// Convert pixel co-ordinates to matrix slot.
		return map[x/Tile.SIZE][y/Tile.SIZE];
	}
	
	/**
	 * Changes the type of the existing Tile in place, so it keeps its position;
	 * Tile.setGameObjectID reloads its image and any animation.
	 */
	public void setTile(int x, int y, GameObjectID gameObjectID) {
		
		Tile tile = getTile(x,y);

		tile.setGameObjectID(gameObjectID);
		
		map[x/Tile.SIZE][y/Tile.SIZE] = tile;
	}
}
