/*
 * A JsonParseException with an empty message, shared through INSTANCE; the private constructor
 * keeps other code from creating more.
 */
package net.braberex.sturdy_carts.mixin_helper;

import com.google.gson.JsonParseException;

public class AirOutputException extends JsonParseException {
    public static AirOutputException INSTANCE = new AirOutputException();

    private AirOutputException() {
        super("");
    }
}
