/*
 * Checks draw's anchoring and advances by drawing with bf[3] at 100, 50 on a black 176 by 208
 * image and reading back its pixels. GLYPH is the colour the font's glyph pixels are expected to
 * have.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** The score font as the menu page loads it: 8x10 glyphs, a 1 pixel gap, 13 for a space. */
public class BitmapFontTest {

	private static final int GLYPH = 0xFAFAFA;

	@BeforeClass
	public static void toMenu() {
		Phone.toMenu();
	}

	private static int[] drawn(String text, int anchor) {
		Image image = Image.createImage(176, 208);
		Graphics g = image.getGraphics();
		g.setColor(0);
		g.fillRect(0, 0, 176, 208);
		GameView.bf[3].draw(g, text, 100, 50, anchor, true);
		// draw must leave the clip at the full screen.
		assertEquals(176, g.getClipWidth());
		assertEquals(208, g.getClipHeight());
		int[] rgb = new int[176 * 208];
		image.getRGB(rgb, 0, 176, 0, 0, 176, 208);
		return rgb;
	}

	private static int at(int[] rgb, int x, int y) {
		return rgb[y * 176 + x] & 0xFFFFFF;
	}

	@Test
	public void rightBottomEndsTheTextAtTheAnchor() {
		// "12" is 9 + 9 = 18 wide, so RIGHT starts it at 82 and BOTTOM puts its top at 40. Column
		// 90 is the gap between glyphs, and 99 is the second glyph's trailing gap.
		int[] rgb = drawn("12", Graphics.RIGHT | Graphics.BOTTOM);
		assertEquals(GLYPH, at(rgb, 82, 40));
		assertEquals(GLYPH, at(rgb, 98, 49));
		assertEquals(0, at(rgb, 81, 40));
		assertEquals(0, at(rgb, 90, 45));
		assertEquals(0, at(rgb, 99, 49));
		assertEquals(0, at(rgb, 98, 50));
	}

	@Test
	public void centredTextAdvancesASpaceForACharacterOutsideTheKeys() {
		// "1 1" is 9 + 13 + 9 = 31 wide; half of that is 15, so it starts at 85, and VCENTER moves
		// the top up 5 to 45. The second "1" then starts at 85 + 22 = 107 and ends on row 54.
		int[] rgb = drawn("1 1", Graphics.HCENTER | Graphics.VCENTER);
		assertEquals(GLYPH, at(rgb, 85, 45));
		assertEquals(0, at(rgb, 84, 45));
		assertEquals(0, at(rgb, 100, 50));
		assertEquals(GLYPH, at(rgb, 107, 54));
		assertEquals(0, at(rgb, 107, 55));
	}
}
