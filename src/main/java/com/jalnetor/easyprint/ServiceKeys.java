/*
 * Declares one string constant that the app can read as a service API key.
 */
package com.jalnetor.easyprint;

public interface ServiceKeys {
	String API_KEY = "YOUR_API_KEY";

}
