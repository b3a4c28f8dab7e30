/* Stand-in for the DoJa phone runtime: a light for the 3D renderer, which draws nothing, so it keeps nothing. */
package com.nttdocomo.ui.graphics3d;

import com.nttdocomo.ui.util3d.Vector3D;

public class Light {
	//128 ambient, 129 directional
	public void setMode(int mode) {
	}

	public void setIntensity(float intensity) {
	}

	public void setVector(Vector3D vector) {
	}
}
