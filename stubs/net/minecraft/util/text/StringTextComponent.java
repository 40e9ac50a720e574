// Stand-in for Minecraft's StringTextComponent: literal text with a style and siblings.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StringTextComponent implements IFormattableTextComponent {
    private final String text;
    private final List<ITextComponent> siblings = new ArrayList<>();
    private Style style = Style.field_240709_b_;

    public StringTextComponent(String text) {
        this.text = text;
    }

    public String func_150265_g() {
        return text;
    }

    public String getString() {
        StringBuilder b = new StringBuilder(text);
        siblings.forEach(s -> b.append(s.getString()));
        return b.toString();
    }

    public Style func_150256_b() {
        return style;
    }

    public List<ITextComponent> func_150253_a() {
        return siblings;
    }

    public IFormattableTextComponent func_230531_f_() {
        return new StringTextComponent(text);
    }

    public IFormattableTextComponent func_230530_a_(Style style) {
        this.style = style;
        return this;
    }

    public IFormattableTextComponent func_230529_a_(ITextComponent sibling) {
        siblings.add(sibling);
        return this;
    }

    public boolean equals(Object o) {
        if (!(o instanceof StringTextComponent)) {
            return false;
        }
        StringTextComponent c = (StringTextComponent) o;
        return text.equals(c.text) && style.equals(c.style) && siblings.equals(c.siblings);
    }

    public int hashCode() {
        return Objects.hash(text, style, siblings);
    }
}
