/*
 * Describes one user's access to a printer: a name, an email, a role string and a pending flag
 * that starts false. It turns the role into display text.
 */
package com.jalnetor.easyprint.cloudprint.printers.data;

import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.commons.util.StringUtils;

public class PrinterPermission {

    public static final String OWNER_ROLE = "OWNER";
    public static final String PEEKER_ROLE = "PEEKER";
    public static final String APPENDER_ROLE = "APPENDER";

    public String userName;
    public String email;
    public String role;
    public boolean pending;

    public PrinterPermission(String userName, String email, String role) {
        this.userName = userName;
        this.email = email;
        this.role = role;
    }

    @Override
    public String toString() {
        return String.format("User: %s. Email: %s. Role: %s. Pending: %b", userName, email, role, pending);
    }

    public boolean isOwner() {
        // Matches "OWNER" exactly and case-sensitively; a null role gives false.
        return OWNER_ROLE.equals(role);
    }

    /**
     * Checks run in this order: an empty role gives the literal "Empty string"; an exact owner
     * role gives the owner text; a role containing PEEKER or APPENDER gives the can-print text;
     * any other role is returned unchanged. For example, "APPENDER" and "PEEKER_X" both read as
     * can-print.
     */
    public String getRoleDescription() {
        return StringUtils.isEmpty(role) ? "Empty string" : isOwner() ? AppResources.getString(R.string.permissions_owner) : (role.contains(PEEKER_ROLE) || role.contains(APPENDER_ROLE)) ? AppResources.getString(R.string.permissions_can_print) : role;
    }
}
