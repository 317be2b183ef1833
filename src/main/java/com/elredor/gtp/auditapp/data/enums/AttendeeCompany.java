/*
 * Lists the two company kinds an attendee can be tagged with; ordinal() gives 0 and 1 in
 * declaration order.
 */
package com.elredor.gtp.auditapp.data.enums;

public enum AttendeeCompany {
    Volvo,
    Supplier
}
