package gameObjects;

import enums.GameObjectID;

import java.awt.Rectangle;

/**
 * Base of everything on the playing field. Each object registers itself with GameObjectHandler
 * when it is created, so a bare new puts it into the game.
 */
public abstract class GameObject
{
	protected int x, y, width, height;
	protected GameObjectID gameObjectID;
	
	/** Lower priorities are drawn first, so tiles (0) lie under creatures and powerups (1). */
	private int renderPriority;
	
	public GameObject(int x, int y, int width, int height, GameObjectID gameObjectID, int renderPriority)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		// Set directly: Tile overrides setGameObjectID and needs its tileset first.
		this.gameObjectID = gameObjectID;
		this.renderPriority = renderPriority;
		
		GameObjectHandler.addGameObject(this);
	}
	
	/**
	 * A new rectangle on every call, so callers may move it.
	 */
	public Rectangle getBounds()
	{
		return new Rectangle(x, y, width, height);
	}
	
	/*#########################   GETTER & SETTER   ##########################*/
	
	public int getX()
	{
		return x;
	}
	
	public int getY()
	{
		return y;
	}
	
	public int getWidth()
	{
		return width;
	}
	
	public int getHeight()
	{
		return height;
	}
	
	public GameObjectID getGameObjectID()
	{
		return gameObjectID;
	}
	
	public void setGameObjectID(GameObjectID gameObjectID)
	{
		this.gameObjectID = gameObjectID;
	}
	
	public int getRenderPriority()
	{
		return renderPriority;
	}
}
