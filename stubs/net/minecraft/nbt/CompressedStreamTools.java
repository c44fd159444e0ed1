// Stand-in for net.minecraft.nbt.CompressedStreamTools (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompressedStreamTools {
    public static void func_74800_a(CompoundNBT compound, DataOutput output) throws IOException {
        output.writeByte(10);
        output.writeUTF("");
        compound.func_74734_a(output);
    }

    public static CompoundNBT func_74794_a(DataInput input) throws IOException {
        byte id = input.readByte();
        if (id != 10) {
            throw new IOException("Root tag must be a named compound tag");
        }
        input.readUTF();
        return (CompoundNBT) readPayload(id, input);
    }

    static INBT readPayload(byte id, DataInput input) throws IOException {
        // Reads only byte, int, string, list, compound and int-array tags and throws IOException
        // for any other id, while Minecraft reads every tag type.
        switch (id) {
            case 1:
                return ByteNBT.func_229671_a_(input.readByte());
            case 3:
                return IntNBT.func_229692_a_(input.readInt());
            case 8:
                return StringNBT.func_229705_a_(input.readUTF());
            case 9: {
                byte type = input.readByte();
                int size = input.readInt();
                List<INBT> list = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    list.add(readPayload(type, input));
                }
                // An empty list gets type 0 here, while Minecraft keeps the type byte it read.
                return new ListNBT(list, size == 0 ? 0 : type);
            }
            case 10: {
                Map<String, INBT> map = new HashMap<>();
                byte type;
                while ((type = input.readByte()) != 0) {
                    String key = input.readUTF();
                    map.put(key, readPayload(type, input));
                }
                return new CompoundNBT(map);
            }
            case 11: {
                int[] data = new int[input.readInt()];
                for (int i = 0; i < data.length; i++) {
                    data[i] = input.readInt();
                }
                return new IntArrayNBT(data);
            }
            default:
                throw new IOException("Unsupported tag type " + id);
        }
    }
}
