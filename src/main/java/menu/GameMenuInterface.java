/*
 * Contract for a menu that draws itself and its selector, moves the selection and runs the
 * selected entry.
 */
package menu;

import java.awt.Graphics;

public interface GameMenuInterface {
    
    public void drawMenu(Graphics g);
    public void drawSelector(Graphics g);
    
    public void selectPrevious();
    public void selectNext();
    
    public void setSelectorIndex(int selectorIndex);
    
    public void executeSelection();
}
