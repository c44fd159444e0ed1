/*
 * Carries a turtle's block position and a lock flag through a PacketBuffer. write() and the static
 * read() have to agree on the field order. read() wraps the whole decode in one try, so a short or
 * malformed buffer logs a warning and gives null rather than a half-filled packet.
 */
package zalrolio.shared.network.packet;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SetTurtleInventoryLockStatePacket
{
    private static final Logger LOGGER = LogManager.getLogger();

    public final BlockPos turtlePos;
    public final boolean locked;

    public SetTurtleInventoryLockStatePacket(BlockPos turtlePos, boolean locked)
    {
        this.turtlePos = turtlePos;
        this.locked = locked;
    }

    /**
     * Write order must match read(): block position first, then the lock flag.
     */
    public void write(PacketBuffer buf)
    {
        buf.func_179255_a(turtlePos);
        buf.writeBoolean(locked);
    }

    /**
     * Returns null rather than throwing when the buffer cannot be decoded, so callers must check
     * for null before using the result.
     */
    public static SetTurtleInventoryLockStatePacket read(PacketBuffer buf)
    {
        try
        {
            // Arguments are evaluated from left to right, so the position is read before the flag,
            // which matches write().
            return new SetTurtleInventoryLockStatePacket(buf.func_179259_c(), buf.readBoolean());
        }
        catch (Exception e)
        {
            // Any exception during decoding ends up here, whichever of the two reads failed.
            LOGGER.warn("Exception while reading " + SetTurtleInventoryLockStatePacket.class.getSimpleName() + " packet: ", e);
            return null;
        }
    }
}
