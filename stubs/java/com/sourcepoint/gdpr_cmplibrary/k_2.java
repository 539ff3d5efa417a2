package com.sourcepoint.gdpr_cmplibrary;

/** Stands in for the Sourcepoint GDPR consent library (com.sourcepoint.cmplibrary, package gdpr_cmplibrary), which no registry here serves and which the app names only by its obfuscated names: a consent library error (ConsentLibException). */
public class k_2 extends Exception {
    public final String consentLibErrorMessage;

    public k_2(String message) {
        super(message);
        this.consentLibErrorMessage = message;
    }
}
