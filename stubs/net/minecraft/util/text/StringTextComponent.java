// Stand-in for Minecraft's StringTextComponent: plain text; the server console shows no colours.
package net.minecraft.util.text;

public class StringTextComponent implements ITextComponent {
    private final String text;

    public StringTextComponent(String text) {
        this.text = text;
    }

    public StringTextComponent func_240699_a_(TextFormatting formatting) {
        return this;
    }

    @Override
    public String getString() {
        return text;
    }
}
