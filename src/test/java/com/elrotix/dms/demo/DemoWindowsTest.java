/*
 * Starts the two Swing demo windows through their main methods and checks on the live frames that
 * an address field is laid out and showing. shown polls the open frames until one of the wanted
 * class appears, and every test disposes all frames afterwards so one test's windows are not found
 * by the next.
 */
package com.elrotix.dms.demo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;

import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Starts each window through its main; needs a display (xvfb-run).
 */
public class DemoWindowsTest {

	@AfterEach
	void disposeFrames() {
		for (Frame frame : Frame.getFrames()) {
			frame.dispose();
		}
	}

	/** Waits until main has shown a frame of the given class. */
	static <T extends Frame> T shown(Class<T> type) throws Exception {
		// Polls up to 100 times with 100 ms pauses, about ten seconds in all.
		for (int i = 0; i < 100; i++) {
			// An empty task run on the event thread flushes pending events, so frames that main
			// queued there are showing before the check.
			EventQueue.invokeAndWait(() -> { });
			for (Frame frame : Frame.getFrames()) {
				if (type.isInstance(frame) && frame.isShowing()) {
					return type.cast(frame);
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError(type.getSimpleName() + " not shown");
	}

	@Test
	void demoUIShowsAddressBesideFieldThatWidens() throws Exception {
		DMSDemoUI.main(new String[0]);
		DMSDemoUI frame = shown(DMSDemoUI.class);
		// Reads and resizes components on the event dispatch thread, where Swing expects it.
		EventQueue.invokeAndWait(() -> {
			assertTrue(frame.lblAddress.isShowing() && frame.txtAddress.isShowing());
			// The field starts at or right of the label's right edge, so it sits beside the label.
			assertTrue(frame.txtAddress.getX() >= frame.lblAddress.getX() + frame.lblAddress.getWidth());
			int width = frame.txtAddress.getWidth();
			// Widening the frame by 200 pixels and validating re-lays it out; the field must take
			// part of the extra width.
			frame.setSize(frame.getWidth() + 200, frame.getHeight());
			frame.validate();
			assertTrue(frame.txtAddress.getWidth() > width);
		});
	}

	@Test
	void demoShowsAddressField() throws Exception {
		DMSDemo.main(new String[0]);
		DMSDemo frame = shown(DMSDemo.class);
		boolean fieldShowing = false;
		// Only direct children of the content pane are checked.
		for (Component child : frame.getContentPane().getComponents()) {
			fieldShowing |= child instanceof JTextField && child.isShowing();
		}
		assertTrue(fieldShowing);
	}
}
