package com.box.androidlib.c;

import java.io.IOException;

/**
 * Stand-in for the Box library's download listener (shrunk name i).
 */
public interface i {
	void a(String status);

	void a(long bytes);

	void a(IOException e);
}
