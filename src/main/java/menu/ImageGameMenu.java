/*
 * Menu of image entries stacked vertically from the canvas center, with a rectangle drawn around
 * the entry at selectorIndex. The previous and next methods wrap the index around the entry count,
 * and executeSelection hands the canvas to the selected entry's action.
 */
package menu;

import enums.MenuActionImages;

import java.awt.Graphics;

import main.GameCanvas;

public class ImageGameMenu implements GameMenuInterface{

    private MenuActionImages[] entries;
    
    protected GameCanvas gameCanvas;
    protected int selectorIndex = 0;
    
    public ImageGameMenu(GameCanvas gameCanvas, MenuActionImages... entries){
        this.gameCanvas = gameCanvas;
        
        this.entries = new MenuActionImages[entries.length];
        // The varargs array is copied, so later changes to the caller's array do not alter the
        // menu.
        System.arraycopy(entries, 0, this.entries, 0, entries.length);
    }
    
    @Override
    public void drawMenu(Graphics g) {
        int flagX = gameCanvas.getWidth()/2-8;
        int flagY = gameCanvas.getHeight()/2-14;
        for(int i=0; i<entries.length; i++){
            //TODO: Replace fixed offsets by actual picture sizes
            g.drawImage(entries[i].getImage(gameCanvas), flagX, flagY+i*28, null);
        }
        drawSelector(g);
    }

    @Override
    public void drawSelector(Graphics g) {
        int inset = 2;
        int selectorX = gameCanvas.getWidth()/2-10-inset;
        // The frame starts 4 pixels above and to the left of each image: image y is
        // height/2-14+i*28 and frame y is height/2-18+i*28.
        int selectorY = gameCanvas.getHeight()/2-16+selectorIndex*28-inset;
        int selectorW = 19+2*inset;
        int selectorH = 13+2*inset;
        
        g.drawRect(selectorX, selectorY, selectorW, selectorH);
    }

    @Override
    public void selectPrevious() {
        // Adding the length before the second modulo keeps the result non-negative: index 0 with 3
        // entries gives -1, then 2.
        selectorIndex = (((selectorIndex - 1) % entries.length) + entries.length)%entries.length;
    }

    @Override
    public void selectNext() { 
        selectorIndex = (((selectorIndex + 1) % entries.length) + entries.length)%entries.length; 
    }

    @Override
    public void executeSelection() {
        entries[selectorIndex].executeAction(gameCanvas);
    }
    
    @Override
    public void setSelectorIndex(int selectorIndex) {
        // An index at or beyond the entry count falls back to the first entry.
        this.selectorIndex = (selectorIndex < entries.length) ? selectorIndex : 0;
    }
}
