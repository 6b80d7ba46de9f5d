package com.box.androidlib.c;

import com.box.androidlib.a.a;

import java.io.IOException;

/**
 * Stand-in for the Box library's file info listener (shrunk name o).
 */
public interface o {
	void a(a file, String status);

	void a(IOException e);
}
