// Stand-in for Minecraft's ITextComponent: a chat text with a style and siblings, and its JSON form.
package net.minecraft.util.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.Message;
import java.util.List;
import java.util.Locale;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;

public interface ITextComponent extends Message {
    Style func_150256_b();

    List<ITextComponent> func_150253_a();

    IFormattableTextComponent func_230531_f_();

    class Serializer {
        public static String func_150696_a(ITextComponent component) {
            return toJson(component).toString();
        }

        public static IFormattableTextComponent func_240643_a_(String json) {
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonNull() ? null : fromJson(e);
        }

        /**
         * Writes only text, hover text, click event and extra, unlike Minecraft, whose serializer
         * also writes the other style fields and other kinds of component.
         */
        private static JsonObject toJson(ITextComponent component) {
            JsonObject o = new JsonObject();
            o.addProperty("text", ((StringTextComponent) component).func_150265_g());
            HoverEvent hover = component.func_150256_b().func_150210_i();
            if (hover != null) {
                JsonObject h = new JsonObject();
                h.addProperty("action", "show_text");
                h.add("contents", toJson(hover.getParameter(HoverEvent.Action.field_230550_a_)));
                o.add("hoverEvent", h);
            }
            ClickEvent click = component.func_150256_b().func_150235_h();
            if (click != null) {
                JsonObject c = new JsonObject();
                c.addProperty("action", click.func_150669_a().name().toLowerCase(Locale.ROOT));
                c.addProperty("value", click.func_150668_b());
                o.add("clickEvent", c);
            }
            if (!component.func_150253_a().isEmpty()) {
                JsonArray extra = new JsonArray();
                component.func_150253_a().forEach(s -> extra.add(toJson(s)));
                o.add("extra", extra);
            }
            return o;
        }

        /**
         * Reads only a plain string or an object, unlike Minecraft, which also accepts a JSON
         * array and joins its items as siblings.
         */
        private static IFormattableTextComponent fromJson(JsonElement e) {
            if (e.isJsonPrimitive()) {
                return new StringTextComponent(e.getAsString());
            }
            JsonObject o = e.getAsJsonObject();
            IFormattableTextComponent result = new StringTextComponent(o.get("text").getAsString());
            Style style = Style.field_240709_b_;
            JsonObject h = o.getAsJsonObject("hoverEvent");
            if (h != null) {
                style = style.func_240716_a_(new HoverEvent(HoverEvent.Action.field_230550_a_, fromJson(h.get("contents"))));
            }
            JsonObject c = o.getAsJsonObject("clickEvent");
            if (c != null) {
                ClickEvent.Action action = ClickEvent.Action.valueOf(c.get("action").getAsString().toUpperCase(Locale.ROOT));
                style = style.func_240715_a_(new ClickEvent(action, c.get("value").getAsString()));
            }
            if (o.has("extra")) {
                for (JsonElement s : o.getAsJsonArray("extra")) {
                    result.func_230529_a_(fromJson(s));
                }
            }
            return result.func_230530_a_(style);
        }
    }
}
