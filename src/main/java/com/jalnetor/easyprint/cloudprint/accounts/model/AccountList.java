/*
 * Serializable holder for a list of accounts and an int index. Its toString reports only the list
 * size and the index.
 */
package com.jalnetor.easyprint.cloudprint.accounts.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AccountList implements Serializable {
	private static final long serialVersionUID = -6209673699356407107L;
	public List<Account> accounts = new ArrayList<Account>();
	public int selectedIndex;

	@Override
	public String toString() {
		return String.format("Accounts: %d. SelectIndex: %d", accounts.size(), selectedIndex);
	}
}
