package nl.zaltavia.strooputil;

/**
 * When isProduction is false, CommandHelper.commandSafeGuard broadcasts a notice before every
 * guarded command.
 */
public class Settings {
    /**
     * Will boot into production setting (disabling dev-mode notifications).
     */
    public static boolean isProduction = true;
}
