package com.box.androidlib.c;

import com.box.androidlib.a.b;

import java.io.IOException;

/**
 * Stand-in for the Box library's folder listing listener (shrunk name l).
 */
public interface l {
	void a(b folder, String status);

	void a(IOException e);
}
