/*
 * Gives each test a fresh server, its command dispatcher and a joined player alice, all rebuilt
 * before every test method so no state carries over between tests. Helpers join more players into
 * the overworld, run a command line as a given source, list tab completions, turn received
 * messages into plain strings and advance the server by whole ticks.
 */
package nl.zaltavia.strooputil;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.suggestion.Suggestion;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in host for each test: a server with the player Alice.
 */
public abstract class HostTest {
    protected MinecraftServer server;
    protected ServerPlayerEntity alice;
    protected CommandDispatcher<CommandSource> dispatcher;

    @BeforeEach
    void startHost() {
        server = new MinecraftServer();
        // This dispatcher belongs to the same command manager that run uses, so commands
        // registered on it can be reached through run.
        dispatcher = server.func_195571_aL().func_197054_a();
        alice = join("Alice");
    }

    protected ServerWorld world(String name) {
        return server.getWorld(new ResourceLocation(name));
    }

    protected ServerPlayerEntity join(String name) {
        ServerPlayerEntity player = new ServerPlayerEntity(server, world("overworld"), name);
        server.func_184103_al().addPlayer(player);
        return player;
    }

    /** Runs a typed command line as the source, as the game does. */
    protected int run(CommandSource source, String command) {
        // Returns the manager's result code for the line; CommandHelperTest compares it against 1
        // and 0 to see whether the guard let the command succeed.
        return server.func_195571_aL().func_197059_a(source, command);
    }

    /** The tab completions for what is typed so far. */
    protected List<String> suggest(CommandSource source, String typed) {
        // Parses the line, asks for completions and waits on the result. Only the suggestion texts
        // are kept, in the order the dispatcher returns them.
        return dispatcher.getCompletionSuggestions(dispatcher.parse(typed, source)).join().getList().stream()
                .map(Suggestion::getText).collect(Collectors.toList());
    }

    protected static List<String> sent(List<ITextComponent> messages) {
        return messages.stream().map(ITextComponent::getString).collect(Collectors.toList());
    }

    protected void tick(int times) {
        // Each call is one server tick; CommandHelperTest uses a single tick to let a command
        // queued from another thread run.
        for (int i = 0; i < times; i++) server.tick();
    }
}
