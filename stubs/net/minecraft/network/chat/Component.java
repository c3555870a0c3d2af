// Stand-in for Minecraft's Component: plain or translatable text with a colour and appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;

public class Component {

    /** The loaded language, translation key to text; the host fills it from the mods' lang files. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String text;
    private final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();
    private ChatFormatting style;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component m_237113_(String text) {
        return new Component(text, false);
    }

    public static Component m_237115_(String key) {
        return new Component(key, true);
    }

    public Component m_130940_(ChatFormatting format) {
        style = format;
        return this;
    }

    public Component m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public ChatFormatting style() {
        return style;
    }

    public List<Component> siblings() {
        return siblings;
    }

    /** The text as shown: a key through the language (the raw key where it has no entry), then the appended parts. */
    public String getString() {
        StringBuilder shown = new StringBuilder(translatable ? LANGUAGE.getOrDefault(text, text) : text);
        siblings.forEach(sibling -> shown.append(sibling.getString()));
        return shown.toString();
    }
}
