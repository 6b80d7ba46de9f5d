/*
 * Declares an empty final class with no fields or methods.
 */
package com.jalnetor.easyprint;

public final class ResourceStubI {
}
