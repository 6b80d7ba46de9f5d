/*
 * Serializable name and email of a printer's user. Printer sorts on whether this is present and
 * puts its text in front of its own toString.
 */
package com.jalnetor.easyprint.cloudprint.printers.data;

import java.io.Serializable;

public class PrinterUser implements Serializable {

    private static final long serialVersionUID = 2820895104986363293L;

    public String name;
    public String email;

    @Override
    public String toString() {
        return String.format("User: %s. Email: %s", name, email);
    }
}
