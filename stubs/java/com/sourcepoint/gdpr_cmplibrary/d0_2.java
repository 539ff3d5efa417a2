package com.sourcepoint.gdpr_cmplibrary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Stands in for the Sourcepoint GDPR consent library (com.sourcepoint.cmplibrary, package gdpr_cmplibrary), which no registry here serves and which the app names only by its obfuscated names: the user's consent (GDPRUserConsent). */
public class d0_2 {
    /** uuid */
    public String a;
    /** accepted vendors */
    public ArrayList<String> b = new ArrayList<>();
    /** accepted categories */
    public ArrayList<String> c = new ArrayList<>();
    /** special features */
    public ArrayList<String> d = new ArrayList<>();
    /** legitimate-interest categories */
    public ArrayList<String> e = new ArrayList<>();
    /** consent string */
    public String f;
    /** TC data */
    public Map<String, Object> g = new HashMap<>();
    /** vendor grants */
    public a_2 h = new a_2();

    /** Vendor grants by vendor id. */
    public static class a_2 extends HashMap<String, a_2.a_3> {

        /** One vendor's grant: the vendor grant and its purpose grants. */
        public static class a_3 {
            public boolean a;
            public Map<String, Boolean> b = new HashMap<>();
        }
    }
}
