/* Stand-in for the DoJa phone runtime: a canvas with its screen and the keys held on it. */
package com.nttdocomo.ui;

import java.awt.image.BufferedImage;

public abstract class Canvas {
	//The phone's display, shown by the window
	public final BufferedImage screen = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
	//Bits of the keys held, set by Display
	volatile int keys;

	public Graphics getGraphics() {
		return new Graphics(screen);
	}

	public int getKeypadState() {
		return keys;
	}

	public void processEvent(int type, int param) {
	}

	public abstract void paint(Graphics g);
}
