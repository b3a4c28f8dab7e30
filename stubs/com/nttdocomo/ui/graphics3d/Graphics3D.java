/* Stand-in for the DoJa phone runtime: the 3D side of a canvas's Graphics. */
package com.nttdocomo.ui.graphics3d;

import com.nttdocomo.ui.util3d.Transform;

public interface Graphics3D {
	void setTransform(Transform transform);

	void setPerspectiveView(float zNear, float zFar, float angle);

	void addLight(Light light, Transform transform);

	void renderObject3D(Primitive primitive, Transform transform);

	void flushBuffer();
}
