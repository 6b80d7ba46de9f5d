package com.box.androidlib.c;

import java.io.IOException;

/**
 * Stand-in for the Box library's logout listener (shrunk name s).
 */
public interface s {
	void a(String status);

	void a(IOException e);
}
