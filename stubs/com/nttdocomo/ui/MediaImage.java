/* Stand-in for the DoJa phone runtime: an image resource of the application. */
package com.nttdocomo.ui;

import java.io.IOException;
import java.net.URL;
import javax.imageio.ImageIO;

public class MediaImage {
	private final String location;
	private Image image;

	MediaImage(String location) {
		this.location = location;
	}

	//Decodes the class-path resource that "resource:///N.gif" names
	public void use() throws IOException {
		URL url = MediaImage.class.getResource(location.substring("resource://".length()));
		if (url == null) throw new IOException("no resource " + location);
		image = new Image(ImageIO.read(url));
	}

	public Image getImage() {
		return image;
	}
}
