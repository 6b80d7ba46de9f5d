package com.jalnetor;

import static org.junit.Assert.*;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.jalnetor.easyprint.MainActivity;

public class SmokeTest extends AppTest {
	@Test
	public void starts() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(a.isFinishing());
	}
}
