/* Stand-in for the DoJa phone runtime: a decoded image. */
package com.nttdocomo.ui;

import java.awt.image.BufferedImage;

public class Image {
	final BufferedImage image;

	Image(BufferedImage image) {
		this.image = image;
	}
}
