/* Stand-in for the DoJa phone runtime: hands out the application's media. */
package com.nttdocomo.ui;

public class MediaManager {
	public static MediaImage getImage(String location) {
		return new MediaImage(location);
	}
}
