package gameObjects;

import enums.GameObjectID;

import java.awt.Graphics;

/**
 * Tiles that GameObjectHandler updates and draws. Unlike Creature, render takes no interpolation
 * value.
 */
public abstract class DynamicGameObject extends GameObject
{
	
	/**
	 * <p color="red"><b>CONSTRUCTOR</b><p>
	 * Der Konstruktor dient dem Erstellen eines Spiel-Objekts.
	 * 
	 * @param x
	 * Die X-Position auf der Grafikflaeche.
	 * @param y
	 * Die Y-Position auf der Grafikflaeche.
	 * @param width
	 * Die Breite des Objekts.
	 * @param height
	 * Die Hoehe des Objekts.
	 */
	public DynamicGameObject(int x, int y, int width, int height, GameObjectID gameObjectID)
	{
		super(x, y, width, height, gameObjectID, 0);
	}

	/**
	 * Dient dem Erstellen und Aktualisieren des Objektzustandes.
	 */
	public abstract void update();
	
	/**
	 * Dient der Interaktion des Objektzustandes mit der Umwelt (Graphics g).
	 */
	public abstract void render(Graphics g);
}
