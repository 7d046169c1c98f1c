/*
 * Menu of text entries centered on the canvas, one line per entry, drawn black when enabled and
 * light gray when disabled. drawMenu sets the menu font and caches its metrics in fm, which
 * drawSelector then uses to size a rectangle around the selected entry, so drawSelector depends on
 * drawMenu having run first. Moving the selection wraps around the list and skips disabled
 * entries, and only an enabled entry is executed.
 */
package menu;

import enums.MenuActionStrings;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import main.GameCanvas;

public class StringGameMenu implements GameMenuInterface{

    private Font menuFont;
    /**
     * Set only in drawMenu, so it stays null until the first draw.
     */
    private FontMetrics fm;
    
    private MenuActionStrings[] entries;
    
    protected GameCanvas gameCanvas;
    protected int selectorIndex = 0;
    
    public StringGameMenu(GameCanvas gameCanvas, Font menuFont, MenuActionStrings... entries){
        this.gameCanvas = gameCanvas;
        this.menuFont = menuFont; 
        
        this.entries = new MenuActionStrings[entries.length];
        System.arraycopy(entries, 0, this.entries, 0, entries.length);
    }
    
    @Override
    public void drawMenu(Graphics g) {
        Font oldFont = g.getFont();
        g.setFont(menuFont);
        fm = g.getFontMetrics(menuFont);
        
        int menuX = gameCanvas.getWidth()/2;
        int menuY = gameCanvas.getHeight()/2-10;
        int fontHeight = fm.getHeight();
        
        for(int i=0; i<entries.length; i++){
            if(entries[i].isEnabled()){
                g.setColor(Color.black);
                // Subtracting half the string width centers the text on menuX, and y is the
                // baseline of line i.
                g.drawString(entries[i].toString(gameCanvas), menuX-fm.stringWidth(entries[i].toString(gameCanvas))/2, menuY+i*fontHeight);
            }else{
                g.setColor(Color.lightGray);
                g.drawString(entries[i].toString(gameCanvas), menuX-fm.stringWidth(entries[i].toString(gameCanvas))/2, menuY+i*fontHeight);
            }
        }
        drawSelector(g);
        
        g.setFont(oldFont);
    }

    @Override
    public void drawSelector(Graphics g) {
        
        int fontHeight = fm.getHeight();
        
        int inset = 4;
        int selectorX = gameCanvas.getWidth()/2-fm.stringWidth(entries[selectorIndex].toString(gameCanvas))/2-inset;
        // The frame top sits 16 pixels above line i's baseline (height/2-26 versus height/2-10)
        // and spans one font height.
        int selectorY = gameCanvas.getHeight()/2-26+selectorIndex*fontHeight;
        int selectorW = fm.stringWidth(entries[selectorIndex].toString(gameCanvas))+2*inset;
        int selectorH = fontHeight;
        
        g.drawRect(selectorX, selectorY, selectorW, selectorH);
    }

    @Override
    public void selectPrevious() {
        selectorIndex = (((selectorIndex - 1) % entries.length) + entries.length)%entries.length;
        // Recurses until it lands on an enabled entry, wrapping past the start of the list.
        if(!entries[selectorIndex].isEnabled()){ selectPrevious(); }
    }

    @Override
    public void selectNext() { 
        selectorIndex = (((selectorIndex + 1) % entries.length) + entries.length)%entries.length; 
        if(!entries[selectorIndex].isEnabled()){ selectNext(); }
    }

    @Override
    public void executeSelection() {
        if(entries[selectorIndex].isEnabled()){ entries[selectorIndex].executeAction(gameCanvas); }
    }
    
    @Override
    public void setSelectorIndex(int selectorIndex) {
        this.selectorIndex = (selectorIndex < entries.length) ? selectorIndex : 0;
    }
    
    /**
     * Runs the action of every entry identical to as, whether or not it is enabled; nothing runs
     * if as is not in the menu.
     */
    public void execute(MenuActionStrings as){
        for(MenuActionStrings actionString : entries){
            if(actionString == as){
                actionString.executeAction(gameCanvas);
            }
        }
    }
}
