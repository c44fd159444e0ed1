/*
 * Carries a container slot index and an item stack between the two sides through a PacketBuffer.
 * write() puts both fields into the buffer, and the static read() builds a new packet from them in
 * the same order. Both fields are final, so a packet cannot change once it is built.
 */
package zalrolio.shared.network.packet;

import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SetCodingSlotStackPacket
{
    private static final Logger LOGGER = LogManager.getLogger();

    public final int slotIndex;
    public final ItemStack stack;

    public SetCodingSlotStackPacket(int slotIndex, ItemStack stack)
    {
        this.slotIndex = slotIndex;
        this.stack = stack;
    }

    /**
     * Write order must match read(): container slot index first, then the stack.
     */
    public void write(PacketBuffer buf)
    {
        buf.writeInt(slotIndex);
        buf.func_150788_a(stack);
    }

    /**
     * Returns null rather than throwing when the buffer cannot be decoded, so callers must check
     * for null before using the result.
     */
    public static SetCodingSlotStackPacket read(PacketBuffer buf)
    {
        try
        {
            // Java evaluates constructor arguments from left to right, so the int is read before
            // the stack, in the order write() used.
            return new SetCodingSlotStackPacket(buf.readInt(), buf.func_150791_c());
        }
        catch (Exception e)
        {
            // The exception is logged with the packet's class name, and the caller sees only the
            // null that follows.
            LOGGER.warn("Exception while reading " + SetCodingSlotStackPacket.class.getSimpleName() + " packet: ", e);
            return null;
        }
    }
}
