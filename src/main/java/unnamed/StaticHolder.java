package unnamed;

/**
 * Holds one ConfigStore, created when the class is initialized and shared through a static field.
 */
public abstract class StaticHolder {
    public static final ConfigStore instance = new ConfigStore();
}
