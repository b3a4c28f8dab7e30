/* Stand-in for the DoJa phone runtime: trigonometry in degrees. */
package com.nttdocomo.ui.util3d;

public class FastMath {
	public static float cos(float degrees) {
		return (float) Math.cos(Math.toRadians(degrees));
	}

	public static float sin(float degrees) {
		return (float) Math.sin(Math.toRadians(degrees));
	}
}
