/*
 * Keeps a serializable list of per-account job groups and finds them by account id with a linear
 * scan; accounts must be assigned before any method runs.
 */
package com.jalnetor.easyprint.cloudprint.jobs.model;

import java.io.Serializable;
import java.util.List;

public class AccountsJobs implements Serializable {
	private static final long serialVersionUID = 1999852584215589677L;

	public List<AccountJobs> accounts;

	public AccountJobs findAccount(int accountId) {
		int index = indexOfAccount(accountId);
		return index == -1 ? null : accounts.get(index);
	}

	/**
	 * Replaces an entry with the same account id at its current position, otherwise appends, so
	 * adding through here keeps each id at most once.
	 */
	public void putAccount(AccountJobs account) {
		int index = indexOfAccount(account.accountId);
		if (index == -1)
			accounts.add(account);
		else
			accounts.set(index, account);
	}

	private int indexOfAccount(int accountId) {
		for (int i = 0; i < accounts.size(); i++)
			if (accounts.get(i).accountId == accountId)
				return i;
		return -1;
	}

	@Override
	public String toString() {
		return String.format("AccountsJobs: %d", accounts.size());
	}
}
