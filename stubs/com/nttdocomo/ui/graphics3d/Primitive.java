/* Stand-in for the DoJa phone runtime: a mesh of triangles or quads for the 3D renderer. */
package com.nttdocomo.ui.graphics3d;

public class Primitive {
	private final int[] vertices, colors, normals;

	//type 3 triangles, 4 quads; param 0x400 one colour, 0x800 a colour per face, 0x200 a normal per face, 0x300 per vertex
	public Primitive(int type, int param, int count) {
		int corners = type == 3 ? 3 : 4;
		vertices = new int[count * corners * 3];
		colors = new int[(param & 0x800) != 0 ? count : (param & 0x400) != 0 ? 1 : 0];
		normals = new int[(param & 0x300) == 0x300 ? count * corners * 3 : (param & 0x200) != 0 ? count * 3 : 0];
	}

	public int[] getVertexArray() {
		return vertices;
	}

	public int[] getColorArray() {
		return colors;
	}

	public int[] getNormalArray() {
		return normals;
	}
}
