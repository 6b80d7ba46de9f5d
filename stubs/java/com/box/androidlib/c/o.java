package com.box.androidlib.c;

import com.box.androidlib.a.a_2;

import java.io.IOException;

/**
 * Stand-in for the Box library's file info listener (shrunk name o).
 */
public interface o {
	void a(a_2 file, String status);

	void a(IOException e);
}
