/* Stand-in for the DoJa phone runtime: the current screen and the phone's keys. */
package com.nttdocomo.ui;

public class Display {
	private static Canvas current;

	public static void setCurrent(Canvas canvas) {
		current = canvas;
	}

	public static Canvas getCurrent() {
		return current;
	}

	//A key held down sets its bit in getKeypadState and is reported as pressed (0)
	public static void press(int key) {
		synchronized (current.screen) {
			current.keys |= 1 << key;
			current.processEvent(0, key);
		}
	}

	//A key let go clears its bit and is reported as released (1)
	public static void release(int key) {
		synchronized (current.screen) {
			current.keys &= ~(1 << key);
			current.processEvent(1, key);
		}
	}
}
