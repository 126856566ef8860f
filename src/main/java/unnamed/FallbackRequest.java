/*
 * RequestBase subclass that adds nothing; it can be built empty or from existing RequestData.
 */
package unnamed;

public final class FallbackRequest extends RequestBase {
    public FallbackRequest() {}

    public FallbackRequest(RequestData request) {
        super(request);
    }
}
