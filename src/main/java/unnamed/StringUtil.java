package unnamed;

public final class StringUtil
{
    /**
     * The string then the number: concat(0, "prefPos1_") is "prefPos1_0".
     */
    public static String concat(int number, String text)
    {
        return text + number;
    }
}
