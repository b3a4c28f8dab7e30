import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.graphics3d.Primitive;
import com.nttdocomo.ui.util3d.Transform;
import org.junit.Test;

public class MapTest {
	@Test
	public void getTipReadsTheCellNearestAPoint() {
		Map map = new Map();
		assertEquals(0, map.getTip(1500, 80000)); //start
		assertEquals(1, map.getTip(1500, 760)); //goal row 2, rounded to the nearest centre
		assertEquals(3, map.getTip(0, 0)); //tree
		assertEquals(2, map.getTip(500, 0)); //undrawn
		try {
			// Row 167 lies past the map's rows, so the lookup fails with an index error.
			map.getTip(1500, 167 * 500);
			fail();
		} catch (ArrayIndexOutOfBoundsException e) {
		}
	}

	@Test
	public void drawHandsTheRendererTheRowsAroundTheCar() {
		final StringBuilder handed = new StringBuilder();
		final int[][] crown = new int[1][];
		// Each primitive is named by its vertex count: 72 for a crown, 48 for a trunk, otherwise
		// goal when its first colour is red and road if not.
		Graphics g = new Graphics(new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB)) {
			public void renderObject3D(Primitive p, Transform t) {
				int n = p.getVertexArray().length;
				if (n == 72) crown[0] = p.getNormalArray();
				handed.append(n == 72 ? "crown " : n == 48 ? "trunk " : p.getColorArray()[0] == 0xFF0000 ? "goal " : "road ");
			}

			public void flushBuffer() {
				handed.append("flush");
			}
		};
		Map map = new Map();
		map.init(g);
		map.draw(1500, 80000, 90);
		String expected = "";
		// Kinds 0 to 3 render road, goal, nothing, or crown then trunk.
		for (int i = 150; i <= 165; i++)
			for (int j = 0; j < 7; j++)
				expected += new String[] { "road ", "goal ", "", "crown trunk " }[map.getTip(j * 500, i * 500)];
		assertEquals(expected + "flush", handed.toString());
		//The second face of the crown looks between +x and -z
		assertEquals(2896, crown[0][3]);
		assertEquals(-2896, crown[0][5]);
	}
}
