/*
 * Holds one cloud printer's identity, account, owner data and user, turns its status into text and
 * colour on a TextView, and orders printers for lists. Name, id, counts, account id, owner flag
 * and user survive Java serialization. Type, status and timestamp are transient, so after default
 * deserialization status reads null and timestamp reads zero.
 */
package com.jalnetor.easyprint.cloudprint.printers.data;

import android.graphics.Color;
import android.widget.TextView;

import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.commons.util.StringUtils;

import java.io.Serializable;

public class Printer implements Serializable, Comparable<Printer> {

    private static final long serialVersionUID = 2986399278399292155L;
    /**
     * A printer with exactly this status string is treated as ready: it gets green text and sorts
     * before the other printers that have no user.
     */
    public static final String READY_STATUS = "0";
    public static final String UNKNOWN_STATUS = "<unknown status>";

    public String name;
    public String printerId;

    public transient String type;
    public transient String status;
    public transient long timestamp;

    public int total;
    public int number;
    public int accountId;
    public boolean owner;
    public PrinterUser user;

    @Override
    public String toString() {
        String result = String.format("Name: %s. Number: %d / %d. Type: %s. Status: %s. Id: %s. AccoundId: %d. Owner: %b",
                name, number, total, type, status, printerId, accountId, owner);
        if (user != null)
            result = String.format("[%s] %s", user, result);
        return result;
    }

    /**
     * Maps printer.status to text and colour. READY_STATUS gives the ready string in green,
     * UNKNOWN_STATUS gives empty text in cyan, and any other value is passed as the argument of
     * the warning format string in yellow; for example, status "OFFLINE" fills the warning text
     * with "OFFLINE".
     */
    public static final void bindStatus(TextView view, Printer printer) {
        int color;
        String message;
        String status = printer.status;

        // This early return skips setTextColor, so the view keeps whatever colour it had before.
        if (StringUtils.isEmpty(status)) {
            view.setText("");
            return;
        }
        else if (status.equals(READY_STATUS)) {
            message = AppResources.getString(R.string.printers_status_ready);
            color = Color.GREEN;
        }
        else if (status.equals(UNKNOWN_STATUS)) {
            message = "";
            color = Color.CYAN;
        }
        else {
            message = String.format(AppResources.getString(R.string.printers_status_warning), status);
            color = Color.YELLOW;
        }

        view.setText(message);
        view.setTextColor(color);
    }

    /**
     * Two printers that both have a user compare as 0 whatever their status. Example: this printer
     * has no user and a null status, and another has no user and status "0"; the result is 1, so
     * the ready one comes first.
     */
    @Override
    public int compareTo(Printer another) {
        // Only whether a printer has a user counts here, not which user it is.
        if ((user == null) && (another.user == null)) {
            // Sort by status, ready printers first.
            if (status == null)
                return READY_STATUS.equals(another.status) ? 1 : 0;
            // Reached only with a non-null status, so equals is safe here; equal strings such as
            // two "0" values give 0.
            if (status.equals(another.status))
                return 0;
            // A ready status sorts before any other; two other statuses, or none, are equal.
            return READY_STATUS.equals(status) ? -1 : READY_STATUS.equals(another.status) ? 1 : 0;
        }
        // Printers with a user appear first.
        return ((user == null) == (another.user == null) ? 0 : (user == null ? 1 : -1));
    }
}
