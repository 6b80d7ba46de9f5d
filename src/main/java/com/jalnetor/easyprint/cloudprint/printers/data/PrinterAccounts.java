/*
 * Keeps printer lists for several accounts plus a default printer, looking up each account by a
 * linear scan of accountGroups. Both lookup methods read accountGroups, so it must be set before
 * they are called. selectedId is transient and reads zero after deserialization.
 */
package com.jalnetor.easyprint.cloudprint.printers.data;

import java.io.Serializable;
import java.util.List;

public class PrinterAccounts implements Serializable {

    private static final long serialVersionUID = -1042947863145851689L;

    // Printers grouped by account.
    public List<PrinterAccount> accountGroups;

    public Printer defaultPrinter;
    public transient int selectedId;

    @Override
    public String toString() {
        return String.format("Accounts: %d. Default: %s", accountGroups.size(), defaultPrinter);
    }

    /**
     * Returns null, not an empty list, when no group has this id.
     */
    public List<Printer> getPrinters(int accountId) {
        int index = indexOfAccount(accountId);
        if (index == -1)
            return null;
        return accountGroups.get(index).printers;
    }

    /**
     * Replaces the list of an existing group in place, or appends a new group when the id is
     * absent. As long as groups are added only here, each id appears once.
     */
    public void setPrinters(List<Printer> printers, int accountId) {
        PrinterAccount pa;
        int index = indexOfAccount(accountId);
        if (index == -1) {
            pa = new PrinterAccount(accountId);
            accountGroups.add(pa);
        }
        else {
            pa = accountGroups.get(index);
        }
        pa.printers = printers;
    }

    /**
     * Returns the position of the first group with a matching id, or -1 when there is none.
     */
    private int indexOfAccount(int accountId) {
        for (int i = 0; i < accountGroups.size(); i++) {
            PrinterAccount pa = accountGroups.get(i);
            if (pa.accountId == accountId)
                return i;
        }
        return -1;
    }
}
