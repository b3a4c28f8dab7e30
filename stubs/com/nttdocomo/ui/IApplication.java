/* Stand-in for the DoJa phone runtime: the application class, and the phone that starts it in a window. */
package com.nttdocomo.ui;

import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import javax.swing.JComponent;
import javax.swing.JFrame;

public abstract class IApplication {
	public abstract void start();

	//Plays the phone: starts the application class args[0] and shows its current canvas
	public static void main(String[] args) throws Exception {
		((IApplication) Class.forName(args[0]).getDeclaredConstructor().newInstance()).start();
		final Canvas canvas = Display.getCurrent();
		JComponent view = new JComponent() {
			protected void paintComponent(java.awt.Graphics g) {
				synchronized (canvas.screen) {
					g.drawImage(canvas.screen, 0, 0, null);
				}
			}
		};
		view.setPreferredSize(new Dimension(240, 240));
		JFrame frame = new JFrame(args[0]);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(view);
		frame.addKeyListener(new KeyAdapter() {
			//The key each keyboard key pressed, so that it is released even if Shift goes first
			private final HashMap held = new HashMap();

			public void keyPressed(KeyEvent e) {
				int key = key(e);
				if (key < 0) return;
				held.put(Integer.valueOf(e.getKeyCode()), Integer.valueOf(key));
				Display.press(key);
			}

			public void keyReleased(KeyEvent e) {
				Integer key = (Integer) held.remove(Integer.valueOf(e.getKeyCode()));
				if (key != null) Display.release(key.intValue());
			}
		});
		frame.pack();
		frame.setVisible(true);
		//Repaints each frame the game shows
		while (true) {
			synchronized (canvas.screen) {
				canvas.screen.wait();
			}
			view.repaint();
		}
	}

	//Arrows are LEFT, UP, RIGHT, DOWN (16 to 19), Enter SELECT (20), digits 0 to 9, * 10 and # 11
	private static int key(KeyEvent e) {
		int code = e.getKeyCode();
		if (code >= KeyEvent.VK_LEFT && code <= KeyEvent.VK_DOWN) return 16 + code - KeyEvent.VK_LEFT;
		if (code == KeyEvent.VK_ENTER) return 20;
		char c = e.getKeyChar();
		if (c >= '0' && c <= '9') return c - '0';
		if (c == '*') return 10;
		return c == '#' ? 11 : -1;
	}
}
