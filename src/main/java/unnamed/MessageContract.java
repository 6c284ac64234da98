/*
 * Adds no members of its own; all of them come from BaseMessageContract.
 */
package unnamed;

public interface MessageContract extends BaseMessageContract {
}
