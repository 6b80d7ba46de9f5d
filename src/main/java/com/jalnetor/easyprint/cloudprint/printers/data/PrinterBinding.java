/*
 * Pairs a printer with the account used to reach it, together with a free data string and a list
 * position. Unlike Printer, this class is not Serializable.
 */
package com.jalnetor.easyprint.cloudprint.printers.data;

import com.jalnetor.easyprint.cloudprint.accounts.model.Account;

public class PrinterBinding {

    public Printer printer;
    public Account gAccount;

    public String data;
    public int position;

    public PrinterBinding() {
    }

    public PrinterBinding(Printer printer, Account gAccount) {
        this.printer = printer;
        this.gAccount = gAccount;
    }

    @Override
    public String toString() {
        return String.format("Printer: %s. GAccount: %s. Data: %s.", printer == null ? "null" : printer.name, gAccount.username, data);
    }
}
