/*
 * Groups the printers of one account id. PrinterAccounts keeps a list of these groups and replaces
 * the printers list through setPrinters.
 */
package com.jalnetor.easyprint.cloudprint.printers.data;

import java.io.Serializable;
import java.util.List;

public class PrinterAccount implements Serializable {

    private static final long serialVersionUID = -8853961353062336072L;

    public List<Printer> printers;
    public int accountId;

    /**
     * The printers list stays null until it is assigned.
     */
    public PrinterAccount(int accountId) {
        this.accountId = accountId;
    }

    @Override
    public String toString() {
        return String.format("Printers: %d. AccoundId: %d", printers.size(), accountId);
    }
}
