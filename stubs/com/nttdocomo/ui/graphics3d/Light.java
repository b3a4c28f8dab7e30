/* Stand-in for the DoJa phone runtime: a light for the 3D renderer. */
package com.nttdocomo.ui.graphics3d;

import com.nttdocomo.ui.util3d.Vector3D;

public class Light {
	//128 ambient, 129 directional
	private int mode;
	private float intensity;
	private Vector3D vector;

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setIntensity(float intensity) {
		this.intensity = intensity;
	}

	public void setVector(Vector3D vector) {
		this.vector = vector;
	}
}
