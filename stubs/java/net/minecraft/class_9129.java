// Stand-in for Minecraft's RegistryByteBuf.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class class_9129 {
    /**
     * Fixed at 1 MiB, unlike Minecraft's buffer, which grows as written.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(1 << 20);
    private boolean reading;

    private ByteBuffer read() {
        if (!reading) bytes.flip();
        reading = true;
        return bytes;
    }

    public void writeInt(int value) {
        bytes.putInt(value);
    }

    public int readInt() {
        return read().getInt();
    }

    public void writeBoolean(boolean value) {
        bytes.put((byte) (value ? 1 : 0));
    }

    public boolean readBoolean() {
        return read().get() != 0;
    }

    public void method_10814(String string) {
        final byte[] utf8 = string.getBytes(StandardCharsets.UTF_8);
        writeInt(utf8.length);
        bytes.put(utf8);
    }

    public String method_19772() {
        final byte[] utf8 = new byte[readInt()];
        read().get(utf8);
        return new String(utf8, StandardCharsets.UTF_8);
    }
}
