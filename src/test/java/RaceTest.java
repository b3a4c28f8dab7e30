import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import com.nttdocomo.ui.Display;
import org.junit.Before;
import org.junit.Test;

//Starts the game as the phone does, presses keys through the phone and reads the running canvas
public class RaceTest {
	private RaceCanvas canvas;

	@Before
	public void start() {
		new Race().start();
		canvas = (RaceCanvas) Display.getCurrent();
	}

	//Waits until n more frames have reached the screen
	private void frames(int n) throws InterruptedException {
		for (int i = 0; i < n; i++)
			synchronized (canvas.screen) {
				// The one-second timeout stops a stalled game loop from hanging the test for good.
				canvas.screen.wait(1000);
			}
	}

	private Field field(String name) throws Exception {
		Field f = RaceCanvas.class.getDeclaredField(name);
		// getDeclaredField with setAccessible reaches fields whatever their access.
		f.setAccessible(true);
		return f;
	}

	private int get(String name) throws Exception {
		return field(name).getInt(canvas);
	}

	//Whether some pixel of the area has the colour
	private boolean shows(int color, int x0, int y0, int x1, int y1) {
		for (int y = y0; y < y1; y++)
			for (int x = x0; x < x1; x++)
				if ((canvas.screen.getRGB(x, y) & 0xFFFFFF) == color) return true;
		return false;
	}

	@Test
	public void raceStartsAtTheStartAndCountsTime() throws Exception {
		frames(2);
		assertEquals(1500, get("carX"));
		assertEquals(80000, get("carZ"));
		assertEquals(90, get("carDir"));
		int time = get("time");
		frames(2);
		assertTrue(get("time") > time);
		assertEquals(0x60E060, canvas.screen.getRGB(20, 180) & 0xFFFFFF);
	}

	@Test
	public void keysDriveSteerAndCoast() throws Exception {
		frames(1);
		Display.press(11);
		frames(7);
		assertEquals(50, get("carSpeed"));
		assertTrue(get("carZ") < 80000);
		Display.press(16);
		frames(1);
		assertEquals(80, get("carDir"));
		frames(2);
		assertEquals(60, get("carDir"));
		assertEquals(4, get("carState"));
		Display.release(16);
		frames(2);
		assertEquals(2, get("carState"));
		Display.press(18);
		frames(3);
		assertEquals(90, get("carDir"));
		assertEquals(0, get("carState"));
		Display.release(18);
		frames(2);
		assertEquals(2, get("carState"));
		Display.release(11);
		frames(2);
		assertEquals(0, get("carSpeed"));
		int z = get("carZ");
		// Key 0 reverses, so speed turns negative and carZ grows, since driving forward lowers it.
		Display.press(0);
		frames(3);
		assertEquals(-20, get("carSpeed"));
		assertTrue(get("carZ") > z);
		Display.release(0);
	}

	@Test
	public void carStopsBeforeAnUndrawnCell() throws Exception {
		frames(1);
		Display.press(11);
		frames(60);
		assertEquals(0, get("carSpeed"));
		int z = get("carZ");
		// Row 146 is the first undrawn cell ahead, so the car stops before 145 * 500 + 250 =
		// 72750.
		assertTrue(z > 145 * 500 + 250);
		frames(2);
		assertEquals(z, get("carZ"));
		//Reversing looks behind the car, so it stops before the trees behind the start
		Display.release(11);
		frames(1);
		// 82000 is past the start row, so reversing soon reaches the trees at row 166 and stops
		// short of 82750.
		field("carZ").setInt(canvas, 82000);
		Display.press(0);
		frames(20);
		assertEquals(0, get("carSpeed"));
		assertTrue(get("carZ") < 166 * 500 - 250);
		Display.release(0);
	}

	@Test
	public void reachingTheGoalStopsTheTimer() throws Exception {
		frames(1);
		// 2500 puts the car a few rows short of the goal, so 15 frames of driving reach it.
		field("carZ").setInt(canvas, 2500);
		Display.press(11);
		frames(15);
		assertEquals(1, get("scene"));
		int time = get("time");
		frames(2);
		assertEquals(time, get("time"));
		assertTrue(shows(0xFF0000, 60, 60, 200, 100));
		Display.press(18);
		frames(2);
		assertEquals(1, get("scene"));
	}

	@Test
	public void selectOnTheGoalScreenStartsANewRace() throws Exception {
		frames(5);
		// Placing the car straight on the goal row ends the race without driving.
		field("carZ").setInt(canvas, 1500);
		frames(2);
		assertEquals(1, get("scene"));
		Display.press(20);
		frames(2);
		assertEquals(0, get("scene"));
		assertEquals(1, get("time"));
		assertEquals(1500, get("carX"));
		assertEquals(80000, get("carZ"));
	}
}
