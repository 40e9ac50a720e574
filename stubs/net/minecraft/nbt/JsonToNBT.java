// Stand-in for Minecraft's JsonToNBT: reads the SNBT text that the tags' toString writes.
package net.minecraft.nbt;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.regex.Pattern;

public class JsonToNBT {
    private static final Pattern INT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)");
    private static final Pattern DECIMAL = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?", Pattern.CASE_INSENSITIVE);
    private final StringReader reader;

    public JsonToNBT(StringReader reader) {
        this.reader = reader;
    }

    public static CompoundNBT func_180713_a(String snbt) throws CommandSyntaxException {
        JsonToNBT parser = new JsonToNBT(new StringReader(snbt));
        CompoundNBT tag = parser.compound();
        parser.reader.skipWhitespace();
        if (parser.reader.canRead()) {
            throw error("Unexpected trailing data");
        }
        return tag;
    }

    private static CommandSyntaxException error(String message) {
        return new SimpleCommandExceptionType(new LiteralMessage(message)).create();
    }

    public INBT func_193610_d() throws CommandSyntaxException {
        reader.skipWhitespace();
        if (!reader.canRead()) {
            throw error("Expected value");
        }
        char c = reader.peek();
        if (c == '{') {
            return compound();
        }
        // Accepts lists whose elements differ in type and has no byte, int or long array forms
        // such as [I;1,2], unlike Minecraft, which rejects a mixed list and reads those prefixes
        // as array tags.
        if (c == '[') {
            ListNBT list = new ListNBT();
            reader.skip();
            while (more(']')) {
                list.add(func_193610_d());
                if (!separator()) {
                    break;
                }
            }
            close(']');
            return list;
        }
        if (c == '"' || c == '\'') {
            return StringNBT.func_229705_a_(reader.readQuotedString());
        }
        String s = reader.readUnquotedString();
        if (s.isEmpty()) {
            throw error("Expected value");
        }
        return typed(s);
    }

    private CompoundNBT compound() throws CommandSyntaxException {
        reader.skipWhitespace();
        reader.expect('{');
        CompoundNBT tag = new CompoundNBT();
        while (more('}')) {
            String key = reader.readString();
            if (key.isEmpty()) {
                throw error("Expected key");
            }
            reader.skipWhitespace();
            reader.expect(':');
            tag.func_218657_a(key, func_193610_d());
            if (!separator()) {
                break;
            }
        }
        close('}');
        return tag;
    }

    private boolean more(char end) {
        reader.skipWhitespace();
        return reader.canRead() && reader.peek() != end;
    }

    private boolean separator() {
        reader.skipWhitespace();
        if (reader.canRead() && reader.peek() == ',') {
            reader.skip();
            return true;
        }
        return false;
    }

    private void close(char end) throws CommandSyntaxException {
        reader.skipWhitespace();
        reader.expect(end);
    }

    private static INBT typed(String s) {
        try {
            char suffix = Character.toLowerCase(s.charAt(s.length() - 1));
            String n = s.substring(0, s.length() - 1);
            if (INT.matcher(n).matches()) {
                switch (suffix) {
                    case 'b': return ByteNBT.func_229671_a_(Byte.parseByte(n));
                    case 's': return ShortNBT.func_229701_a_(Short.parseShort(n));
                    case 'l': return LongNBT.func_229698_a_(Long.parseLong(n));
                }
            }
            if (DECIMAL.matcher(n).matches()) {
                switch (suffix) {
                    case 'f': return FloatNBT.func_229689_a_(Float.parseFloat(n));
                    case 'd': return DoubleNBT.func_229684_a_(Double.parseDouble(n));
                }
            }
            if (INT.matcher(s).matches()) {
                return IntNBT.func_229692_a_(Integer.parseInt(s));
            }
            if (s.indexOf('.') >= 0 && DECIMAL.matcher(s).matches()) {
                return DoubleNBT.func_229684_a_(Double.parseDouble(s));
            }
        } catch (NumberFormatException e) {
            return StringNBT.func_229705_a_(s);
        }
        boolean yes = s.equalsIgnoreCase("true");
        if (yes || s.equalsIgnoreCase("false")) {
            return ByteNBT.func_229671_a_((byte) (yes ? 1 : 0));
        }
        return StringNBT.func_229705_a_(s);
    }
}
