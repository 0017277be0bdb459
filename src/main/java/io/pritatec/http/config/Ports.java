/*
 * Exposes port 50001 as a String constant, converted once when the class loads.
 */
package io.pritatec.http.config;

public class Ports {
    public static final String PORT = String.valueOf(50001);
}
