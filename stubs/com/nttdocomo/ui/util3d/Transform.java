/* Stand-in for the DoJa phone runtime: an affine transform for the 3D renderer. */
package com.nttdocomo.ui.util3d;

public class Transform {
	//A 3 x 4 matrix, row by row
	private final float[] m = new float[12];

	public Transform() {
		setIdentity();
	}

	public void setIdentity() {
		java.util.Arrays.fill(m, 0);
		m[0] = m[5] = m[10] = 1;
	}

	//Moves the local origin to (x, y, z)
	public void translate(float x, float y, float z) {
		for (int r = 0; r < 12; r += 4) m[r + 3] += m[r] * x + m[r + 1] * y + m[r + 2] * z;
	}

	//The view of a camera at position that looks at look, with up upward
	public void lookAt(Vector3D position, Vector3D look, Vector3D up) {
		Vector3D f = new Vector3D(look.getX() - position.getX(), look.getY() - position.getY(),
				look.getZ() - position.getZ());
		f.normalize();
		Vector3D s = cross(f, up);
		s.normalize();
		Vector3D u = cross(s, f);
		row(0, s, position);
		row(4, u, position);
		row(8, new Vector3D(-f.getX(), -f.getY(), -f.getZ()), position);
	}

	private void row(int r, Vector3D axis, Vector3D position) {
		m[r] = axis.getX();
		m[r + 1] = axis.getY();
		m[r + 2] = axis.getZ();
		m[r + 3] = -(axis.getX() * position.getX() + axis.getY() * position.getY() + axis.getZ() * position.getZ());
	}

	private static Vector3D cross(Vector3D a, Vector3D b) {
		return new Vector3D(a.getY() * b.getZ() - a.getZ() * b.getY(), a.getZ() * b.getX() - a.getX() * b.getZ(),
				a.getX() * b.getY() - a.getY() * b.getX());
	}
}
