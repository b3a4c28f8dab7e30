/*
 * The i-appli's application class: the phone's runtime creates it and calls start, which shows the
 * race and runs its loop in a thread of its own.
 */
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.IApplication;

public class Race extends IApplication {
	public void start() {
		RaceCanvas canvas = new RaceCanvas();
		Display.setCurrent(canvas);
		new Thread(canvas).start();
	}
}
