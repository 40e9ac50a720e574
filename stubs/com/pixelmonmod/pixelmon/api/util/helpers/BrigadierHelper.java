// Stand-in for Pixelmon's BrigadierHelper: builds command alias nodes.
package com.pixelmonmod.pixelmon.api.util.helpers;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.tree.LiteralCommandNode;

public class BrigadierHelper {
    public static <S> LiteralCommandNode<S> buildRedirect(String alias, LiteralCommandNode<S> destination) {
        return LiteralArgumentBuilder.<S>literal(alias).requires(destination.getRequirement())
                .redirect(destination).executes(destination.getCommand()).build();
    }
}
