package com.a.a;

import java.io.InputStream;

/**
 * Stand-in for the Dropbox SDK's file download (shrunk name g): the stream and its length.
 */
public class g extends e {
	public InputStream a;
	public long e;
}
