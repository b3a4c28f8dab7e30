/* Stand-in for the DoJa phone runtime: the phone's fonts. */
package com.nttdocomo.ui;

public class Font {
	final java.awt.Font font;

	private Font(int size) {
		font = new java.awt.Font(java.awt.Font.DIALOG, java.awt.Font.PLAIN, size);
	}

	//0x70000100 is SIZE_SMALL, 0x70000200 SIZE_MEDIUM
	public static Font getFont(int type) {
		return new Font(type == 0x70000200 ? 16 : 12);
	}
}
