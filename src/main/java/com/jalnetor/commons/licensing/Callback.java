/*
 * Single-method callback that is invoked once some operation has completed.
 */
package com.jalnetor.commons.licensing;

public interface Callback {

    void onComplete();
}
