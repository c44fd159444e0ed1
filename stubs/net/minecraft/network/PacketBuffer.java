// Stand-in for net.minecraft.network.PacketBuffer (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.network;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.util.math.BlockPos;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class PacketBuffer {
    private byte[] data = new byte[64];
    private int readerIndex;
    private int writerIndex;

    private final DataOutputStream out = new DataOutputStream(new OutputStream() {
        @Override
        public void write(int b) {
            writeByte(b);
        }
    });

    private final DataInputStream in = new DataInputStream(new InputStream() {
        @Override
        public int read() {
            return readableBytes() > 0 ? readByte() & 0xFF : -1;
        }
    });

    public int readableBytes() {
        return writerIndex - readerIndex;
    }

    public int readerIndex() {
        return readerIndex;
    }

    public PacketBuffer readerIndex(int index) {
        // Sets the index with no bounds check, while Netty's ByteBuf throws
        // IndexOutOfBoundsException for an index below zero or past the writer index.
        readerIndex = index;
        return this;
    }

    public PacketBuffer writeByte(int value) {
        if (writerIndex == data.length) {
            data = Arrays.copyOf(data, data.length * 2);
        }
        data[writerIndex++] = (byte) value;
        return this;
    }

    public byte readByte() {
        if (readerIndex >= writerIndex) {
            throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(1) exceeds writerIndex(" + writerIndex + ")");
        }
        return data[readerIndex++];
    }

    public PacketBuffer writeBoolean(boolean value) {
        return writeByte(value ? 1 : 0);
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }

    public PacketBuffer writeShort(int value) {
        return writeByte(value >> 8).writeByte(value);
    }

    public short readShort() {
        return (short) ((readByte() & 0xFF) << 8 | readByte() & 0xFF);
    }

    public PacketBuffer writeInt(int value) {
        return writeShort(value >> 16).writeShort(value);
    }

    public int readInt() {
        return (readShort() & 0xFFFF) << 16 | readShort() & 0xFFFF;
    }

    public PacketBuffer writeLong(long value) {
        return writeInt((int) (value >> 32)).writeInt((int) value);
    }

    public long readLong() {
        return ((long) readInt()) << 32 | readInt() & 0xFFFFFFFFL;
    }

    public PacketBuffer func_150787_b(int value) {
        while ((value & -128) != 0) {
            writeByte(value & 127 | 128);
            value >>>= 7;
        }
        return writeByte(value);
    }

    public int func_150792_a() {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = readByte();
            value |= (b & 127) << shift;
            shift += 7;
            if (shift > 35) {
                throw new RuntimeException("VarInt too big");
            }
        } while ((b & 128) != 0);
        return value;
    }

    public PacketBuffer func_179255_a(BlockPos pos) {
        return writeLong(pos.func_218275_a());
    }

    public BlockPos func_179259_c() {
        return BlockPos.func_218283_e(readLong());
    }

    public PacketBuffer func_150786_a(CompoundNBT nbt) {
        if (nbt == null) {
            return writeByte(0);
        }
        try {
            CompressedStreamTools.func_74800_a(nbt, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return this;
    }

    public CompoundNBT func_150793_b() {
        int start = readerIndex;
        if (readByte() == 0) {
            return null;
        }
        readerIndex = start;
        try {
            // No size limit applies here and failures come as plain RuntimeException, whereas
            // Minecraft caps the tag read at 2097152 bytes and wraps errors in EncoderException.
            return CompressedStreamTools.func_74794_a(in);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public PacketBuffer func_150788_a(ItemStack stack) {
        if (stack.func_190926_b()) {
            return writeBoolean(false);
        }
        writeBoolean(true);
        func_150787_b(Item.func_150891_b(stack.func_77973_b()));
        writeByte(stack.func_190916_E());
        // Always writes the stack's tag, unlike Minecraft, which sends it only for damageable
        // items or items that sync their tag, and otherwise writes null.
        return func_150786_a(stack.func_77978_p());
    }

    public ItemStack func_150791_c() {
        if (!readBoolean()) {
            return ItemStack.field_190927_a;
        }
        Item item = Item.func_150899_d(func_150792_a());
        ItemStack stack = new ItemStack(item, readByte());
        stack.func_77982_d(func_150793_b());
        return stack;
    }
}
