/*
 * Value object with mounted and writable flags, both false at first. Equality compares only these
 * two flags, and clone returns a shallow copy made by Object.clone.
 */
package com.jalnetor.commons.sdcard;

public class SdcardState implements Cloneable {

    public boolean mounted;
    public boolean writable;

    public SdcardState() {
        mounted = false;
        writable = false;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SdcardState))
            return false;
        SdcardState another = (SdcardState) obj;
        return isSameState(another);
    }

    private boolean isSameState(SdcardState a) {
        if (mounted != a.mounted)
            return false;
        if (writable != a.writable)
            return false;
        return true;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this is not expected to run; it is wrapped so
            // callers need not catch a checked exception.
            throw new RuntimeException(e);
        }
    }
}
