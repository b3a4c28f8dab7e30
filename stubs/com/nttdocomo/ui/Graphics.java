/* Stand-in for the DoJa phone runtime: 2D drawing on a canvas's screen; its 3D renderer draws nothing. */
package com.nttdocomo.ui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import com.nttdocomo.ui.graphics3d.Graphics3D;
import com.nttdocomo.ui.graphics3d.Light;
import com.nttdocomo.ui.graphics3d.Primitive;
import com.nttdocomo.ui.util3d.Transform;

public class Graphics implements Graphics3D {
	//BLACK, BLUE, LIME, AQUA, RED, FUCHSIA, YELLOW, WHITE, GRAY, NAVY, GREEN, TEAL, MAROON, PURPLE, OLIVE, SILVER
	private static final int[] NAMED = { 0x000000, 0x0000FF, 0x00FF00, 0x00FFFF, 0xFF0000, 0xFF00FF,
		0xFFFF00, 0xFFFFFF, 0x808080, 0x000080, 0x008000, 0x008080, 0x800000, 0x800080, 0x808000, 0xC0C0C0 };
	private final BufferedImage screen;
	//Everything is drawn here first and reaches the screen at unlock
	private final BufferedImage back = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
	private final Graphics2D g2 = back.createGraphics();

	protected Graphics(BufferedImage screen) {
		this.screen = screen;
	}

	public static int getColorOfName(int name) {
		return NAMED[name];
	}

	public static int getColorOfRGB(int r, int g, int b) {
		return r << 16 | g << 8 | b;
	}

	public void setColor(int color) {
		g2.setColor(new Color(color));
	}

	public void setFont(Font font) {
		g2.setFont(font.font);
	}

	//y is the baseline
	public void drawString(String s, int x, int y) {
		g2.drawString(s, x, y);
	}

	public void drawImage(Image image, int x, int y) {
		g2.drawImage(image.image, x, y, null);
	}

	public void fillRect(int x, int y, int width, int height) {
		g2.fillRect(x, y, width, height);
	}

	public void lock() {
	}

	//Shows the back buffer and wakes whoever waits for a frame
	public void unlock(boolean forced) {
		synchronized (screen) {
			screen.setData(back.getRaster());
			screen.notifyAll();
		}
	}

	//The 3D renderer stand-in: takes everything and draws nothing
	public void setTransform(Transform transform) {
	}

	public void setPerspectiveView(float zNear, float zFar, float angle) {
	}

	public void addLight(Light light, Transform transform) {
	}

	public void renderObject3D(Primitive primitive, Transform transform) {
	}

	public void flushBuffer() {
	}
}
