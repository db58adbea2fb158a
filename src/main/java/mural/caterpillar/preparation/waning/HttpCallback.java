package mural.caterpillar.preparation.waning;

/**
 * The answer to one HttpRequest, on the main thread.
 */
public interface HttpCallback {

    /** The response text. */
    void onSuccess(Object response);

    /** The request failed. */
    void onError(Exception e);
}
