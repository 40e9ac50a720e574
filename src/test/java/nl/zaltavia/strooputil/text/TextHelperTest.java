/*
 * Tests TextHelper: turning & codes into § codes, building components with hover and click events,
 * sending messages to a player, the console and everyone online, and replacing text through a
 * component tree. Sent messages are read back from the message lists of the test host's players
 * and server.
 */
package nl.zaltavia.strooputil.text;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.entity.player.*;
import net.minecraft.util.text.*;
import net.minecraft.util.text.event.*;
import nl.zaltavia.strooputil.HostTest;
import nl.zaltavia.strooputil.Lang;
import org.junit.jupiter.api.Test;

class TextHelperTest extends HostTest {
    @Test
    void ampersandCodes() {
        // Each & becomes § except the one followed by a space, which stays; null gives an empty
        // string.
        assertEquals("§cHi & b§", TextHelper.replace("&cHi & b&"));
        assertEquals("", TextHelper.replace((String) null));
        assertEquals("§aX", TextHelper.getText("&aX").getString());
        assertEquals("§c§l(!)§c You don't have access to this command!", TextHelper.replace(Lang.NO_PERMS));
        // makeFancy wraps the text in & codes without converting them to §.
        assertEquals("&8» x&r &8«", TextHelper.makeFancy("x"));
    }

    @Test
    void sendsToPlayersSourcesAndServer() {
        TextHelper.sendMessage(alice, "&aHi");
        TextHelper.sendMessage(alice, "logged", true);
        TextHelper.sendMessages(alice, new StringTextComponent("a"), new StringTextComponent("b"));
        TextHelper.sendEmptyMessage(alice);
        // The null player is skipped, so alice's list holds only the five texts sent before it,
        // the empty message included.
        TextHelper.sendMessage((PlayerEntity) null, "x");
        assertEquals(Arrays.asList("§aHi", "logged", "a", "b", ""), sent(alice.messages));
        TextHelper.sendMessage(server.func_195573_aM(), "&eConsole");
        assertEquals(Arrays.asList("§eConsole"), sent(server.messages));
        ServerPlayerEntity bob = join("Bob");
        alice.messages.clear();
        server.messages.clear();
        // A list sent to the server reaches each online player and the console, in order.
        TextHelper.sendMessageToServer(Arrays.asList(new StringTextComponent("1"), new StringTextComponent("2")));
        for (List<ITextComponent> got : Arrays.asList(alice.messages, bob.messages, server.messages))
            assertEquals(Arrays.asList("1", "2"), sent(got));
    }

    @Test
    void hoverAndClickEventsInStyle() {
        ClickEvent click = new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/spawn");
        Style style = TextHelper.getTextWithClickEvent("&aGo", "&7Tip", click).func_150256_b();
        assertEquals(click, style.func_150235_h());
        // The click event is kept as given, and the hover parameter equals getText of the tip, so
        // the tip goes through the same & conversion as the text.
        assertEquals(TextHelper.getText("&7Tip"), style.func_150210_i().getParameter(HoverEvent.Action.field_230550_a_));
        // getTextWithHover stores the given component as the hover parameter as it is.
        assertEquals(new StringTextComponent("h"), TextHelper.getTextWithHover("&bX", new StringTextComponent("h")).func_150256_b().func_150210_i().getParameter(HoverEvent.Action.field_230550_a_));
    }

    @Test
    void replaceInTreeKeepsStyles() {
        IFormattableTextComponent child = TextHelper.getTextWithHover("a.b", new StringTextComponent("h"));
        ITextComponent text = TextHelper.getTextWithClickEvent("x.", "tip", new ClickEvent(ClickEvent.Action.OPEN_URL, "u"))
                .func_230529_a_(child);
        // replace walks the root and its child: both dots change, the root and the child keep
        // their own styles, and the original tree still reads x.a.b.
        ITextComponent result = TextHelper.replace(text, ".", "!");
        assertEquals("x!a!b", result.getString());
        assertEquals(text.func_150256_b(), result.func_150256_b());
        assertEquals(child.func_150256_b(), result.func_150253_a().get(0).func_150256_b());
        assertEquals("x.a.b", text.getString());
    }
}
