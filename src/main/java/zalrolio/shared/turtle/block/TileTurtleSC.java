/*
 * Extends the ComputerCraft turtle tile so that it runs its own turtle program instead of a
 * computer, and it swaps in a TurtleBrainSC and routes all inventory access to an
 * InventoryManager. Right-clicking opens the turtle GUI and streams the code item config and the
 * locked slot ids to the client. Closing the GUI in config mode stores the new config. Each tick
 * drives the server-only TurtleExecutor and then the brain, and the play button starts the
 * executor. Redstone output per side, lock flags, the custom name and the inventories all
 * round-trip through the NBT writer and reader, and transferStateFrom hands the same objects to a
 * replacement tile.
 */
package zalrolio.shared.turtle.block;

import zalrolio.ZalroLio;
import zalrolio.client.gui.ProgrammingIconRetriever;
import zalrolio.client.gui.container.TurtleContainerSC;
import zalrolio.client.gui.inventories.Inventory;
import zalrolio.client.gui.inventories.InventoryManager;
import zalrolio.client.gui.inventories.config.CodeItemEntry;
import zalrolio.shared.RegistrySC;
import zalrolio.shared.items.ItemTurtleSC;
import zalrolio.shared.turtle.core.TurtleBrainSC;
import zalrolio.shared.turtle.core.code.ProgramState;
import zalrolio.shared.turtle.core.code.TurtleExecutor;

import dan200.computercraft.api.turtle.ITurtleUpgrade;
import dan200.computercraft.api.turtle.TurtleSide;
import dan200.computercraft.shared.computer.core.ComputerFamily;
import dan200.computercraft.shared.turtle.blocks.TileTurtle;
import dan200.computercraft.shared.turtle.core.InteractDirection;
import dan200.computercraft.shared.util.RedstoneUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.fml.network.NetworkHooks;

public class TileTurtleSC extends TileTurtle {
	
	/**
	 * A null name and an empty name both count as no custom name in func_145818_k_, so the display
	 * name falls back to the class name.
	 */
	private String customName = null;
	/**
	 * Only reference to this retriever; it is handed to the InventoryManager, which uses it for
	 * the programming inventory icons.
	 */
	private final ProgrammingIconRetriever programmingIconRetriever = new ProgrammingIconRetriever();
	/**
	 * Not final because transferStateFrom replaces it with the manager of the tile being copied.
	 */
	private InventoryManager inventoryManager = new InventoryManager(this.programmingIconRetriever);
	/**
	 * One power level per Direction, indexed by func_176745_a(); setRedstoneOutput keeps each
	 * value in 0..15, and the array is saved and loaded as an int array tag.
	 */
	private int[] redstoneOutputPower = new int[] {0, 0, 0, 0, 0, 0};
	/**
	 * While true, onActivate returns SUCCESS without opening anything.
	 */
	private boolean interactionBlocked = false;
	/**
	 * Sent to the client when the GUI opens and persisted only when true.
	 */
	private boolean inventoriesLocked = false;
	private boolean turtleInventoryLocked = false;
	/**
	 * Held weakly so this tile does not keep a player object reachable; until the first open,
	 * get() returns null, and every reader checks for that.
	 */
	private WeakReference<PlayerEntity> lastUsingPlayer = new WeakReference<PlayerEntity>(null);
	
	//Only exists on the server side
	private TurtleExecutor turtleExecutor = ZalroLio.sideRunsServer() ? new TurtleExecutor(this) : null;
	
	/**
	 * The family is always ComputerFamily.NORMAL, whatever item or state the tile came from.
	 */
	public TileTurtleSC(TileEntityType<TileTurtleSC> tileEntityType) {
		super(tileEntityType, ComputerFamily.NORMAL);
		
		try {
			// TileTurtle keeps its brain in a private field, so it is overwritten through
			// reflection; methods below cast getAccess() to TurtleBrainSC.
			Field brainField = TileTurtle.class.getDeclaredField("brain");
		    brainField.setAccessible(true);
		    
		    brainField.set(this, new TurtleBrainSC(this));
		} catch (IllegalArgumentException | IllegalAccessException | NoSuchFieldException | SecurityException e) {
			// Any reflection failure is rethrown as an Error, so construction fails rather than
			// leaving the default brain in place.
			throw new Error(e);
		}
		
		try {
			// The private inventoryChanged flag of TileTurtle is set to true right after
			// construction, again through reflection.
			Field inventoryChangedField = TileTurtle.class.getDeclaredField("inventoryChanged");
		    inventoryChangedField.setAccessible(true);
		    
		    inventoryChangedField.set(this, true);
		} catch (IllegalArgumentException | IllegalAccessException | NoSuchFieldException | SecurityException e) {
			throw new Error(e);
		}
	}
	
	/**
	 * Besides remembering the player, this points the InventoryManager at that player's
	 * field_71071_by; a null player would throw here.
	 */
	private void setLastUsingPlayer(PlayerEntity player) {
		this.lastUsingPlayer = new WeakReference<PlayerEntity>(player);
		
		this.getInventoryManager().setInventoryPlayer(player.field_71071_by);
	}
	
	public PlayerEntity getLastUsingPlayer() {
		return this.lastUsingPlayer.get();
	}
	
	public InventoryManager getInventoryManager() {
		return this.inventoryManager;
	}
	
	public TurtleExecutor getExecutor() {
		return this.turtleExecutor;
	}
	
	/**
	 * Only prints a debug line; it takes no other action when the inventory opens.
	 */
	public void func_174889_b(PlayerEntity player) {//openInventory
		System.out.println("[DEBUG] openInventory method called.");
	}
	
    public ActionResultType onActivate(PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
		// When field_72995_K is true, the method returns at once, so everything below, including
		// the ServerPlayerEntity casts, runs only on the other side.
		if(this.field_145850_b.field_72995_K) {
			return ActionResultType.SUCCESS;
		}
		
		//if interactions are blocked -> do nothing
		if(this.interactionBlocked) {
			return ActionResultType.SUCCESS;
		}
		
		//if the turtle is opened by someone else
		PlayerEntity lastUsingPlayer = this.getLastUsingPlayer();
		// The turtle counts as busy only if the remembered player still has a TurtleContainerSC
		// bound to this very tile in field_71070_bA; a stale container for another tile does not
		// block.
		if(lastUsingPlayer != null && lastUsingPlayer.field_71070_bA instanceof TurtleContainerSC && ((TurtleContainerSC) lastUsingPlayer.field_71070_bA).getTileTurtleSC() == this) {
			// The same player reopening passes, and so does the case where func_193105_t() is true
			// for the other player; only then is the red message sent.
			if(!lastUsingPlayer.equals(player) && !((ServerPlayerEntity)lastUsingPlayer).func_193105_t()) {
				player.func_145747_a(new TranslationTextComponent("message.zalrolio.turtle_already_opened_by_other_player").func_240699_a_(TextFormatting.RED), Util.field_240973_b_);
				return ActionResultType.SUCCESS;
			}
		}
		
		//-> open the turtle GUI
		
		//Check if the turtle is in config mode, and thus needs to display the item select tab instead
		boolean isConfigMode = this.isConfigMode(player);
		
		//Inventory Manager receives event
		this.inventoryManager.onGUIOpen(player, isConfigMode);
		this.setLastUsingPlayer(player);
		
		//Set up buffer to hold information to give to client
		List<CodeItemEntry> codeItemEntries = this.inventoryManager.getProgrammingInventory().getCodeItemEntries();
		Set<Integer> lockedCodeInvSlotIds = this.inventoryManager.getCodingInventory().getLockedInventorySlotIds();
		
		NetworkHooks.openGui((ServerPlayerEntity)player, this, buf -> {
			buf.func_179255_a(this.field_174879_c);
			buf.writeBoolean(isConfigMode);
			buf.writeBoolean(this.inventoriesLocked);
			buf.writeBoolean(this.turtleInventoryLocked);
			
			// Each list is count-prefixed, so with three entries the buffer holds the int 3
			// followed by three compounds.
			buf.writeInt(codeItemEntries.size());
			for(int i = 0; i < codeItemEntries.size(); i++) {
				buf.func_150786_a(codeItemEntries.get(i).createCompoundNBT());
			}
			buf.writeBoolean(this.inventoryManager.getProgrammingInventory().getHasInfiniteCodeItems());
			
			buf.writeInt(lockedCodeInvSlotIds.size());
			for(int lockedCodeInventorySlotId: lockedCodeInvSlotIds) {
				buf.writeInt(lockedCodeInventorySlotId);
			}
		});
		
        return ActionResultType.SUCCESS;
    }
	
	/**
	 * The GUI opened in onActivate gets its container here, bound to this tile.
	 */
	public Container createMenu(int windowId, PlayerInventory playerInv, PlayerEntity player) {
		//Create TurtleContainerSC
        return new TurtleContainerSC(windowId, playerInv, this);
    }
	
	public void func_174886_c(PlayerEntity player) {
		//func_174886_c == closeInventory
		
		if(!player.field_70170_p.field_72995_K && this.inventoryManager.isConfigMode()) {
			//save the code item config
			this.saveNewConfig();
			
			//Remove turtle ghost items from turtle inventory
			this.inventoryManager.getCodingInventory().func_174888_l();
		}
	}
	
	/**
	 * The items the player arranged on the config screen become the code item entries, and
	 * func_70296_d is called so the change is saved.
	 */
	private void saveNewConfig() {
		// Set the available code items from the config screen
		List<CodeItemEntry> newCodeItemEntries = this.inventoryManager.getNewConfigItems();
	    
	    this.inventoryManager.setCodeItemEntries(newCodeItemEntries);
		
		this.func_70296_d();
    }
	
	//Delegate methods to InventoryManager, so that the turtle works as normal (in theory)
	public int func_70302_i_() {return this.inventoryManager.getSizeInventory();}
	public boolean func_191420_l() {return this.inventoryManager.isEmpty();}
	public ItemStack func_70301_a(int index) {return this.inventoryManager.getStackInSlot(index);}
	public ItemStack func_70304_b(int index) {return this.inventoryManager.removeStackFromSlot(index);}
	/**
	 * func_70296_d runs before the decrement here, but after the write in func_70299_a.
	 */
	public ItemStack func_70298_a(int index, int count) {
		this.func_70296_d(); //func_70296_d -> markDirty
		return this.inventoryManager.decrStackSize(index, count);
	}
	public void func_70299_a(int index, ItemStack stack) {
		this.inventoryManager.setInventorySlotContents(index, stack);
		this.func_70296_d(); //func_70296_d -> markDirty
	}
	/**
	 * Any stack is accepted in any slot; the manager's own inventories decide what actually fits.
	 */
	public boolean func_94041_b(int index, ItemStack stack) {return true;} //isItemValidForSlot
	
    /**
     * TileTurtle's hasMoved is private, so it is looked up and invoked through reflection on every
     * call; a missing method or a failed invoke becomes an Error.
     */
    public boolean hasMoved() {
		//use reflection to invoke private hasMoved method
		try {
			Method hasMovedMethod = TileTurtle.class.getDeclaredMethod("hasMoved");
			hasMovedMethod.setAccessible(true);
			
			return (boolean) hasMovedMethod.invoke(this);
		} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException e) {
			throw new Error(e);
		}
    }
	
	
    /**
     * Redstone is pushed out on all six sides first, so neighbours react even if the turtle has
     * moved. Then unload runs only when hasMoved() is false.
     */
    public void destroy() {
		//combination of destroy & unload
		
        // Propagate redstone
        for (Direction dir : Direction.values()) {
        	RedstoneUtil.propagateRedstoneOutput(this.field_145850_b, this.func_174877_v(), dir);
        }

        // Remove the turtle from the world
        if( !this.hasMoved() )
        {
            this.unload();
        }
    }
	
    /**
     * Returns the stored value for that side, 0 until something is set or loaded.
     */
    public int getRedstoneOutput(Direction side) {
		return this.redstoneOutputPower[side.func_176745_a()];
    }
    public void setRedstoneOutput(Direction side, int power) {
    	// Out-of-range and unchanged values are ignored without propagating: 16 or -1 do nothing,
    	// and setting 7 when 7 is stored does nothing. Only a real change updates neighbours.
    	if (power >= 0 && power < 16 && this.redstoneOutputPower[side.func_176745_a()] != power) {
    		this.redstoneOutputPower[side.func_176745_a()] = power;

            RedstoneUtil.propagateRedstoneOutput(this.func_145831_w(), this.func_174877_v(), side);
        }
    }
    
    public void setRedstoneOutput(InteractDirection direction, int power) {
    	// A turtle-relative direction is turned into a world Direction using the brain's current
    	// orientation before it is stored.
    	this.setRedstoneOutput(direction.toWorldDir(this.getAccess()), power);
    }
    
    public int getRedstoneInput(Direction side) {
        // Queries the world at the neighbouring position func_177972_a(side) for power coming
        // through that side.
        return this.field_145850_b.func_175651_c(this.field_174879_c.func_177972_a(side), side);
    }
    public int getRedstoneInput(InteractDirection direction) {
    	return this.getRedstoneInput(direction.toWorldDir(this.getAccess()));
    }
    
    public void setInteractionBlocked(boolean interactionBlocked) {this.interactionBlocked = interactionBlocked;}
    public boolean getInteractionBlocked() {return this.interactionBlocked;}
    
    public void setInventoriesLocked(boolean lock) {this.inventoriesLocked = lock;}
    public boolean getInventoriesLocked() {return this.inventoriesLocked;}
    
    public void setTurtleInventoryLocked(boolean lock) {this.turtleInventoryLocked = lock;}
    public boolean getTurtleInventoryLocked() {return this.turtleInventoryLocked;}
    
    //Reimplemented packaged methods
    public ItemStack getTurtleItem() {
    	ItemTurtleSC turtleItem = RegistrySC.ModItems.TURTLE_SC.get();
        ITurtleUpgrade leftUpgrade = this.getAccess().getUpgrade( TurtleSide.LEFT );
        ITurtleUpgrade rightUpgrade = this.getAccess().getUpgrade( TurtleSide.RIGHT );
        int fuelLevel = 0;
        // Because fuelLevel is always 0, the stored fuel is never carried into the item.
        return turtleItem.create( -1, null, this.getColour(), leftUpgrade, rightUpgrade, fuelLevel, this.getOverlay() );
    }
    
    private boolean isConfigMode(PlayerEntity player) {
    	//Is the player opped (or in single player) and holding redstone in the main hand?
    	boolean pIsOp = player.func_184102_h().func_184103_al().func_152603_m().func_152683_b(player.func_146103_bH()) != null;
    	
        // Both conditions are needed: op or single player, and the main-hand item equal to
        // Items.field_151137_ax; anyone else gets the normal GUI.
        return (pIsOp || ZalroLio.isSinglePlayer()) && player.func_184614_ca().func_77973_b() == Items.field_151137_ax;
    }
    
    
    //Reimplement these because they aren't included in the Nameable, INameable, INameableintefaces
    public ITextComponent func_200200_C_() { 
    	// Returns the runtime class's simple name, "TileTurtleSC" for this class.
    	return new StringTextComponent(this.getClass().getSimpleName());
    }
    
    public boolean func_145818_k_() {
    	return this.customName != null && !"".equals(this.customName);
    }
    
    public ITextComponent func_200201_e() {
        // Falls back to func_200200_C_ when no non-empty custom name is set.
        return this.func_145818_k_() ? new StringTextComponent(this.customName) : this.func_200200_C_();
    }

    public ITextComponent func_145748_c_() {
        return this.func_200201_e();
    }
    
    
    /**
     * The id, position, ForgeData and ForgeCaps header is written here, then all turtle state
     * follows in the same compound. A type with no registry id throws a RuntimeException.
     */
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        ResourceLocation resourcelocation = TileEntityType.func_200969_a(this.func_200662_C()); //getId() -> func_200969_a
        if (resourcelocation == null)
        {
           throw new RuntimeException(this.getClass() + " is missing a mapping! This is a bug!");
        }
        else
        {
           nbt.func_74778_a("id", resourcelocation.toString()); //putString -> func_74778_a
           nbt.func_74768_a("x", this.field_174879_c.func_177958_n()); //putInt -> func_74768_a
           nbt.func_74768_a("y", this.field_174879_c.func_177956_o());
           nbt.func_74768_a("z", this.field_174879_c.func_177952_p());
           
           // ForgeData is written only when non-empty; the reader keeps existing data when the key
           // is absent.
           if (this.getTileData().func_186856_d() != 0) { //isEmpty -> func_186856_d
        	   nbt.func_218657_a("ForgeData", this.getTileData()); //put -> func_218657_a, //persistentData -> getTileData
           }
           
           if (this.getCapabilities() != null)
           {
              nbt.func_218657_a("ForgeCaps", this.serializeCaps()); //put -> func_218657_a
           }
        }
        
        // Write brain to NBT
        ((TurtleBrainSC) this.getAccess()).writeToNBT( nbt );
        
        //Write inventories to NBT
        TileTurtleSC.writeInventoryToNBT("TurtleInventory", this.inventoryManager.getTurtleInventory(), nbt);
        // Only non-empty slots are stored, each tagged with its slot index.
        TileTurtleSC.writeInventoryToNBT("CodingInventory", this.inventoryManager.getCodingInventory(), nbt);
        
        //Write available program items config to NBT
        ListNBT codeItemEntriesNBT = new ListNBT();
        for(CodeItemEntry codeItemEntry: this.inventoryManager.getProgrammingInventory().getCodeItemEntries()) {
        	codeItemEntriesNBT.add(codeItemEntry.createCompoundNBT());
        }
        nbt.func_218657_a("AvailableCodeItems", codeItemEntriesNBT);
        
        //Write locked code inventory slot ids to NBT (sorted)
        Set<Integer> lockedCodeInvSlotIds = this.inventoryManager.getCodingInventory().getLockedInventorySlotIds();
        // A sorted copy makes the saved order stable, so {7, 2, 5} is written as [2, 5, 7]. The
        // key is written only when the set is not empty.
        List<Integer> lockedInvSlotIdsList = new ArrayList<Integer>(lockedCodeInvSlotIds);
        lockedInvSlotIdsList.sort((Integer first, Integer second) -> {
        	return Integer.compare(first, second);
        });
        if(!lockedCodeInvSlotIds.isEmpty()) {
        	nbt.func_197646_b("LockedCodeInvSlotIds", lockedInvSlotIdsList);
        }
        
        // The boolean flags are written only when true; on reading, func_74767_n yields false for
        // a missing key, so absence means false.
        if(this.inventoryManager.getProgrammingInventory().getHasInfiniteCodeItems()) {
        	nbt.func_74757_a("HasInfiniteCodeItems", true);
        }
        
        
        //Write redstone data to NBT
        nbt.func_74783_a("RedstoneOutputPower", this.redstoneOutputPower);
        
        
        if (this.interactionBlocked) {nbt.func_74757_a("InteractionBlocked", true);}
        if (this.inventoriesLocked) {nbt.func_74757_a("InventoriesLocked", true);}
        if (this.turtleInventoryLocked) {nbt.func_74757_a("TurtleInventoryLocked", true);}
        
        // The executor exists only on the server side, so program state is written only there.
        if(this.turtleExecutor != null) {
        	this.turtleExecutor.writeToNBT(nbt);
        }
        
        if(this.func_145818_k_()) {
        	nbt.func_74778_a("CustomName", this.customName);
        }
        
        return nbt;
    }
	
	/**
	 * Slot indexes are stored as a single byte, and the reader masks with 0xff, so slot 200 is
	 * saved as byte -56 and read back as 200.
	 */
	private static void writeInventoryToNBT(String tagName, Inventory inv, CompoundNBT nbt) {
		ListNBT list = new ListNBT();
        for( int i = 0; i < inv.func_70302_i_(); i++ ) { //getSizeInventory -> func_70302_i_
        	ItemStack stack = inv.func_70301_a(i); //getStackInSlot -> func_70301_a
            if(!stack.func_190926_b()) { //isEmpty -> func_190926_b
            	CompoundNBT stackTag = new CompoundNBT();
                stackTag.func_74774_a("Slot", (byte)i); //putByte -> func_74774_a
                stack.func_77955_b(stackTag); //write -> func_77955_b
                list.add(stackTag);
            }
        }
        nbt.func_218657_a(tagName, list);
	}
	
    public void func_230337_a_(BlockState blockState, CompoundNBT nbt) {
		// Position comes from the x, y and z written by func_189515_b.
		this.field_174879_c = new BlockPos( nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z")); //getInt -> func_74762_e
		
        // Restore custom data
		if(nbt.func_74764_b("ForgeData")) { //contains -> func_74764_b == hasKey
    		// The existing keys are removed before the saved ones are copied in. When the tag has
    		// no ForgeData, the current data is kept. The saved data is copied first, as it may be
    		// this tile's own data (written by func_189515_b), and the keys are removed from a copy
    		// of the key set.
    		CompoundNBT newCustomTileData = nbt.func_74775_l("ForgeData").func_74737_b(); //getCompound -> func_74775_l, copy -> func_74737_b
    		CompoundNBT customTileData = this.getTileData();
    		for(String key: new ArrayList<String>(customTileData.func_150296_c())) { //customTileData.getKeySet() -> func_150296_c
    			customTileData.func_82580_o(key); //remove -> func_82580_o
    		}
    		
    		for(String key: newCustomTileData.func_150296_c()) { //newCustomTileData.getKeySet() -> func_150296_c
    			customTileData.func_218657_a(key, newCustomTileData.func_74781_a(key)); //put -> func_218657_a, get -> func_74781_a
    		}
    	}
		
        // Capabilities are restored only when the tile has them and the tag carries ForgeCaps.
        if( this.getCapabilities() != null && nbt.func_74764_b("ForgeCaps")) { //contains -> func_74764_b == hasKey
        	this.deserializeCaps(nbt.func_74775_l("ForgeCaps")); //getCompound -> func_74775_l
        }
        
        // Load brain
        ((TurtleBrainSC) this.getAccess()).readFromNBT(nbt);
        
        //Read inventories from NBT
        TileTurtleSC.readInventoryFromNBT("TurtleInventory", this.inventoryManager.getTurtleInventory(), nbt);
        TileTurtleSC.readInventoryFromNBT("CodingInventory", this.inventoryManager.getCodingInventory(), nbt);
        
        // Compile code again
        this.inventoryManager.getCodingInventory().compileCode();
        
        //Read available program items config from NBT
        List<CodeItemEntry> codeItemEntries = new ArrayList<CodeItemEntry>();
        // Type 10 selects compound elements. Entries are sorted by CodeItemEntry's natural order
        // before being handed to the manager.
        ListNBT config = nbt.func_150295_c("AvailableCodeItems", 10);
        for(int i = 0; i < config.size(); i++) {
        	CompoundNBT configTag = config.func_150305_b(i);
        	codeItemEntries.add(CodeItemEntry.readFromNBT(configTag));
        }
        Collections.sort(codeItemEntries);
        this.inventoryManager.setCodeItemEntries(codeItemEntries);
        
        //Read locked code inventory slot ids from NBT
        int lockedCodeInvSlotIdsArray[] = nbt.func_74759_k("LockedCodeInvSlotIds"); 
        // Saved ids are added into the coding inventory's own set rather than a new one, and a
        // missing key contributes no ids.
        Set<Integer> lockedCodeInvSlotIds = this.inventoryManager.getCodingInventory().getLockedInventorySlotIds();
        for(int lockedCodeInvSlotId: lockedCodeInvSlotIdsArray) {
        	lockedCodeInvSlotIds.add(lockedCodeInvSlotId);
        }
        
        this.inventoryManager.getProgrammingInventory().setHasInfiniteCodeItems(nbt.func_74767_n("HasInfiniteCodeItems"));
        
        //Read redstone data from NBT
        this.redstoneOutputPower = nbt.func_150297_b("RedstoneOutputPower", 11) ? nbt.func_74759_k("RedstoneOutputPower") : new int[] {0, 0, 0, 0, 0, 0};
        
        this.interactionBlocked = nbt.func_74767_n("InteractionBlocked");
        this.inventoriesLocked = nbt.func_74767_n("InventoriesLocked");
        this.turtleInventoryLocked = nbt.func_74767_n("TurtleInventoryLocked");
        
        // Executor state is read only where the executor exists.
        if(this.turtleExecutor != null) {
        	this.turtleExecutor.readFromNBT(nbt);
        }
        
        // Type 8 is a string tag; when it is absent, customName keeps its current value.
        if( nbt.func_150297_b("CustomName", 8) ) {
        	this.customName = nbt.func_74779_i("CustomName");
        }
    }
	
	private static void readInventoryFromNBT(String tagName, Inventory inv, CompoundNBT nbt) {
		// Type 9 is a list tag; if it is missing, the inventory is left as it is.
		if( !nbt.func_150297_b(tagName, 9 ) ) {//contains -> func_150297_b
			return;
        }
		ListNBT list = nbt.func_150295_c(tagName, 10); //getList -> func_150295_c
        
        for( int i = 0; i < list.size(); i++ )
        {
            CompoundNBT stackTag = list.func_150305_b(i); //getCompound -> func_150305_b
            int slot = stackTag.func_74771_c("Slot") & 0xff; //getByte -> func_74771_c
            ItemStack stack = ItemStack.func_199557_a(stackTag); //read -> func_199557_a
            // Slots not listed in the tag are not cleared here.
            inv.func_70299_a(slot, stack);
        }
	}
	
	//Transfer state to upgraded block / Tile

	@Override
	public void transferStateFrom(TileTurtle copy) {
		// The superclass state goes first. The cast assumes the old tile is a TileTurtleSC and
		// throws otherwise.
		super.transferStateFrom(copy);
		
		TileTurtleSC tileTurtleSC = (TileTurtleSC) copy;
		
		this.customName = tileTurtleSC.customName;
		// References are taken over, not copied, so the manager, the redstone array and the
		// executor are shared with the old tile.
		this.inventoryManager = tileTurtleSC.inventoryManager;
		this.redstoneOutputPower = tileTurtleSC.redstoneOutputPower;
		this.interactionBlocked = tileTurtleSC.interactionBlocked;
		this.inventoriesLocked = tileTurtleSC.inventoriesLocked;
		this.turtleInventoryLocked = tileTurtleSC.turtleInventoryLocked;
		this.lastUsingPlayer = tileTurtleSC.lastUsingPlayer;
		this.turtleExecutor = tileTurtleSC.turtleExecutor;
		
		if(this.turtleExecutor != null) {
			// The executor was created with the old tile, so it is re-pointed here so its
			// callbacks reach this one.
			this.turtleExecutor.setTileTurtle(this);
		}
	}
	
	private void runProgram() {
		// A running program is not restarted; any other state starts it.
		if(this.turtleExecutor.getState() != ProgramState.RUNNING) {
			this.turtleExecutor.start();
		}
		PlayerEntity lastUsingPlayer = this.getLastUsingPlayer();
		if(lastUsingPlayer != null) {
			// Calls func_71053_j on the last player if that player is still reachable.
			lastUsingPlayer.func_71053_j();
		}
	}
	
	//Gets called every tick
    public void func_73660_a() {
		if(this.turtleExecutor != null) {
			this.turtleExecutor.func_73660_a();
		}
		((TurtleBrainSC) this.getAccess()).update();
	}
	
	//Called when the program state changes
	public void onProgramStateChanged(ProgramState oldState, ProgramState newState, IFormattableTextComponent errorMessage) {
		PlayerEntity lastUsingPlayer = this.getLastUsingPlayer();
		if(newState == ProgramState.ERRORED && lastUsingPlayer != null) {
			lastUsingPlayer.func_145747_a(new StringTextComponent(TextFormatting.GOLD + "[" + TextFormatting.DARK_AQUA + "TurtleSC" + TextFormatting.GOLD + "] " + TextFormatting.RED)
				.func_230529_a_((errorMessage != null ? errorMessage : new StringTextComponent("null")).func_240699_a_(TextFormatting.RED)), Util.field_240973_b_);
		}
	}
	
	public void handlePlayButtonPress() {
		if(!this.field_145850_b.field_72995_K) {
			// The program starts only when field_72995_K is false, config mode is off and the
			// coding inventory has no compile errors.
			if(!this.inventoryManager.isConfigMode() && !this.inventoryManager.getCodingInventory().codeHasCompileErrors()) {
				this.runProgram();
			}
		}
	}
}
