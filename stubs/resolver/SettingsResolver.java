/* Stand-in for Firebase Performance's ConfigResolver (not rebuilt: a Google service): one per process. */
package resolver;

public class SettingsResolver {
    private static final SettingsResolver instance = new SettingsResolver();

    public static SettingsResolver getInstance() {
        return instance;
    }
}
