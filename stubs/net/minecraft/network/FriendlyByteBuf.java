// Stand-in for Minecraft 1.18.2: a packet's bytes, written then read in the same order.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
	private final ByteBuffer buffer = ByteBuffer.allocate(1024);

	public void flip() {
		buffer.flip();
	}

	public void writeInt(int value) {
		buffer.putInt(value);
	}

	public int readInt() {
		return buffer.getInt();
	}

	public void writeDouble(double value) {
		buffer.putDouble(value);
	}

	public double readDouble() {
		return buffer.getDouble();
	}

	public void writeBoolean(boolean value) {
		buffer.put((byte) (value ? 1 : 0));
	}

	public boolean readBoolean() {
		return buffer.get() != 0;
	}
}
