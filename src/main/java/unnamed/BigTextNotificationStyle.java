/*
 * A mutable holder for one text value, with no methods.
 */
package unnamed;

/**
 * The expanded notification's long text.
 */
public class BigTextNotificationStyle
{
    public CharSequence bigText;
}
