package com.jalnetor.commons.location;

import android.location.Location;

/**
 * A location rebuilt from stored coordinates, with no provider.
 */
public class PersistableLocation extends Location {

	public PersistableLocation() {
		super("");
	}
}
