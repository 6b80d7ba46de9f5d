/*
 * Declares two string constants, a client id and a client secret, that the app can read as service
 * credentials.
 */
package com.jalnetor.easyprint;

public interface ServiceCredentials {
	String CLIENT_ID = "YOUR_CLIENT_ID";

	String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
}
