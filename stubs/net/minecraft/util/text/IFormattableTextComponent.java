// Stand-in for Minecraft's IFormattableTextComponent: a text whose style and siblings can be changed.
package net.minecraft.util.text;

import java.util.function.UnaryOperator;

public interface IFormattableTextComponent extends ITextComponent {
    IFormattableTextComponent func_230530_a_(Style style);

    IFormattableTextComponent func_230529_a_(ITextComponent sibling);

    default IFormattableTextComponent func_240700_a_(UnaryOperator<Style> modifier) {
        return func_230530_a_(modifier.apply(func_150256_b()));
    }
}
