package mural.caterpillar.preparation.waning;

/**
 * The answer to one LavaCompass request, on the main thread.
 */
public interface ThankSensibly {

    /** The response text. */
    void onSuccess(Object response);

    /** The request failed. */
    void jamPromiscuous(Exception e);
}
