// Stand-in for the game's FriendlyByteBuf.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import net.minecraft.nbt.CompoundTag;

public class FriendlyByteBuf {
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private ObjectOutputStream out;
	private ObjectInputStream in;

	public FriendlyByteBuf m_130079_(CompoundTag tag) {
		try {
			if (out == null)
				out = new ObjectOutputStream(bytes);
			out.writeObject(tag);
			out.flush();
			return this;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public CompoundTag m_130260_() {
		try {
			// Reads only bytes written before the first read, unlike Minecraft's buffer.
			if (in == null)
				in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
			return (CompoundTag) in.readObject();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
