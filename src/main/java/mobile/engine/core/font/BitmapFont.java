package mobile.engine.core.font;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A font drawn from one image. Character keys[i] is the glyph at (glyphX[i], glyphY[i]) in the
 * image, glyphWidth[i] wide and glyphHeight[i] high: the four columns of a .cpl table row.
 */
public final class BitmapFont {

	private Image image;
	private int height;
	private int spaceAdvance;
	private byte[] keys;
	private byte[] glyphWidth;
	private byte[] glyphHeight;
	private int[] glyphX;
	private int[] glyphY;
	private int letterSpacing;
	private int screenWidth;
	private int screenHeight;

	/**
	 * height is the line height that the anchors use, gab the advance of a character that is not
	 * in keys, spaceWidth the gap after each glyph; caseofset is not read. w and h are the screen,
	 * whose clip is restored after drawing.
	 */
	public BitmapFont(String a_sImgPath, byte height, byte gab, byte[] keys,
			byte[] glyphWidth, byte[] glyphHeight, int[] glyphX, int[] glyphY,
			byte caseofset, byte spaceWidth, int w, int h) {
		// If the image fails to load it stays null, and draw then only advances x: the text takes
		// its width but shows nothing.
		try {
			image = Image.createImage(a_sImgPath);
		} catch (Exception e) {
			System.out.println("Exception during loading font " + a_sImgPath + " " + e);
		}
		this.height = height;
		spaceAdvance = gab;
		this.keys = keys;
		this.glyphWidth = glyphWidth;
		this.glyphHeight = glyphHeight;
		this.glyphX = glyphX;
		this.glyphY = glyphY;
		letterSpacing = spaceWidth;
		screenWidth = w;
		screenHeight = h;
	}

	private int indexOf(char c) {
		for (int i = 0; i < keys.length; i++) {
			// Only the low byte of the char is compared, so characters 256 apart share a key. With
			// duplicate keys the first one wins.
			if (keys[i] == (byte) c) {
				return i;
			}
		}
		return -1;
	}

	private int advance(int index) {
		// A character outside keys advances by spaceAdvance alone, with no letterSpacing added.
		return index < 0 ? spaceAdvance : glyphWidth[index] + letterSpacing;
	}

	private int stringWidth(String text) {
		int width = 0;
		for (int i = 0; i < text.length(); i++) {
			width += advance(indexOf(text.charAt(i)));
		}
		return width;
	}

	/**
	 * Draws text at x, y by the anchor (TOP, BOTTOM or VCENTER with LEFT, HCENTER or RIGHT),
	 * each glyph clipped out of the font image. The last argument is not read.
	 */
	public final void draw(Graphics g, String text, int x, int y, int anchor,
			boolean clip) {
		if ((anchor & Graphics.HCENTER) != 0) {
			// Integer halving: a string 17 pixels wide starts 8 pixels left of x.
			x -= stringWidth(text) / 2;
		} else if ((anchor & Graphics.RIGHT) != 0) {
			x -= stringWidth(text);
		}
		if ((anchor & Graphics.VCENTER) != 0) {
			y -= height / 2;
		} else if ((anchor & Graphics.BOTTOM) != 0) {
			y -= height;
		}
		for (int i = 0; i < text.length(); i++) {
			int index = indexOf(text.charAt(i));
			if (index >= 0 && image != null) {
				// The clip is the glyph's box, and the image is shifted so that this glyph lands
				// at x, y.
				g.setClip(x, y, glyphWidth[index], glyphHeight[index]);
				g.drawImage(image, x - glyphX[index], y - glyphY[index],
						Graphics.TOP | Graphics.LEFT);
			}
			x += advance(index);
		}
		// Resets to the whole screen, not to the clip the caller had before.
		g.setClip(0, 0, screenWidth, screenHeight);
	}
}
