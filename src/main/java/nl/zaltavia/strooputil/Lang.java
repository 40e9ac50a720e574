/*
 * Shared chat text: colour-coded '(!)' prefixes in '&' code and angle-tag form, error messages
 * built on the red prefix, and symbol characters.
 */
package nl.zaltavia.strooputil;

public class Lang {
    /**
     * These fields are static but not final, so reassigning R_PREFIX later leaves messages such as
     * NO_PERMS unchanged, because they were concatenated once when the class was initialized.
     */
    public static String
            G_PREFIX = "&a&l(!)&a ",
            G_PREFIX_COMPONENT = "<green><b>(!)</b> ",
            R_PREFIX = "&c&l(!)&c ",
            Y_PREFIX = "&e&l(!)&e ",
            R_PREFIX_COMPONENT = "<red><b>(!)</b> ",
            NOT_ONLINE_PLAYER = R_PREFIX + "%player% is not online!",
            NOT_ONLINE = R_PREFIX + "That user is not currently online!",
            CONSOLE_ONLY = R_PREFIX + "This command must be ran from console!",
            NO_PERMS = R_PREFIX + "You don't have access to this command!",
            POKEMON = "Pokémon",
            RIGHT_ARROW = "»",
            RIGHT_ARROW_2 = "➡",
            RIGHT_ARROW_3 = "➤",
            RIGHT_ARROW_4 = "↪",
            LEFT_ARROW = "«",
            BULLET = "•";
}
