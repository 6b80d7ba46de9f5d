/*
 * Holds twelve String constants and a list of fourteen names built from them plus the literals
 * "StackTrace" and "Ioc". Each constant is a constant expression, so code that reads it holds the
 * text itself, while the array is built once when the class initializes.
 */
package com.jalnetor.easyprint;

public class ComponentNames {

	public static final String	appName			= "EasyPrint";

	public static final String	googleAccountsProviderName		= "GoogleAccountsProvider";
	public static final String	cloudPrintersProviderName		= "CloudPrintersProvider";
	public static final String	jobListProviderName				= "JobListProvider";
	public static final String	httpAdapterName					= "HttpAdapter";
	public static final String	jsonAdapterName					= "JsonAdapter";
	public static final String	fileBrowserName					= "FileBrowser";
	public static final String	printTaskName					= "PrintTask";
	public static final String	googleDocsName					= "GoogleDocs";
	public static final String	dropBoxName						= "DropBox";
	public static final String	boxNetName						= "Box.net";
	public static final String	devName							= "Dev";
	/**
	 * Each declared String constant appears here exactly once, but jobListProviderName comes after
	 * jsonAdapterName, unlike the field order above.
	 */
	public static String[]		componentNameList = { 
			"StackTrace",
			"Ioc",
			
			appName, 
			googleAccountsProviderName, 
			cloudPrintersProviderName, 
			httpAdapterName, 
			jsonAdapterName, 
			
			jobListProviderName,
			fileBrowserName, 
			printTaskName, 
			googleDocsName, 
			dropBoxName, 
			boxNetName, 
			devName };

}
