/*
 * Declares a final class with no state; its only member is an empty public constructor.
 */
package com.jalnetor;

public final class ReservedHolderTwo
{
	public ReservedHolderTwo()
	{

	}
}
