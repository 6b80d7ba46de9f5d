package com.jalnetor.commons.licensing;

/**
 * A licence text and its Base64 signature.
 */
public class SignedResponse {
    public String signedData;
    public String signature;
}
