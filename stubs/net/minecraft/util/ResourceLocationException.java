// Stand-in for Minecraft's ResourceLocationException: an unchecked error for a malformed id.
package net.minecraft.util;

public class ResourceLocationException extends RuntimeException {
    public ResourceLocationException(String message) {
        super(message);
    }
}
