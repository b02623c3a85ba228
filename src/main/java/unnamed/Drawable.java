/*
 * Gives every implementing class a shared small plain system font as a constant. It also runs
 * initCharTables once, while the interface's constants are initialized.
 */
package unnamed;

import javax.microedition.lcdui.Font;

public interface Drawable {
    final Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * As an interface constant this is evaluated once, during interface initialization; its value
     * is always true.
     */
    final boolean charTablesReady = initCharTables();

    static boolean initCharTables() {

        // Requests the small bold system font alongside the plain one held in smallFont.
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

        char[] ch;


        ch = new char[1];
        ch[0] = '0';




        ch = new char[3];
        ch[0] = '1';
        ch[1] = '.';
        ch[2] = '-';




        ch = new char[4];
        ch[0] = 'a';
        ch[1] = 'b';
        ch[2] = 'c';
        ch[3] = '2';




        ch = new char[4];
        ch[0] = 'd';
        ch[1] = 'e';
        ch[2] = 'f';
        ch[3] = '3';




        ch = new char[4];
        ch[0] = 'g';
        ch[1] = 'h';
        ch[2] = 'i';
        ch[3] = '4';


      
        ch = new char[4];
        ch[0] = 'j';
        ch[1] = 'k';
        ch[2] = 'l';
        ch[3] = '5';




        ch = new char[4];
        ch[0] = 'm';
        ch[1] = 'n';
        ch[2] = 'o';
        ch[3] = '6';






        ch = new char[5];
        ch[0] = 'p';
        ch[1] = 'q';
        ch[2] = 'r';
        ch[3] = 's';
        ch[4] = '7';






        ch = new char[4];
        ch[0] = 't';
        ch[1] = 'u';
        ch[2] = 'v';
        ch[3] = '8';



 

        ch = new char[5];
        ch[0] = 'w';
        ch[1] = 'x';
        ch[2] = 'y';
        ch[3] = 'z';
        ch[4] = '9';

        
        return true;
    }
}
