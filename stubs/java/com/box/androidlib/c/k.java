package com.box.androidlib.c;

import com.box.androidlib.a.h;

import java.io.IOException;

/**
 * Stand-in for the Box library's account info listener (shrunk name k).
 */
public interface k {
	void a(h user, String status);

	void a(IOException e);
}
