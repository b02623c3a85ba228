/*
 * Shows the static items vector as a paged text list for the demo screen. drawDemo clears a 176 by
 * 208 area and draws ten items per page starting at y = 55, with small triangles hinting at
 * earlier or later pages. handleKey moves the page within bounds or quits the midlet. handleKey
 * divides by itemsPerPage, which only drawDemo sets. drawDemo must therefore have run before a
 * paging key arrives, or the division by zero throws.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class PagedList {

    private static byte maxValue = 100;
    private static byte level = 1;
    private static boolean demoMode = false;
    private static int itemsPerPage;
    private static Vector items = new Vector();
    private static byte page;

    static {
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    }
    
    
    public static void drawDemo(Graphics g) {
        
         
		g.setClip(0, 0, 176, 208);
		g.setColor(0xFFFFFF);
		g.fillRect(0,0, 176, 208);
        g.setColor(0x00);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
            Font.SIZE_SMALL)); 
		
		// Get the items, y, x
		Vector list = items;
		byte nPageNumber = page;
		int drawY = 55;
		int drawX = 15;
		int y_o = 15, y_s = 15;
		Vector dList = list;
		Graphics graphic = g;
		
		itemsPerPage = 10;
		int i;
		// sizelist is the last page index. For example, 25 items give (25 - 1) / 10 = 2, meaning
		// pages 0, 1 and 2, while an empty list gives 0 because -1 / 10 rounds toward zero.
		int sizelist = (dList.size()-1)/ itemsPerPage;
		int iStart = nPageNumber * itemsPerPage;
		int len = itemsPerPage;
	
		// On the last page only the remaining items are drawn. With 25 items, page 2 draws items
		// 20 to 24.
		if (iStart+len >= dList.size()) {
	
			for(i=iStart;i<dList.size();i++){
		
				graphic.drawString(dList.elementAt(i).toString(), drawX, drawY, Graphics.TOP | Graphics.LEFT); 
		
                drawY += y_o;
		
            }
		
        } else {
			
            for(i=iStart;i<iStart+len;i++){
		
				graphic.drawString(dList.elementAt(i).toString(), drawX, drawY, Graphics.TOP | Graphics.LEFT); 
		
                drawY += y_o;
		
            }
		
        }
	
        if( sizelist != 0){
		
			// Rows widen upward from y 190 to 186, forming a downward triangle that appears while
			// a later page exists.
			if(nPageNumber >= 0 && nPageNumber < sizelist){
			
				graphic.fillRect(84,186,9,1);
				graphic.fillRect(85,187,7,1);
				graphic.fillRect(86,188,5,1);
				graphic.fillRect(87,189,3,1);
				graphic.fillRect(88,190,1,1);
			
            }			
			// Rows widen downward from y 179 to 183, forming an upward triangle that appears while
			// an earlier page exists.
			if(nPageNumber > 0 && nPageNumber <= sizelist){
				
				graphic.fillRect(84,183,9,1);
				graphic.fillRect(85,182,7,1);
				graphic.fillRect(86,181,5,1);
				graphic.fillRect(87,180,3,1);
				graphic.fillRect(88,179,1,1);
			
            }
        }

		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
			Font.SIZE_LARGE)); 
		g.drawString(("Demo Version"), 88, 5, Graphics.HCENTER | Graphics.TOP);

		 g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
			Font.SIZE_SMALL)); 
		 g.drawString(("Press 5"), 88, 206, Graphics.BOTTOM | Graphics.HCENTER); // To Exit	
        
    }
    
    public static void handleKey(int key) {
		 System.out.println(" key pressd  8");
        
        // Each action accepts either a raw value or a keypad digit: 6 or KEY_NUM8 pages forward, 1
        // or KEY_NUM2 pages back, and 8 or KEY_NUM5 quits.
        switch (key) {
            
        case 6:
        case Canvas.KEY_NUM8:
            
            // Uses the same last-page formula as drawDemo, so page never passes the last page that
            // has items.
            if(page < (items.size()-1)/itemsPerPage)
                page++;
			
            
            break;
            
       case 1:
	   case Canvas.KEY_NUM2:
            
            // Page 0 is the floor; going back from it does nothing.
            if(page != 0) 
                page--;
			
            
            break;
            
        case 8:
        case Canvas.KEY_NUM5:
             BigFishMidlet.midlet.quit(); 
			  System.out.println(" key pressd");
            
            break;
            
        }
        
        
    }
    
    public final static void setLevel(byte level) 
    {
        PagedList.level = level;
    }
}
