/*
 * Static helpers for building chat components and sending them. Strings become components through
 * replace(String), which turns & into the § formatting prefix. The send methods target a player, a
 * command source or the whole server, and skip null players and sources. Further helpers attach
 * hover and click events to a component's style, and replace(ITextComponent, ...) rewrites text
 * throughout a tree of string components.
 */
package nl.zaltavia.strooputil.text;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Util;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class TextHelper {

	public static final StringTextComponent EMPTY_TEXT = new StringTextComponent("");
	public static final StringTextComponent SPACE = new StringTextComponent(" ");

	public static void sendMessage(PlayerEntity playerEntity, String msg) {
		sendMessage(playerEntity, msg, false);
	}

	public static void sendMessage(PlayerEntity playerEntity, ITextComponent msg) {
		sendMessage(playerEntity, msg, false);
	}

	public static void sendMessage(PlayerEntity playerEntity, String msg, boolean log) {
		sendMessage(playerEntity, getText(msg), log);
	}

	/**
	 * Null players are ignored. With log set, the message goes through the player's
	 * func_195051_bN() source with true; otherwise it is sent with func_145747_a and
	 * Util.field_240973_b_.
	 */
	public static void sendMessage(PlayerEntity playerEntity, ITextComponent msg, boolean log) {
		if (playerEntity == null) return;
		if (log) {
			playerEntity.func_195051_bN().func_197030_a(msg, true);
		} else {
			playerEntity.func_145747_a(msg, Util.field_240973_b_);
		}
	}

	public static void sendMessages(PlayerEntity playerEntity, ITextComponent... messages) {
		sendMessages(playerEntity, Arrays.asList(messages));
	}

	public static void sendMessages(PlayerEntity playerEntity, List<ITextComponent> messages) {
		for (ITextComponent msg : messages) {
			sendMessage(playerEntity, msg);
		}
	}

	/**
	 * Sends a component with empty text, since replace returns "" for an empty string.
	 */
	public static void sendEmptyMessage(PlayerEntity playerEntity) {
		sendMessage(playerEntity, "");
	}

	public static void sendMessage(CommandSource commandSource, ITextComponent msg) {
		sendMessage(commandSource, msg, false);
	}

	public static void sendMessage(CommandSource commandSource, String msg) {
		sendMessage(commandSource, msg, false);
	}

	public static void sendMessage(CommandSource commandSource, String msg, boolean log) {
		sendMessage(commandSource, getText(msg), log);
	}

	/**
	 * Null sources are ignored; log is passed on as the second argument of func_197030_a.
	 */
	public static void sendMessage(CommandSource commandSource, ITextComponent msg, boolean log) {
		if (commandSource == null) return;

		commandSource.func_197030_a(msg, log);
	}

	public static void sendMessages(CommandSource commandSource, ITextComponent... messages) {
		sendMessages(commandSource, Arrays.asList(messages));
	}

	public static void sendMessages(CommandSource commandSource, List<ITextComponent> messages) {
		for (ITextComponent msg : messages) {
			sendMessage(commandSource, msg);
		}
	}

	public static void sendMessageToServer(String msg) {
		sendMessageToServer(getText(msg));
	}

	public static void sendMessageToServer(ITextComponent msg) {
		sendMessageToServer(Collections.singletonList(msg));
	}

	/**
	 * Sends every message to each player in the server's list, then the same messages to the
	 * server itself, so a message goes out once per player plus once more.
	 */
	public static void sendMessageToServer(List<ITextComponent> messages) {
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		for (ServerPlayerEntity player : server.func_184103_al().func_181057_v()) {
			for (ITextComponent msg : messages) {
				sendMessage(player, msg);
			}
		}
		for (ITextComponent msg : messages) {
			server.func_145747_a(msg, Util.field_240973_b_);
		}
	}

	public static StringTextComponent getText(String text) {
		return new StringTextComponent(replace(text));
	}

	/**
	 * Every & not followed by whitespace becomes §, so "&cHi & bye" turns into "§cHi & bye". A
	 * trailing & is replaced too, because the lookahead succeeds at the end of the string. Null or
	 * empty input yields "".
	 */
	public static String replace(String msg) {
		if (msg == null || msg.isEmpty()) return "";

		return msg.replaceAll("&(?!\\s)", "§");
	}

	/**
	 * Returns the component after its style is given a HoverEvent with action field_230550_a_ and
	 * the hover component; the text itself is unchanged.
	 */
	public static IFormattableTextComponent getTextWithHover(IFormattableTextComponent text, StringTextComponent hover) {
		return text.func_240700_a_(s -> s.func_240716_a_(new HoverEvent(HoverEvent.Action.field_230550_a_, hover)));
	}

	public static IFormattableTextComponent getTextWithHover(IFormattableTextComponent text, IFormattableTextComponent hover) {
		return text.func_240700_a_(s -> s.func_240716_a_(new HoverEvent(HoverEvent.Action.field_230550_a_, hover)));
	}

	public static IFormattableTextComponent getTextWithHover(String text, StringTextComponent hover) {
		return getText(text).func_240700_a_(s -> s.func_240716_a_(new HoverEvent(HoverEvent.Action.field_230550_a_, hover)));
	}

	public static IFormattableTextComponent getTextWithClickEvent(String text, String hover, ClickEvent clickEvent) {
		return getTextWithClickEvent(text, getText(hover), clickEvent);
	}

	/**
	 * Sets both the hover event and the click event on text built by getText, so any & codes in
	 * text are converted first.
	 */
	public static IFormattableTextComponent getTextWithClickEvent(String text, StringTextComponent hover, ClickEvent clickEvent) {
		return getText(text).func_240700_a_(s -> s.func_240716_a_(new HoverEvent(HoverEvent.Action.field_230550_a_, hover)).func_240715_a_(clickEvent));
	}

	public static IFormattableTextComponent getTextWithClickEvent(IFormattableTextComponent text, StringTextComponent hover, ClickEvent clickEvent) {
		return text.func_240700_a_(s -> s.func_240716_a_(new HoverEvent(HoverEvent.Action.field_230550_a_, hover)).func_240715_a_(clickEvent));
	}

	/**
	 * Wraps the string in » and « markers using & codes, which become formatting only once passed
	 * through replace or getText. &r before the closing marker resets the string's own formatting.
	 */
	public static String makeFancy(String string) {
		return "&8» " + string + "&r &8«";
	}


	public static ITextComponent replace(ITextComponent text, String string, String replacement) {
		// Pattern.LITERAL makes the search string match literally, but the replacement still goes
		// through Matcher.replaceAll, where $ and backslash have special meaning.
		return replace(text, Pattern.compile(string, Pattern.LITERAL), replacement);
	}

	/**
	 * Rebuilds the component. A StringTextComponent gets new text with the pattern replaced and
	 * its style copied; other types go through func_230531_f_ with the style copied. String
	 * children are then processed recursively and added to the result.
	 */
	public static ITextComponent replace(ITextComponent text, Pattern pattern, String replacement) {
		IFormattableTextComponent result;
		if (text instanceof StringTextComponent) {
			StringTextComponent stringText = (StringTextComponent) text;
			String content = stringText.func_150265_g();
			if (!content.isEmpty()) {
				Matcher matcher = pattern.matcher(content);
				if (matcher.find()) {
					content = matcher.replaceAll(replacement);
				}
				result = new StringTextComponent(content);
				result.func_230530_a_(text.func_150256_b());
			} else {
				// Empty text is copied unchanged without running the matcher.
				result = new StringTextComponent(stringText.func_150265_g());
				result.func_230530_a_(text.func_150256_b());
			}
		} else {
			result = text.func_230531_f_();
			result.func_230530_a_(text.func_150256_b());
		}


		// Only StringTextComponent children are kept; children of any other type are left out of
		// the result.
		List<StringTextComponent> children = text
				.func_150253_a()
				.stream()
				.filter(c -> c instanceof StringTextComponent)
				.map(StringTextComponent.class::cast)
				.collect(Collectors.toList());

		for (StringTextComponent child : children) {
			// Recursion reaches nested children at any depth, as long as every level on the way is
			// a StringTextComponent.
			result.func_230529_a_(replace(child, pattern, replacement));
		}

		return result;
	}
}
