/*
 * Holds one compile-time flag, bhenabled, fixed to true.
 */
package mural.preparation.preparation;

public final class Flags {

    public static final boolean bhenabled = true;
}
