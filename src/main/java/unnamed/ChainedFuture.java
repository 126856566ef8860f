/*
 * FluentResult subtype that also implements Chainable and declares no members.
 */
package unnamed;

public class ChainedFuture extends FluentResult implements Chainable {
}
