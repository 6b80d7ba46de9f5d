/*
 * Plain holder for one Box account's state; authenticated starts false until other code sets it.
 */
package com.jalnetor.sharebox.model;

import com.box.androidlib.a.h;
import com.box.androidlib.a_2;
import com.jalnetor.sharebox.boxnet.BoxNetPreferences;

public class BoxData {

	public BoxNetPreferences preferences;
	public String authToken;
	public a_2 client;
	public h account;
	public String email;
	public boolean authenticated = false;
}
